/*
 * Builds one contact record from SAX events for entry elements. openElement takes the address id
 * from a link element's href attribute, and appendText gathers character data through the base
 * class. closeElement stores the gathered text under the key that matches the current element
 * path. All state lives in the contact field, which takeResult hands out and replaces with a fresh
 * ParsedData. With contact null, every store in closeElement throws and is swallowed, so a record
 * must be set before parsing starts.
 */
package app.sync.xml;

import app.image.ZoomableImage;

import app.model.ParseResult;

import app.util.UrlUtils;

import java.util.Stack;

import org.xml.sax.Attributes;

public final class ContactXmlHandler extends ZoomableImage {

    /**
     * Each path pairs an element name with entry and is passed to matchesPath to find which
     * element is open. The sync: names are also the keys that putValue stores the text under.
     */
    public static final String[] linkPath = new String[] { "link", "entry" };
    public static final String[] modifiedPath = new String[] { "modified", "entry" };
    public static final String[] nickNamePath = new String[] { "sync:nick_name", "entry" };
    public static final String[] lastNamePath = new String[] { "sync:last_name", "entry" };
    public static final String[] firstNamePath = new String[] { "sync:first_name", "entry" };
    public static final String[] lastNameKanaPath = new String[] { "sync:last_name_kana", "entry" };
    public static final String[] firstNameKanaPath = new String[] { "sync:first_name_kana", "entry" };
    public static final String[] emailPath = new String[] { "sync:e_mail_addr", "entry" };
    public static final String[] mobileMailPath = new String[] { "sync:mobile_mail_addr", "entry" };
    public static final String[] zipCodePath = new String[] { "sync:zip_code", "entry" };
    public static final String[] addrPrefPath = new String[] { "sync:addr_pref", "entry" };
    public static final String[] addrCityPath = new String[] { "sync:addr_city", "entry" };
    public static final String[] addrTownPath = new String[] { "sync:addr_town", "entry" };
    public static final String[] addrOtherPath = new String[] { "sync:addr_other", "entry" };
    public static final String[] addrApartPath = new String[] { "sync:addr_apart", "entry" };
    public static final String[] telePhonePath = new String[] { "sync:tele_phone_no", "entry" };
    public static final String[] faxPath = new String[] { "sync:fax_no", "entry" };
    public static final String[] mobilePhonePath = new String[] { "sync:mobile_phone_no", "entry" };
    public static final String[] webAddrPath = new String[] { "sync:web_addr", "entry" };
    public static final String[] companyNamePath = new String[] { "sync:company_name", "entry" };
    public static final String[] companyNameKanaPath = new String[] { "sync:company_name_kana", "entry" };
    public static final String[] companyPostPath = new String[] { "sync:company_post", "entry" };
    public static final String[] companyPositionPath = new String[] { "sync:company_position", "entry" };
    public static final String[] companyZipCodePath = new String[] { "sync:company_zip_code", "entry" };
    public static final String[] companyAddrPrefPath = new String[] { "sync:company_addr_pref", "entry" };
    public static final String[] companyAddrCityPath = new String[] { "sync:company_addr_city", "entry" };
    public static final String[] companyAddrTownPath = new String[] { "sync:company_addr_town", "entry" };
    public static final String[] companyAddrOtherPath = new String[] { "sync:company_addr_other", "entry" };
    public static final String[] companyAddrApartPath = new String[] { "sync:company_addr_apart", "entry" };
    public static final String[] companyTelePhonePath = new String[] { "sync:company_tele_phone_no", "entry" };
    public static final String[] companyFaxPath = new String[] { "sync:company_fax_no", "entry" };
    public static final String[] companyWebAddrPath = new String[] { "sync:company_web_addr", "entry" };
    public static final String[] commentPath = new String[] { "sync:comment", "entry" };
    public static final String[] extensionPath = new String[] { "sync:extension", "entry" };

    // 添付ファイル削除フラグ, Attachment file deletion flag
    public static final String[] relFileDelFlagPath = new String[] { "sync:rel_file_del_flg", "entry" };

    public ContactXmlHandler(int state, boolean zombie) {
        super(state, zombie);
    }

    /**
     * The record being filled. openElement tolerates null here, but closeElement's stores then
     * throw inside its try and are dropped.
     */
    public ParsedData contact;

    @Override
    public ParseResult takeResult()
    {
        // Swapping in a fresh ParsedData means text parsed after this call never changes the
        // returned record, and a second call with no parsing in between returns a record this
        // handler has not written to.
        ParsedData res = contact;
        contact = new ParsedData();
        return res;
    }

