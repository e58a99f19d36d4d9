/*
 * XML node whose items list starts null and is filled by the parser.
 */
package app.sync.xml;

import xmlmodel.XmlNode;

import java.util.AbstractList;

public final class EntryGroup extends XmlNode {
    public AbstractList items;

    public EntryGroup(int i) {
        super(i);
    }
}
