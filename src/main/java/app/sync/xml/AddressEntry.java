/*
 * XML node holding an address id and a modified string, both starting empty.
 */
package app.sync.xml;

import xmlmodel.XmlNode;

public class AddressEntry extends XmlNode {
    public String addressId;
    public String modified;

    public AddressEntry() {
        super(5);
        this.addressId = "";
        this.modified = "";
    }
}