    @Override
    public void openElement(String namespace, String localName, String qName, Attributes atts)
    {
        // The base class runs first and outside the try, so its handling of the element happens
        // even when the id extraction below fails.
        super.openElement(namespace, localName, qName, atts);

        // Any Throwable here, for example from a null addressId or a null attribute name, is
        // swallowed, so one malformed link cannot stop the parse.
        try {
            // Only an element matching linkPath is examined. Its data arrives in an attribute
            // rather than in text, which is why closeElement stores nothing for it.
            if (matchesPath(linkPath)) {
                AddressEntry contact = this.contact;
                // An id that is already set wins. If one entry has several link elements, the
                // first that yields a non-empty id is kept and later links are not scanned.
                if (contact != null && contact.addressId.length() == 0) {
                    for (int i = 0; i < atts.getLength(); ++i) {
                        if (atts.getLocalName(i).equals("href")) {
                            // The href value goes to UrlUtils.extractValue with the key
                            // address_id=. A null or empty return keeps the loop running, so
                            // another href attribute can still supply the id.
                            String addrId = UrlUtils.extractValue(atts.getValue(i), "address_id=");
                            if (addrId != null && addrId.length() > 0) {
                                contact.addressId = addrId;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // ignore
        }
    }

    @Override
    public void appendText(char[] chars, int start, int length)
    {
        // SAX may split one element's text over several calls, so each chunk is appended through
        // addText instead of replacing earlier text.
        addText(new String(chars, start, length));
    }

    @Override
    public void closeElement(String namespace, String localName, String qName)
    {
        // The base class's accumulated text is read as a StringBuilder. This method reads it but
        // does not reset it.
        StringBuilder v = (StringBuilder) this.text;
        try {
            // Closing a link stores nothing, since openElement already took its id from the href
            // attribute.
            if (matchesPath(linkPath)) {
                // do nothing
            } else if (v.length() > 0) {
                // The extension text is stored exactly as received and skips the decodeText step
                // that every other field goes through.
                if (matchesPath(extensionPath)) {
                    contact.putValue("sync:extension", v.toString());
                } else {
                    // Decoding happens once, before the path tests. It therefore also runs for
                    // elements that match no path, and the catch swallows a decoding failure for
                    // any of them.
                    String value = UrlUtils.decodeText(v.toString());
                    // The modified text goes into its own field rather than through putValue.
                    if (matchesPath(modifiedPath)) {
                        contact.modified = value;
                    } else if (matchesPath(nickNamePath)) {
                        // Each branch stores the decoded text under the same sync: name that its
                        // path starts with, and only the first matching path is used.
                        contact.putValue("sync:nick_name", value);
                    } else if (matchesPath(lastNamePath)) {
                        contact.putValue("sync:last_name", value);
                    } else if (matchesPath(firstNamePath)) {
                        contact.putValue("sync:first_name", value);
                    } else if (matchesPath(lastNameKanaPath)) {
                        contact.putValue("sync:last_name_kana", value);
                    } else if (matchesPath(firstNameKanaPath)) {
                        contact.putValue("sync:first_name_kana", value);
                    } else if (matchesPath(emailPath)) {
                        contact.putValue("sync:e_mail_addr", value);
                    } else if (matchesPath(mobileMailPath)) {
                        contact.putValue("sync:mobile_mail_addr", value);
                    } else if (matchesPath(zipCodePath)) {
                        contact.putValue("sync:zip_code", value);
                    } else if (matchesPath(addrPrefPath)) {
                        contact.putValue("sync:addr_pref", value);
                    } else if (matchesPath(addrCityPath)) {
                        contact.putValue("sync:addr_city", value);
                    } else if (matchesPath(addrTownPath)) {
                        contact.putValue("sync:addr_town", value);
                    } else if (matchesPath(addrOtherPath)) {
                        contact.putValue("sync:addr_other", value);
                    } else if (matchesPath(addrApartPath)) {
                        contact.putValue("sync:addr_apart", value);
                    } else if (matchesPath(telePhonePath)) {
                        contact.putValue("sync:tele_phone_no", value);
                    } else if (matchesPath(faxPath)) {
                        contact.putValue("sync:fax_no", value);
                    } else if (matchesPath(mobilePhonePath)) {
                        contact.putValue("sync:mobile_phone_no", value);
                    } else if (matchesPath(webAddrPath)) {
                        contact.putValue("sync:web_addr", value);
                    } else if (matchesPath(companyNamePath)) {
                        contact.putValue("sync:company_name", value);
                    } else if (matchesPath(companyNameKanaPath)) {
                        contact.putValue("sync:company_name_kana", value);
                    } else if (matchesPath(companyPostPath)) {
                        contact.putValue("sync:company_post", value);
                    } else if (matchesPath(companyPositionPath)) {
                        contact.putValue("sync:company_position", value);
                    } else if (matchesPath(companyZipCodePath)) {
                        contact.putValue("sync:company_zip_code", value);
                    } else if (matchesPath(companyAddrPrefPath)) {
                        contact.putValue("sync:company_addr_pref", value);
                    } else if (matchesPath(companyAddrCityPath)) {
                        contact.putValue("sync:company_addr_city", value);
                    } else if (matchesPath(companyAddrTownPath)) {
                        contact.putValue("sync:company_addr_town", value);
                    } else if (matchesPath(companyAddrOtherPath)) {
                        contact.putValue("sync:company_addr_other", value);
                    } else if (matchesPath(companyAddrApartPath)) {
                        contact.putValue("sync:company_addr_apart", value);
                    } else if (matchesPath(companyTelePhonePath)) {
                        contact.putValue("sync:company_tele_phone_no", value);
                    } else if (matchesPath(companyFaxPath)) {
                        contact.putValue("sync:company_fax_no", value);
                    } else if (matchesPath(companyWebAddrPath)) {
                        contact.putValue("sync:company_web_addr", value);
                    } else if (matchesPath(commentPath)) {
                        contact.putValue("sync:comment", value);
                    } else if (matchesPath(relFileDelFlagPath)) {
                        // The flag is parsed from the raw text, not the decoded value. A
                        // non-numeric or padded value such as " 1" throws NumberFormatException,
                        // which the catch swallows.
                        int del_flg = Integer.parseInt(v.toString());
                        if( del_flg == 0 || del_flg == 1 ) {
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // ignore
        }
        ((Stack) elementStack).pop();
    }
}
