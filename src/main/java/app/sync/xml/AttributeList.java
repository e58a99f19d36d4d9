/*
 * A minimal SAX Attributes backed by two parallel public lists: the name at index i of localNames
 * belongs with the value at index i of values. Only getLength, getLocalName(int) and getValue(int)
 * read the lists. The qualified-name, type, URI and name-based lookups return null, and both
 * getIndex overloads return 0.
 */
package app.sync.xml;

import java.util.ArrayList;

import org.xml.sax.Attributes;

/**
 * 属性名と属性値の簡易リスト.
 *
 *
 */
public final class AttributeList implements Attributes
{

    /** 属性名を格納するリスト. */
    public final ArrayList localNames = new ArrayList();

    /** 属性値を格納するリスト. */
    public final ArrayList values = new ArrayList();

    // Attributs を実装する
    public int getLength()
    {
        // Callers must add to both lists in step, because the length is taken from localNames
        // alone.
        return this.localNames.size();
    }

    public String getLocalName(int index)
    {
        return (String)this.localNames.get(index);
    }

    public String getQName(int index)
    {
        return null;
    }

    public String getType(int index)
    {
        return null;
    }

    public String getURI(int index)
    {
        return null;
    }

    public String getValue(int index)
    {
        return (String)this.values.get(index);
    }

    public int getIndex(String aQName)
    {
        return 0;
    }

    public int getIndex(String aUri, String aLocalName)
    {
        return 0;
    }

    public String getType(String aQName)
    {
        return null;
    }

    public String getType(String aUri, String aLocalName)
    {
        return null;
    }

    public String getValue(String aQName)
    {
        return null;
    }

    public String getValue(String aUri, String aLocalName)
    {
        return null;
    }

}
