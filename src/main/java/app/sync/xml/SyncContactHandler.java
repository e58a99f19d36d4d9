/*
 * Turns SAX events for contact XML into string maps handed to a ContactRecordSink. Each element of
 * interest is described by a path array. Simple fields directly under entry become one-key maps
 * that go to the sink as soon as they close. Grouped elements, such as the name, postal addresses,
 * organisations and the custom blocks, open a map in startElement; endElement fills it from the
 * group's children and sends it when the group closes. The values and currentTag fields carry the
 * open group between the two callbacks and are set and cleared together. Text arrives through
 * characters and is read back, decoded, at each end tag.
 */
package app.sync.xml;

import O5.RecordSink;

import Q3.XmlBaseHandler;

import j4.UrlUtils;

import java.util.HashMap;
import java.util.Stack;

import org.xml.sax.Attributes;

/**
 * Supplies only the contact-specific matching on top of XmlBaseHandler. The unqualified members
 * matchesPath, textBuffer, stack and appendText are used here but not defined, so they come from
 * the base class. Per-document state lives in values and currentTag. Nothing in this class resets
 * them except endElement and a new group start. If a parse stops inside a group, that group's map
 * is still held when the handler is next used.
 */
public final class SyncContactHandler extends XmlBaseHandler {

    /**
     * Map for the group now open, keyed by the children's element names. It is null whenever no
     * group is open. endElement uses that null test to choose between the simple-field branch and
     * the group branches. Each group start puts a new map here. Once a group's end tag has been
     * handled, successfully or through the catch, the handler keeps no reference to that map.
     */
    public HashMap values;
    /**
     * Receives every map this handler produces, through addToList(tag, map). It is a public field
     * with no setter in this class, so callers assign it directly before parsing. While it is
     * null, each addToList call throws. The catch in endElement swallows that, so no value is
     * recorded anywhere. getSink hands the same object back typed as RecordSink.
     */
    public ContactRecordSink sink;

    /**
     * Each path array lists element names from the matched element outward, and the last name is
     * entry in every array. Index 0 is therefore the element's own qualified name. That string is
     * reused as the key in every map sent to the sink and, for group paths, as the value put in
     * currentTag. NAME_PATH is a two-element group path: a syncaddrext:name directly inside entry
     * opens a map. The three-element paths that follow, with syncaddrext:name in the middle, are
     * the children collected into it.
     */
    public static final String[] NAME_PATH = {"syncaddrext:name","entry"};
    public static final String[] LAST_NAME_PATH = {"syncaddrext:last_name","syncaddrext:name","entry"};
    public static final String[] FIRST_NAME_PATH = {"syncaddrext:first_name","syncaddrext:name","entry"};
    public static final String[] PREFIX_PATH = {"syncaddrext:prefix","syncaddrext:name","entry"};
    public static final String[] MIDDLE_NAME_PATH = {"syncaddrext:middle_name","syncaddrext:name","entry"};
    public static final String[] SUFFIX_PATH = {"syncaddrext:suffix","syncaddrext:name","entry"};
    public static final String[] LAST_NAME_KANA_PATH = {"syncaddrext:last_name_kana","syncaddrext:name","entry"};
    public static final String[] FIRST_NAME_KANA_PATH = {"syncaddrext:first_name_kana","syncaddrext:name","entry"};
    public static final String[] PHONETIC_MIDDLE_NAME_PATH = {"syncaddrext:phonetic_middle_name","syncaddrext:name","entry"};
    /**
     * The display name is one more child of the name block, not a field of its own. It reaches the
     * sink only inside the map sent under syncaddrext:name, alongside whichever other name parts
     * appeared.
     */
    public static final String[] DISPLAY_NAME_PATH = {"syncaddrext:display_name","syncaddrext:name","entry"};

    /**
     * Custom phone block: a label and a number are collected into one map under
     * syncaddrext:phone_custom_label and syncaddrext:phone_custom_number, then sent under
     * syncaddrext:phone_custom. Several custom phone blocks in one entry each give their own map
     * and their own addToList call, because every group start creates a new HashMap.
     */
    public static final String[] PHONE_CUSTOM_PATH = {"syncaddrext:phone_custom","entry"};
    public static final String[] PHONE_CUSTOM_LABEL_PATH = {"syncaddrext:phone_custom_label","syncaddrext:phone_custom","entry"};
    public static final String[] PHONE_CUSTOM_NUMBER_PATH = {"syncaddrext:phone_custom_number","syncaddrext:phone_custom","entry"};

    /**
     * Custom mail block, built the same way as the custom phone block: one label and one address
     * per map, one map per block.
     */
    public static final String[] EMAIL_CUSTOM_PATH = {"syncaddrext:email_custom","entry"};
    public static final String[] EMAIL_CUSTOM_LABEL_PATH = {"syncaddrext:email_custom_label","syncaddrext:email_custom","entry"};
    public static final String[] EMAIL_CUSTOM_ADDRESS_PATH = {"syncaddrext:email_custom_address","syncaddrext:email_custom","entry"};

    /**
     * Group membership block with three children. As in every group, a child missing from the XML
     * is simply absent from the map; no empty string is stored for it.
     */
    public static final String[] GROUP_PATH = {"syncaddrext:group","entry"};
    public static final String[] GROUP_TITLE_PATH = {"syncaddrext:group_title","syncaddrext:group","entry"};
    public static final String[] GROUP_ACCOUNT_TYPE_PATH = {"syncaddrext:group_account_type","syncaddrext:group","entry"};
    public static final String[] GROUP_ACCOUNT_NAME_PATH = {"syncaddrext:group_account_name","syncaddrext:group","entry"};

    /**
     * Home postal address. Its child keys carry no home prefix, so the map holds keys such as
     * syncaddrext:zip_code and syncaddrext:addr_city. Only the list tag syncaddrext:postal_home
     * tells the sink which address the map describes.
     */
    public static final String[] POSTAL_HOME_PATH = {"syncaddrext:postal_home","entry"};
    public static final String[] HOME_ZIP_CODE_PATH = {"syncaddrext:zip_code","syncaddrext:postal_home","entry"};
    public static final String[] HOME_ADDR_PREF_PATH = {"syncaddrext:addr_pref","syncaddrext:postal_home","entry"};
    public static final String[] HOME_ADDR_CITY_PATH = {"syncaddrext:addr_city","syncaddrext:postal_home","entry"};
    public static final String[] HOME_ADDR_OTHER_PATH = {"syncaddrext:addr_other","syncaddrext:postal_home","entry"};
    public static final String[] HOME_ADDR_APART_PATH = {"syncaddrext:addr_apart","syncaddrext:postal_home","entry"};
    public static final String[] HOME_ADDR_POBOX_PATH = {"syncaddrext:addr_pobox","syncaddrext:postal_home","entry"};
    public static final String[] HOME_ADDR_COUNTRY_PATH = {"syncaddrext:addr_country","syncaddrext:postal_home","entry"};

    /**
     * Work postal address. Its children use company_ prefixed names, so its keys differ from the
     * home block's keys even though both describe the same seven address parts.
     */
    public static final String[] POSTAL_WORK_PATH = {"syncaddrext:postal_work","entry"};
    public static final String[] WORK_COMPANY_ZIP_CODE_PATH = {"syncaddrext:company_zip_code","syncaddrext:postal_work","entry"};
    public static final String[] WORK_COMPANY_ADDR_PREF_PATH = {"syncaddrext:company_addr_pref","syncaddrext:postal_work","entry"};
    public static final String[] WORK_COMPANY_ADDR_CITY_PATH = {"syncaddrext:company_addr_city","syncaddrext:postal_work","entry"};
    public static final String[] WORK_COMPANY_ADDR_OTHER_PATH = {"syncaddrext:company_addr_other","syncaddrext:postal_work","entry"};
    public static final String[] WORK_COMPANY_ADDR_APART_PATH = {"syncaddrext:company_addr_apart","syncaddrext:postal_work","entry"};
    public static final String[] WORK_COMPANY_ADDR_POBOX_PATH = {"syncaddrext:company_addr_pobox","syncaddrext:postal_work","entry"};
    public static final String[] WORK_COMPANY_ADDR_COUNTRY_PATH = {"syncaddrext:company_addr_country","syncaddrext:postal_work","entry"};

    /**
     * The other and custom postal blocks share one child layout of seven address parts, and the
     * custom block adds a label. Child names carry the block's prefix. A postal_other child placed
     * inside a postal_custom block matches none of that block's child paths and is dropped.
     */
    public static final String[] POSTAL_OTHER_PATH = {"syncaddrext:postal_other","entry"};
    public static final String[] OTHER_POSTAL_POSTCODE_PATH = {"syncaddrext:postal_other_postcode","syncaddrext:postal_other","entry"};
    public static final String[] OTHER_POSTAL_REGION_PATH = {"syncaddrext:postal_other_region","syncaddrext:postal_other","entry"};
    public static final String[] OTHER_POSTAL_CITY_PATH = {"syncaddrext:postal_other_city","syncaddrext:postal_other","entry"};
    public static final String[] OTHER_POSTAL_STREET_PATH = {"syncaddrext:postal_other_street","syncaddrext:postal_other","entry"};
    public static final String[] OTHER_POSTAL_NEIGHBORHOOD_PATH = {"syncaddrext:postal_other_neighborhod","syncaddrext:postal_other","entry"};
    public static final String[] OTHER_POSTAL_POBOX_PATH = {"syncaddrext:postal_other_pobox","syncaddrext:postal_other","entry"};
    public static final String[] OTHER_POSTAL_COUNTRY_PATH = {"syncaddrext:postal_other_country","syncaddrext:postal_other","entry"};

    public static final String[] POSTAL_CUSTOM_PATH = {"syncaddrext:postal_custom","entry"};
    public static final String[] POSTAL_CUSTOM_LABEL_PATH = {"syncaddrext:postal_custom_label","syncaddrext:postal_custom","entry"};
    public static final String[] POSTAL_CUSTOM_POSTCODE_PATH = {"syncaddrext:postal_custom_postcode","syncaddrext:postal_custom","entry"};
    public static final String[] POSTAL_CUSTOM_REGION_PATH = {"syncaddrext:postal_custom_region","syncaddrext:postal_custom","entry"};
    public static final String[] POSTAL_CUSTOM_CITY_PATH = {"syncaddrext:postal_custom_city","syncaddrext:postal_custom","entry"};
    public static final String[] POSTAL_CUSTOM_STREET_PATH = {"syncaddrext:postal_custom_street","syncaddrext:postal_custom","entry"};
    public static final String[] POSTAL_CUSTOM_NEIGHBORHOOD_PATH = {"syncaddrext:postal_custom_neighborhod","syncaddrext:postal_custom","entry"};
    public static final String[] POSTAL_CUSTOM_POBOX_PATH = {"syncaddrext:postal_custom_pobox","syncaddrext:postal_custom","entry"};
    public static final String[] POSTAL_CUSTOM_COUNTRY_PATH = {"syncaddrext:postal_custom_country","syncaddrext:postal_custom","entry"};

    /**
     * Work organisation block with seven children. They are matched only while currentTag is
     * syncaddrext:org_work. The org_other and org_custom blocks below use their own prefixed child
     * names and are collected the same way.
     */
    public static final String[] ORG_WORK_PATH = {"syncaddrext:org_work","entry"};
    public static final String[] ORG_WORK_COMPANY_NAME_PATH = {"syncaddrext:company_name","syncaddrext:org_work","entry"};
    public static final String[] ORG_WORK_COMPANY_POSITION_PATH = {"syncaddrext:company_position","syncaddrext:org_work","entry"};
    public static final String[] ORG_WORK_COMPANY_POST_PATH = {"syncaddrext:company_post","syncaddrext:org_work","entry"};
    public static final String[] ORG_WORK_COMPANY_NAME_KANA_PATH = {"syncaddrext:company_name_kana","syncaddrext:org_work","entry"};
    public static final String[] ORG_WORK_OFFICE_LOCATION_PATH = {"syncaddrext:company_office_location","syncaddrext:org_work","entry"};
    public static final String[] ORG_WORK_JOB_DESCRIPTION_PATH = {"syncaddrext:company_job_description","syncaddrext:org_work","entry"};
    public static final String[] ORG_WORK_SYMBOL_PATH = {"syncaddrext:company_symbol","syncaddrext:org_work","entry"};

    /**
     * Organisation block for a non-work affiliation. Its children mirror the work block's layout
     * under org_other_ names, and the map is sent under syncaddrext:org_other.
     */
    public static final String[] ORG_OTHER_PATH = {"syncaddrext:org_other","entry"};
    public static final String[] ORG_OTHER_COMPANY_PATH = {"syncaddrext:org_other_company","syncaddrext:org_other","entry"};
    public static final String[] ORG_OTHER_TITLE_PATH = {"syncaddrext:org_other_title","syncaddrext:org_other","entry"};
    public static final String[] ORG_OTHER_DEPARTMENT_PATH = {"syncaddrext:org_other_department","syncaddrext:org_other","entry"};
    public static final String[] ORG_OTHER_PHONETIC_NAME_PATH = {"syncaddrext:org_other_phonetic_name","syncaddrext:org_other","entry"};
    public static final String[] ORG_OTHER_OFFICE_LOCATION_PATH = {"syncaddrext:org_other_office_location","syncaddrext:org_other","entry"};
    public static final String[] ORG_OTHER_JOB_DESCRIPTION_PATH = {"syncaddrext:org_other_job_description","syncaddrext:org_other","entry"};
    public static final String[] ORG_OTHER_SYMBOL_PATH = {"syncaddrext:org_other_symbol","syncaddrext:org_other","entry"};

    /**
     * Labelled organisation block. It has the org_other layout plus a label child, all stored flat
     * in one map.
     */
    public static final String[] ORG_CUSTOM_PATH = {"syncaddrext:org_custom","entry"};
    public static final String[] ORG_CUSTOM_LABEL_PATH = {"syncaddrext:org_custom_label","syncaddrext:org_custom","entry"};
    public static final String[] ORG_CUSTOM_COMPANY_PATH = {"syncaddrext:org_custom_company","syncaddrext:org_custom","entry"};
    public static final String[] ORG_CUSTOM_TITLE_PATH = {"syncaddrext:org_custom_title","syncaddrext:org_custom","entry"};
    public static final String[] ORG_CUSTOM_DEPARTMENT_PATH = {"syncaddrext:org_custom_department","syncaddrext:org_custom","entry"};
    public static final String[] ORG_CUSTOM_PHONETIC_NAME_PATH = {"syncaddrext:org_custom_phonetic_name","syncaddrext:org_custom","entry"};
    public static final String[] ORG_CUSTOM_OFFICE_LOCATION_PATH = {"syncaddrext:org_custom_office_location","syncaddrext:org_custom","entry"};
    public static final String[] ORG_CUSTOM_JOB_DESCRIPTION_PATH = {"syncaddrext:org_custom_job_description","syncaddrext:org_custom","entry"};
    public static final String[] ORG_CUSTOM_SYMBOL_PATH = {"syncaddrext:org_custom_symbol","syncaddrext:org_custom","entry"};

    /**
     * Custom instant messaging blocks for home, work and other each hold a protocol and a data
     * value. Each is a separate group with its own currentTag, so the three never share a map even
     * when they appear next to each other in one entry.
     */
    public static final String[] HOME_IM_CUSTOM_PATH = {"syncaddrext:im_home_custom","entry"};
    public static final String[] HOME_IM_CUSTOM_PROTOCOL_PATH = {"syncaddrext:im_home_custom_protocol","syncaddrext:im_home_custom","entry"};
    public static final String[] HOME_IM_CUSTOM_DATA_PATH = {"syncaddrext:im_home_custom_data","syncaddrext:im_home_custom","entry"};

    public static final String[] WORK_IM_CUSTOM_PATH = {"syncaddrext:im_work_custom","entry"};
    public static final String[] WORK_IM_CUSTOM_PROTOCOL_PATH = {"syncaddrext:im_work_custom_protocol","syncaddrext:im_work_custom","entry"};
    public static final String[] WORK_IM_CUSTOM_DATA_PATH = {"syncaddrext:im_work_custom_data","syncaddrext:im_work_custom","entry"};

    public static final String[] OTHER_IM_CUSTOM_PATH = {"syncaddrext:im_other_custom","entry"};
    public static final String[] OTHER_IM_CUSTOM_PROTOCOL_PATH = {"syncaddrext:im_other_custom_protocol","syncaddrext:im_other_custom","entry"};
    public static final String[] OTHER_IM_CUSTOM_DATA_PATH = {"syncaddrext:im_other_custom_data","syncaddrext:im_other_custom","entry"};

    /**
     * The general custom IM block takes a label, one child per listed service and a nested custom
     * pair. Every one of these lands flat in the single map opened for syncaddrext:im_custom, each
     * under its own element name.
     */
    public static final String[] IM_CUSTOM_PATH = {"syncaddrext:im_custom","entry"};
    public static final String[] IM_CUSTOM_LABEL_PATH = {"syncaddrext:im_custom_label","syncaddrext:im_custom","entry"};
    public static final String[] IM_CUSTOM_AIM_PATH = {"syncaddrext:im_custom_aim","syncaddrext:im_custom","entry"};
    public static final String[] IM_CUSTOM_MSN_PATH = {"syncaddrext:im_custom_msn","syncaddrext:im_custom","entry"};
    public static final String[] IM_CUSTOM_YAHOO_PATH = {"syncaddrext:im_custom_yahoo","syncaddrext:im_custom","entry"};
    public static final String[] IM_CUSTOM_SKYPE_PATH = {"syncaddrext:im_custom_skype","syncaddrext:im_custom","entry"};
    public static final String[] IM_CUSTOM_QQ_PATH = {"syncaddrext:im_custom_qq","syncaddrext:im_custom","entry"};
    public static final String[] IM_CUSTOM_GOOGLE_TALK_PATH = {"syncaddrext:im_custom_google_talk","syncaddrext:im_custom","entry"};
    public static final String[] IM_CUSTOM_ICQ_PATH = {"syncaddrext:im_custom_icq","syncaddrext:im_custom","entry"};
    public static final String[] IM_CUSTOM_JABBER_PATH = {"syncaddrext:im_custom_jabber","syncaddrext:im_custom","entry"};
    public static final String[] IM_CUSTOM_NETMEETING_PATH = {"syncaddrext:im_custom_netmeeting","syncaddrext:im_custom","entry"};
    /**
     * These two arrays have four levels: their elements sit inside a syncaddrext:im_custom_custom
     * element within the im_custom block. That middle element has no path of its own, so its start
     * and end tags change nothing. Its two children are stored straight into the im_custom map
     * next to the label and the service entries.
     */
    public static final String[] IM_CUSTOM_CUSTOM_PROTOCOL_PATH = {"syncaddrext:im_custom_custom_protocol","syncaddrext:im_custom_custom","syncaddrext:im_custom","entry"};
    public static final String[] IM_CUSTOM_CUSTOM_DATA_PATH = {"syncaddrext:im_custom_custom_data","syncaddrext:im_custom_custom","syncaddrext:im_custom","entry"};

    /**
     * The custom website, nickname, event and SIP address blocks, and relation_custom further
     * down, each pair a label with one value. They follow the same open, fill and send cycle as
     * every other group.
     */
    public static final String[] WEBSITE_CUSTOM_PATH = {"syncaddrext:website_custom","entry"};
    public static final String[] WEBSITE_CUSTOM_LABEL_PATH = {"syncaddrext:website_custom_label","syncaddrext:website_custom","entry"};
    public static final String[] WEBSITE_CUSTOM_URL_PATH = {"syncaddrext:website_custom_url","syncaddrext:website_custom","entry"};

    public static final String[] NICK_NAME_CUSTOM_PATH = {"syncaddrext:nick_name_custom","entry"};
    public static final String[] NICK_NAME_CUSTOM_LABEL_PATH = {"syncaddrext:nick_name_custom_label","syncaddrext:nick_name_custom","entry"};
    public static final String[] NICK_NAME_CUSTOM_NAME_PATH = {"syncaddrext:nick_name_custom_name","syncaddrext:nick_name_custom","entry"};

    public static final String[] EVENT_CUSTOM_PATH = {"syncaddrext:event_custom","entry"};
    public static final String[] EVENT_CUSTOM_LABEL_PATH = {"syncaddrext:event_custom_label","syncaddrext:event_custom","entry"};
    public static final String[] EVENT_CUSTOM_DATE_PATH = {"syncaddrext:event_custom_date","syncaddrext:event_custom","entry"};

    public static final String[] SIPADDRESS_CUSTOM_PATH = {"syncaddrext:sipaddress_custom","entry"};
    public static final String[] SIPADDRESS_CUSTOM_LABEL_PATH = {"syncaddrext:sipaddress_custom_label","syncaddrext:sipaddress_custom","entry"};
    public static final String[] SIPADDRESS_CUSTOM_SIP_ADDRESS_PATH = {"syncaddrext:sipaddress_custom_sip_address","syncaddrext:sipaddress_custom","entry"};

    /**
     * From here on, every two-element array except RELATION_CUSTOM_PATH is a simple field. Simple
     * fields open no map in startElement and are handled in endElement only while values is null.
     * Each closing tag produces its own one-key map. Two fax_no elements in one entry therefore
     * reach the sink as two separate addToList calls; neither overwrites the other.
     */
    public static final String[] MOBILE_PHONE_PATH = {"syncaddrext:mobile_phone_no","entry"};
    public static final String[] TELE_PHONE_PATH = {"syncaddrext:tele_phone_no","entry"};
    public static final String[] COMPANY_TELE_PHONE_PATH = {"syncaddrext:company_tele_phone_no","entry"};
    public static final String[] WORK_MOBILE_PHONE_PATH = {"syncaddrext:phone_work_mobile","entry"};
    public static final String[] WORK_PAGER_PHONE_PATH = {"syncaddrext:phone_work_pager","entry"};
    public static final String[] COMPANY_FAX_PATH = {"syncaddrext:company_fax_no","entry"};
    public static final String[] FAX_PATH = {"syncaddrext:fax_no","entry"};
    public static final String[] OTHER_FAX_PHONE_PATH = {"syncaddrext:phone_fax_other","entry"};
    public static final String[] PAGER_PHONE_PATH = {"syncaddrext:phone_pager","entry"};
    public static final String[] IPHONE_PHONE_PATH = {"syncaddrext:phone_iphone","entry"};
    public static final String[] MAIN_PHONE_PATH = {"syncaddrext:phone_main","entry"};
    public static final String[] COMPANY_MAIN_PHONE_PATH = {"syncaddrext:phone_company_main","entry"};
    public static final String[] CALLBACK_PHONE_PATH = {"syncaddrext:phone_callback","entry"};
    public static final String[] CAR_PHONE_PATH = {"syncaddrext:phone_car","entry"};
    public static final String[] ISDN_PHONE_PATH = {"syncaddrext:phone_isdn","entry"};
    public static final String[] TELEX_PHONE_PATH = {"syncaddrext:phone_telex","entry"};
    public static final String[] TTY_TDD_PHONE_PATH = {"syncaddrext:phone_tty_tdd","entry"};
    public static final String[] ASSISTANT_PHONE_PATH = {"syncaddrext:phone_assistant","entry"};
    public static final String[] MMS_PHONE_PATH = {"syncaddrext:phone_mms","entry"};
    public static final String[] RADIO_PHONE_PATH = {"syncaddrext:phone_radio","entry"};
    public static final String[] OTHER_PHONE_PATH = {"syncaddrext:phone_other","entry"};

    /**
     * Mail address fields. They are checked only in the simple branch of endElement. While a group
     * is open, values is non-null and that branch is skipped, so one of these elements nested in a
     * group is not recorded on its own.
     */
    public static final String[] MOBILE_MAIL_PATH = {"syncaddrext:mobile_mail_addr","entry"};
    public static final String[] EMAIL_PATH = {"syncaddrext:e_mail_addr","entry"};
    public static final String[] WORK_EMAIL_PATH = {"syncaddrext:email_work","entry"};
    public static final String[] OTHER_EMAIL_PATH = {"syncaddrext:email_other","entry"};

    /**
     * The home, work and other IM fields each cover the same nine services. The three sets of
     * arrays differ only in the prefix of index 0, and that name is the key the sink receives.
     */
    public static final String[] HOME_IM_AIM_PATH = {"syncaddrext:im_home_aim","entry"};
    public static final String[] HOME_IM_MSN_PATH = {"syncaddrext:im_home_msn","entry"};
    public static final String[] HOME_IM_YAHOO_PATH = {"syncaddrext:im_home_yahoo","entry"};
    public static final String[] HOME_IM_SKYPE_PATH = {"syncaddrext:im_home_skype","entry"};
    public static final String[] HOME_IM_QQ_PATH = {"syncaddrext:im_home_qq","entry"};
    public static final String[] HOME_IM_GOOGLE_TALK_PATH = {"syncaddrext:im_home_google_talk","entry"};
    public static final String[] HOME_IM_ICQ_PATH = {"syncaddrext:im_home_icq","entry"};
    public static final String[] HOME_IM_JABBER_PATH = {"syncaddrext:im_home_jabber","entry"};
    public static final String[] HOME_IM_NETMEETING_PATH = {"syncaddrext:im_home_netmeeting","entry"};

    public static final String[] WORK_IM_AIM_PATH = {"syncaddrext:im_work_aim","entry"};
    public static final String[] WORK_IM_MSN_PATH = {"syncaddrext:im_work_msn","entry"};
    public static final String[] WORK_IM_YAHOO_PATH = {"syncaddrext:im_work_yahoo","entry"};
    public static final String[] WORK_IM_SKYPE_PATH = {"syncaddrext:im_work_skype","entry"};
    public static final String[] WORK_IM_QQ_PATH = {"syncaddrext:im_work_qq","entry"};
    public static final String[] WORK_IM_GOOGLE_TALK_PATH = {"syncaddrext:im_work_google_talk","entry"};
    public static final String[] WORK_IM_ICQ_PATH = {"syncaddrext:im_work_icq","entry"};
    public static final String[] WORK_IM_JABBER_PATH = {"syncaddrext:im_work_jabber","entry"};
    public static final String[] WORK_IM_NETMEETING_PATH = {"syncaddrext:im_work_netmeeting","entry"};

    public static final String[] OTHER_IM_AIM_PATH = {"syncaddrext:im_other_aim","entry"};
    public static final String[] OTHER_IM_MSN_PATH = {"syncaddrext:im_other_msn","entry"};
    public static final String[] OTHER_IM_YAHOO_PATH = {"syncaddrext:im_other_yahoo","entry"};
    public static final String[] OTHER_IM_SKYPE_PATH = {"syncaddrext:im_other_skype","entry"};
    public static final String[] OTHER_IM_QQ_PATH = {"syncaddrext:im_other_qq","entry"};
    public static final String[] OTHER_IM_GOOGLE_TALK_PATH = {"syncaddrext:im_other_google_talk","entry"};
    public static final String[] OTHER_IM_ICQ_PATH = {"syncaddrext:im_other_icq","entry"};
    public static final String[] OTHER_IM_JABBER_PATH = {"syncaddrext:im_other_jabber","entry"};
    public static final String[] OTHER_IM_NETMEETING_PATH = {"syncaddrext:im_other_netmeeting","entry"};



    /**
     * Free-text comment, sent as a single value like the other simple fields. No length or content
     * check is made here; whatever text the element held, after UrlUtils.decode, is passed on.
     */
    public static final String[] COMMENT_PATH = {"syncaddrext:comment","entry"};

    /**
     * The nickname variants are separate simple fields, one map each. nick_name_custom, by
     * contrast, is a group that carries a label with its name.
     */
    public static final String[] NICK_NAME_PATH = {"syncaddrext:nick_name","entry"};
    public static final String[] NICK_NAME_OTHER_NAME_PATH = {"syncaddrext:nick_name_other_name","entry"};
    public static final String[] NICK_NAME_MAIDEN_NAME_PATH = {"syncaddrext:nick_name_maiden_name","entry"};
    public static final String[] NICK_NAME_SHORT_NAME_PATH = {"syncaddrext:nick_name_short_name","entry"};
    public static final String[] NICK_NAME_INITIALS_PATH = {"syncaddrext:nick_name_initials","entry"};

    /**
     * Website fields. Like every other value, the text passes through UrlUtils.decode once in
     * endElement, and no further format check is made before the sink sees it.
     */
    public static final String[] WEB_ADDR_PATH = {"syncaddrext:web_addr","entry"};
    public static final String[] WEBSITE_BLOG_PATH = {"syncaddrext:website_blog","entry"};
    public static final String[] WEBSITE_PROFILE_PATH = {"syncaddrext:website_profile","entry"};
    public static final String[] WEBSITE_HOME_PATH = {"syncaddrext:website_home","entry"};
    public static final String[] COMPANY_WEB_ADDR_PATH = {"syncaddrext:company_web_addr","entry"};
    public static final String[] WEBSITE_FTP_PATH = {"syncaddrext:website_ftp","entry"};
    public static final String[] WEBSITE_OTHER_PATH = {"syncaddrext:website_other","entry"};

    /**
     * Event fields carry whatever date text the XML holds. Nothing here parses it; the decoded
     * string goes to the sink unchanged.
     */
    public static final String[] EVENT_ANNIVERSARY_PATH = {"syncaddrext:event_anniversary","entry"};
    public static final String[] EVENT_BIRTHDAY_PATH = {"syncaddrext:event_birthday","entry"};
    public static final String[] EVENT_OTHER_PATH = {"syncaddrext:event_other","entry"};

    /**
     * SIP address fields for home, work and other, each sent as its own one-key map.
     */
    public static final String[] SIPADDRESS_HOME_PATH = {"syncaddrext:sipaddress_home","entry"};
    public static final String[] SIPADDRESS_WORK_PATH = {"syncaddrext:sipaddress_work","entry"};
    public static final String[] SIPADDRESS_OTHER_PATH = {"syncaddrext:sipaddress_other","entry"};

    /**
     * Fourteen fixed relation kinds, each a simple field whose kind is carried only by its tag
     * name. Any other relation kind is represented only through the relation_custom group below,
     * which carries the kind as a label value.
     */
    public static final String[] RELATION_ASSISTANT_PATH = {"syncaddrext:relation_assistant","entry"};
    public static final String[] RELATION_BROTHER_PATH = {"syncaddrext:relation_brother","entry"};
    public static final String[] RELATION_CHILD_PATH = {"syncaddrext:relation_child","entry"};
    public static final String[] RELATION_DOMESTIC_PARTNER_PATH = {"syncaddrext:relation_domestic_partner","entry"};
    public static final String[] RELATION_FATHER_PATH = {"syncaddrext:relation_father","entry"};
    public static final String[] RELATION_FRIEND_PATH = {"syncaddrext:relation_friend","entry"};
    public static final String[] RELATION_MANAGER_PATH = {"syncaddrext:relation_manager","entry"};
    public static final String[] RELATION_MOTHER_PATH = {"syncaddrext:relation_mother","entry"};
    public static final String[] RELATION_PARENT_PATH = {"syncaddrext:relation_parent","entry"};
    public static final String[] RELATION_PARTNER_PATH = {"syncaddrext:relation_partner","entry"};
    public static final String[] RELATION_REFERRED_BY_PATH = {"syncaddrext:relation_referred_by","entry"};
    public static final String[] RELATION_RELATIVE_PATH = {"syncaddrext:relation_relative","entry"};
    public static final String[] RELATION_SISTER_PATH = {"syncaddrext:relation_sister","entry"};
    public static final String[] RELATION_SPOUSE_PATH = {"syncaddrext:relation_spouse","entry"};

    /**
     * The only group path in this stretch of the list. startElement opens a map for it, and
     * endElement sends that map under syncaddrext:relation_custom. It is also the last branch in
     * both methods' chains.
     */
    public static final String[] RELATION_CUSTOM_PATH = {"syncaddrext:relation_custom","entry"};
    public static final String[] RELATION_CUSTOM_LABEL_PATH = {"syncaddrext:relation_custom_label","syncaddrext:relation_custom","entry"};
    public static final String[] RELATION_CUSTOM_NAME_PATH = {"syncaddrext:relation_custom_name","syncaddrext:relation_custom","entry"};

    /**
     * Name of the open group, copied from its path's index 0 in startElement. endElement compares
     * it with string literals, not with the arrays, so renaming a group element means changing
     * both the array and the matching literal. It is set and cleared in the same places as values,
     * so it is null exactly when values is null. That is what keeps the currentTag.equals calls
     * from seeing null.
     */
    public String currentTag;


    /**
     * Passes both arguments straight to XmlBaseHandler and sets nothing else. values, currentTag
     * and sink all start null, so sink has to be assigned before the first end tag that produces
     * data.
     */
    public SyncContactHandler(  int type, boolean recordsOnly) {
        super(type, recordsOnly);

    }

    // Opening a grouped element starts a fresh value map for its children.
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // The base handler runs first for every element, and only then does this method look for a
        // group start. Elements that are not group starts, including simple fields and group
        // children, fall through every branch and leave values and currentTag as they were.
        super.startElement(uri, localName, qName, attributes);

        // Group start checks, run as an else-if chain, so at most one branch acts on an element.
        // Every group path has exactly two names, so a group element is recognised only as a
        // direct child of entry.
        if( matchesPath(NAME_PATH) ) {
            // Any map still held in values is replaced here without being sent. After a normal
            // group close values is already null, so nothing is lost in that case.
            values = new HashMap();
            // currentTag picks the endElement branch that will collect the children. It has to
            // stay equal to the literal tested there, here syncaddrext:name.
            currentTag = NAME_PATH[0];
        } else
        if( matchesPath(PHONE_CUSTOM_PATH) ) {
            values = new HashMap();
            currentTag = PHONE_CUSTOM_PATH[0];
        } else
        if( matchesPath(EMAIL_CUSTOM_PATH) ) {
            values = new HashMap();
            currentTag = EMAIL_CUSTOM_PATH[0];
        } else
        if( matchesPath(GROUP_PATH) ) {
            values = new HashMap();
            currentTag = GROUP_PATH[0];
        } else
        if( matchesPath(POSTAL_HOME_PATH) ) {
            values = new HashMap();
            currentTag = POSTAL_HOME_PATH[0];
        } else
        if( matchesPath(POSTAL_WORK_PATH) ) {
            values = new HashMap();
            currentTag = POSTAL_WORK_PATH[0];
        } else
        if( matchesPath(POSTAL_OTHER_PATH) ) {
            values = new HashMap();
            currentTag = POSTAL_OTHER_PATH[0];
        } else
        if( matchesPath(POSTAL_CUSTOM_PATH) ) {
            values = new HashMap();
            currentTag = POSTAL_CUSTOM_PATH[0];
        } else
        if( matchesPath(ORG_WORK_PATH) ) {
            values = new HashMap();
            currentTag = ORG_WORK_PATH[0];
        } else
        if( matchesPath(ORG_OTHER_PATH) ) {
            values = new HashMap();
            currentTag = ORG_OTHER_PATH[0];
        } else
        if( matchesPath(ORG_CUSTOM_PATH) ) {
            values = new HashMap();
            currentTag = ORG_CUSTOM_PATH[0];
        } else
        if( matchesPath(HOME_IM_CUSTOM_PATH) ) {
            values = new HashMap();
            currentTag = HOME_IM_CUSTOM_PATH[0];
        } else
        if( matchesPath(WORK_IM_CUSTOM_PATH) ) {
            values = new HashMap();
            currentTag = WORK_IM_CUSTOM_PATH[0];
        } else
        if( matchesPath(OTHER_IM_CUSTOM_PATH) ) {
            values = new HashMap();
            currentTag = OTHER_IM_CUSTOM_PATH[0];
        } else
        if( matchesPath(IM_CUSTOM_PATH) ) {
            values = new HashMap();
            currentTag = IM_CUSTOM_PATH[0];
        } else
        if( matchesPath(WEBSITE_CUSTOM_PATH) ) {
            values = new HashMap();
            currentTag = WEBSITE_CUSTOM_PATH[0];
        } else
        if( matchesPath(NICK_NAME_CUSTOM_PATH) ) {
            values = new HashMap();
            currentTag = NICK_NAME_CUSTOM_PATH[0];
        } else
        if( matchesPath(EVENT_CUSTOM_PATH) ) {
            values = new HashMap();
            currentTag = EVENT_CUSTOM_PATH[0];
        } else
        if( matchesPath(SIPADDRESS_CUSTOM_PATH) ) {
            values = new HashMap();
            currentTag = SIPADDRESS_CUSTOM_PATH[0];
        } else
        if( matchesPath(RELATION_CUSTOM_PATH) ) {
            // Last of the twenty group checks. An element that matches none of them is handled by
            // endElement alone.
            values = new HashMap();
            currentTag = RELATION_CUSTOM_PATH[0];
        }
    }

    // Simple elements go straight to the sink; grouped ones collect their
    // children until the group itself closes.
    @Override
    public void endElement(String uri, String localName, String qName)
    {
        // One try covers decoding, matching and every sink call, and its catch discards any
        // Throwable. A failure while handling one end tag therefore loses only that element's
        // value, or that group's map, and parsing goes on with the next event; a group whose own
        // closing tag failed is cleared. The stack pop after the catch runs on every end tag,
        // whether the body finished or threw. It comes last so
        // that all the matching here sees the stack as it stood inside the element, with the
        // closing element's name where every *_PATH array puts it first.
        try {
            // Reads the text held for this element from the inherited textBuffer and decodes it.
            // This runs on every end tag, including a group's own closing tag, where the value is
            // computed but not stored.
            String currentValue = UrlUtils.decode(((StringBuilder) textBuffer).toString());

        // Null values means no group is open, so the element can only be a simple field. Otherwise
        // currentTag, which is set together with values, selects the group branch, and the
        // simple-field checks are not run at all.
        if (values == null) {
            // Each simple-field branch follows one pattern: build a new one-entry map keyed by the
            // path's index 0, then hand it to the sink with that same string as the list tag. For
            // syncaddrext:mobile_phone_no containing 090 inside entry, the sink receives addToList
            // with tag syncaddrext:mobile_phone_no and a map holding that key mapped to the
            // decoded text 090. An element that matches no branch produces nothing.
            if (matchesPath(MOBILE_PHONE_PATH)) {
                HashMap map = new HashMap();
                String tag = MOBILE_PHONE_PATH[0];
                // A new HashMap per element means no map is shared between two addToList calls
                // from this branch.
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(TELE_PHONE_PATH)) {
                HashMap map = new HashMap();
                String tag = TELE_PHONE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(COMPANY_TELE_PHONE_PATH)) {
                HashMap map = new HashMap();
                String tag = COMPANY_TELE_PHONE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(WORK_MOBILE_PHONE_PATH)) {
                HashMap map = new HashMap();
                String tag = WORK_MOBILE_PHONE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(WORK_PAGER_PHONE_PATH)) {
                HashMap map = new HashMap();
                String tag = WORK_PAGER_PHONE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(COMPANY_FAX_PATH)) {
                HashMap map = new HashMap();
                String tag = COMPANY_FAX_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(FAX_PATH)) {
                HashMap map = new HashMap();
                String tag = FAX_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(OTHER_FAX_PHONE_PATH)) {
                HashMap map = new HashMap();
                String tag = OTHER_FAX_PHONE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(PAGER_PHONE_PATH)) {
                HashMap map = new HashMap();
                String tag = PAGER_PHONE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(IPHONE_PHONE_PATH)) {
                HashMap map = new HashMap();
                String tag = IPHONE_PHONE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(MAIN_PHONE_PATH)) {
                HashMap map = new HashMap();
                String tag = MAIN_PHONE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(COMPANY_MAIN_PHONE_PATH)) {
                HashMap map = new HashMap();
                String tag = COMPANY_MAIN_PHONE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(CALLBACK_PHONE_PATH)) {
                HashMap map = new HashMap();
                String tag = CALLBACK_PHONE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(CAR_PHONE_PATH)) {
                HashMap map = new HashMap();
                String tag = CAR_PHONE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(ISDN_PHONE_PATH)) {
                HashMap map = new HashMap();
                String tag = ISDN_PHONE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(TELEX_PHONE_PATH)) {
                HashMap map = new HashMap();
                String tag = TELEX_PHONE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(TTY_TDD_PHONE_PATH)) {
                HashMap map = new HashMap();
                String tag = TTY_TDD_PHONE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(ASSISTANT_PHONE_PATH)) {
                HashMap map = new HashMap();
                String tag = ASSISTANT_PHONE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(MMS_PHONE_PATH)) {
                HashMap map = new HashMap();
                String tag = MMS_PHONE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(RADIO_PHONE_PATH)) {
                HashMap map = new HashMap();
                String tag = RADIO_PHONE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(OTHER_PHONE_PATH)) {
                HashMap map = new HashMap();
                String tag = OTHER_PHONE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(MOBILE_MAIL_PATH)) {
                HashMap map = new HashMap();
                String tag = MOBILE_MAIL_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(EMAIL_PATH)) {
                HashMap map = new HashMap();
                String tag = EMAIL_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(WORK_EMAIL_PATH)) {
                HashMap map = new HashMap();
                String tag = WORK_EMAIL_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(OTHER_EMAIL_PATH)) {
                HashMap map = new HashMap();
                String tag = OTHER_EMAIL_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(HOME_IM_AIM_PATH)) {
                // Home IM fields. The service is identified only by the element name used as tag
                // and key; unlike the custom IM groups, there is no separate protocol value.
                HashMap map = new HashMap();
                String tag = HOME_IM_AIM_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(HOME_IM_MSN_PATH)) {
                HashMap map = new HashMap();
                String tag = HOME_IM_MSN_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(HOME_IM_YAHOO_PATH)) {
                HashMap map = new HashMap();
                String tag = HOME_IM_YAHOO_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(HOME_IM_SKYPE_PATH)) {
                HashMap map = new HashMap();
                String tag = HOME_IM_SKYPE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(HOME_IM_QQ_PATH)) {
                HashMap map = new HashMap();
                String tag = HOME_IM_QQ_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(HOME_IM_GOOGLE_TALK_PATH)) {
                HashMap map = new HashMap();
                String tag = HOME_IM_GOOGLE_TALK_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(HOME_IM_ICQ_PATH)) {
                HashMap map = new HashMap();
                String tag = HOME_IM_ICQ_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(HOME_IM_JABBER_PATH)) {
                HashMap map = new HashMap();
                String tag = HOME_IM_JABBER_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(HOME_IM_NETMEETING_PATH)) {
                HashMap map = new HashMap();
                String tag = HOME_IM_NETMEETING_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(WORK_IM_AIM_PATH)) {
                HashMap map = new HashMap();
                String tag = WORK_IM_AIM_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(WORK_IM_MSN_PATH)) {
                HashMap map = new HashMap();
                String tag = WORK_IM_MSN_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(WORK_IM_YAHOO_PATH)) {
                HashMap map = new HashMap();
                String tag = WORK_IM_YAHOO_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(WORK_IM_SKYPE_PATH)) {
                HashMap map = new HashMap();
                String tag = WORK_IM_SKYPE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(WORK_IM_QQ_PATH)) {
                HashMap map = new HashMap();
                String tag = WORK_IM_QQ_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(WORK_IM_GOOGLE_TALK_PATH)) {
                HashMap map = new HashMap();
                String tag = WORK_IM_GOOGLE_TALK_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(WORK_IM_ICQ_PATH)) {
                HashMap map = new HashMap();
                String tag = WORK_IM_ICQ_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(WORK_IM_JABBER_PATH)) {
                HashMap map = new HashMap();
                String tag = WORK_IM_JABBER_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(WORK_IM_NETMEETING_PATH)) {
                HashMap map = new HashMap();
                String tag = WORK_IM_NETMEETING_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(OTHER_IM_AIM_PATH)) {
                HashMap map = new HashMap();
                String tag = OTHER_IM_AIM_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(OTHER_IM_MSN_PATH)) {
                HashMap map = new HashMap();
                String tag = OTHER_IM_MSN_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(OTHER_IM_YAHOO_PATH)) {
                HashMap map = new HashMap();
                String tag = OTHER_IM_YAHOO_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(OTHER_IM_SKYPE_PATH)) {
                HashMap map = new HashMap();
                String tag = OTHER_IM_SKYPE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(OTHER_IM_QQ_PATH)) {
                HashMap map = new HashMap();
                String tag = OTHER_IM_QQ_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(OTHER_IM_GOOGLE_TALK_PATH)) {
                HashMap map = new HashMap();
                String tag = OTHER_IM_GOOGLE_TALK_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(OTHER_IM_ICQ_PATH)) {
                HashMap map = new HashMap();
                String tag = OTHER_IM_ICQ_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(OTHER_IM_JABBER_PATH)) {
                HashMap map = new HashMap();
                String tag = OTHER_IM_JABBER_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(OTHER_IM_NETMEETING_PATH)) {
                HashMap map = new HashMap();
                String tag = OTHER_IM_NETMEETING_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(COMMENT_PATH)) {
                HashMap map = new HashMap();
                String tag = COMMENT_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(NICK_NAME_PATH)) {
                HashMap map = new HashMap();
                String tag = NICK_NAME_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(NICK_NAME_OTHER_NAME_PATH)) {
                HashMap map = new HashMap();
                String tag = NICK_NAME_OTHER_NAME_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(NICK_NAME_MAIDEN_NAME_PATH)) {
                HashMap map = new HashMap();
                String tag = NICK_NAME_MAIDEN_NAME_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(NICK_NAME_SHORT_NAME_PATH)) {
                HashMap map = new HashMap();
                String tag = NICK_NAME_SHORT_NAME_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(NICK_NAME_INITIALS_PATH)) {
                HashMap map = new HashMap();
                String tag = NICK_NAME_INITIALS_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(WEB_ADDR_PATH)) {
                // Website addresses are sent as decoded text with no format check; an empty
                // element gives a map whose single value is whatever decode returned for empty
                // text.
                HashMap map = new HashMap();
                String tag = WEB_ADDR_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(WEBSITE_BLOG_PATH)) {
                HashMap map = new HashMap();
                String tag = WEBSITE_BLOG_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(WEBSITE_PROFILE_PATH)) {
                HashMap map = new HashMap();
                String tag = WEBSITE_PROFILE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(WEBSITE_HOME_PATH)) {
                HashMap map = new HashMap();
                String tag = WEBSITE_HOME_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(COMPANY_WEB_ADDR_PATH)) {
                HashMap map = new HashMap();
                String tag = COMPANY_WEB_ADDR_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(WEBSITE_FTP_PATH)) {
                HashMap map = new HashMap();
                String tag = WEBSITE_FTP_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(WEBSITE_OTHER_PATH)) {
                HashMap map = new HashMap();
                String tag = WEBSITE_OTHER_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(EVENT_ANNIVERSARY_PATH)) {
                HashMap map = new HashMap();
                String tag = EVENT_ANNIVERSARY_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(EVENT_BIRTHDAY_PATH)) {
                HashMap map = new HashMap();
                String tag = EVENT_BIRTHDAY_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(EVENT_OTHER_PATH)) {
                HashMap map = new HashMap();
                String tag = EVENT_OTHER_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(SIPADDRESS_HOME_PATH)) {
                HashMap map = new HashMap();
                String tag = SIPADDRESS_HOME_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(SIPADDRESS_WORK_PATH)) {
                HashMap map = new HashMap();
                String tag = SIPADDRESS_WORK_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(SIPADDRESS_OTHER_PATH)) {
                HashMap map = new HashMap();
                String tag = SIPADDRESS_OTHER_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(RELATION_ASSISTANT_PATH)) {
                // Relation fields go to the sink like any other simple field. The relation kind
                // travels as the tag name, whereas relation_custom stores it as a label inside its
                // map.
                HashMap map = new HashMap();
                String tag = RELATION_ASSISTANT_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(RELATION_BROTHER_PATH)) {
                HashMap map = new HashMap();
                String tag = RELATION_BROTHER_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(RELATION_CHILD_PATH)) {
                HashMap map = new HashMap();
                String tag = RELATION_CHILD_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(RELATION_DOMESTIC_PARTNER_PATH)) {
                HashMap map = new HashMap();
                String tag = RELATION_DOMESTIC_PARTNER_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(RELATION_FATHER_PATH)) {
                HashMap map = new HashMap();
                String tag = RELATION_FATHER_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(RELATION_FRIEND_PATH)) {
                HashMap map = new HashMap();
                String tag = RELATION_FRIEND_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(RELATION_MANAGER_PATH)) {
                HashMap map = new HashMap();
                String tag = RELATION_MANAGER_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(RELATION_MOTHER_PATH)) {
                HashMap map = new HashMap();
                String tag = RELATION_MOTHER_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(RELATION_PARENT_PATH)) {
                HashMap map = new HashMap();
                String tag = RELATION_PARENT_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(RELATION_PARTNER_PATH)) {
                HashMap map = new HashMap();
                String tag = RELATION_PARTNER_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(RELATION_REFERRED_BY_PATH)) {
                HashMap map = new HashMap();
                String tag = RELATION_REFERRED_BY_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(RELATION_RELATIVE_PATH)) {
                HashMap map = new HashMap();
                String tag = RELATION_RELATIVE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(RELATION_SISTER_PATH)) {
                HashMap map = new HashMap();
                String tag = RELATION_SISTER_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            } else if (matchesPath(RELATION_SPOUSE_PATH)) {
                HashMap map = new HashMap();
                String tag = RELATION_SPOUSE_PATH[0];
                map.put(tag, currentValue);
                sink.addToList(tag, map);
            }

        }
        else if(currentTag.equals("syncaddrext:name")) {
            // Each group branch tests the group's own two-name closing path first, then the
            // three-name child paths. A child path has the group name in second place, so it
            // cannot be mistaken for the close. A nested element that fits no child path, such as
            // an unknown tag, leaves the map unchanged.
            if( matchesPath(NAME_PATH) ) {
                // The map sent may be empty or partial, because it holds only the children that
                // appeared. A name block containing just last_name and first_name arrives with
                // keys syncaddrext:last_name and syncaddrext:first_name and no others.
                sink.addToList(currentTag, values);
                // These two lines run only after addToList has returned. If the sink throws, the
                // catch clears values and currentTag instead.
                values = null;
                currentTag = null;
            } else if( matchesPath(LAST_NAME_PATH) ) {
                // Children are stored under their own element name. If the same child appears
                // twice in one block, put keeps the later value: last_name A followed by last_name
                // B leaves B.
                values.put(LAST_NAME_PATH[0], currentValue);
            } else if( matchesPath(FIRST_NAME_PATH) ) {
                values.put(FIRST_NAME_PATH[0], currentValue);
            } else if( matchesPath(PREFIX_PATH) ) {
                values.put(PREFIX_PATH[0], currentValue);
            } else if( matchesPath(MIDDLE_NAME_PATH) ) {
                values.put(MIDDLE_NAME_PATH[0], currentValue);
            } else if( matchesPath(SUFFIX_PATH) ) {
                values.put(SUFFIX_PATH[0], currentValue);
            } else if( matchesPath(LAST_NAME_KANA_PATH) ) {
                values.put(LAST_NAME_KANA_PATH[0], currentValue);
            } else if( matchesPath(FIRST_NAME_KANA_PATH) ) {
                values.put(FIRST_NAME_KANA_PATH[0], currentValue);
            } else if( matchesPath(PHONETIC_MIDDLE_NAME_PATH) ) {
                values.put(PHONETIC_MIDDLE_NAME_PATH[0], currentValue);
            } else if( matchesPath(DISPLAY_NAME_PATH) ) {
                values.put(DISPLAY_NAME_PATH[0], currentValue);
            }
         }
        else if(currentTag.equals("syncaddrext:phone_custom")) {
            // Same open, fill and send cycle as the name block. The closing phone_custom tag sends
            // the map and clears both fields, so the next custom phone block starts from an empty
            // map.
            if( matchesPath(PHONE_CUSTOM_PATH) ) {
                sink.addToList(currentTag, values);
                values = null;
                currentTag = null;
            } else if( matchesPath(PHONE_CUSTOM_LABEL_PATH) ) {
                values.put(PHONE_CUSTOM_LABEL_PATH[0], currentValue);
            } else if( matchesPath(PHONE_CUSTOM_NUMBER_PATH) ) {
                values.put(PHONE_CUSTOM_NUMBER_PATH[0], currentValue);
            }
        }
        else if(currentTag.equals("syncaddrext:email_custom")) {
            if( matchesPath(EMAIL_CUSTOM_PATH) ) {
                sink.addToList(currentTag, values);
                values = null;
                currentTag = null;
            } else if( matchesPath(EMAIL_CUSTOM_LABEL_PATH) ) {
                values.put(EMAIL_CUSTOM_LABEL_PATH[0], currentValue);
            } else if( matchesPath(EMAIL_CUSTOM_ADDRESS_PATH) ) {
                values.put(EMAIL_CUSTOM_ADDRESS_PATH[0], currentValue);
            }
        }
        else if(currentTag.equals("syncaddrext:group")) {
            // Group membership close. Whatever subset of title, account type and account name
            // appeared is sent as one map.
            if( matchesPath(GROUP_PATH) ) {
                sink.addToList(currentTag, values);
                values = null;
                currentTag = null;
            } else if( matchesPath(GROUP_TITLE_PATH) ) {
                values.put(GROUP_TITLE_PATH[0], currentValue);
            } else if( matchesPath(GROUP_ACCOUNT_TYPE_PATH) ) {
                values.put(GROUP_ACCOUNT_TYPE_PATH[0], currentValue);
            } else if( matchesPath(GROUP_ACCOUNT_NAME_PATH) ) {
                values.put(GROUP_ACCOUNT_NAME_PATH[0], currentValue);
            }
        }
        else if(currentTag.equals("syncaddrext:postal_home")) {
            if( matchesPath(POSTAL_HOME_PATH) ) {
                sink.addToList(currentTag, values);
                values = null;
                currentTag = null;
            } else if( matchesPath(HOME_ZIP_CODE_PATH) ) {
                // The key is syncaddrext:zip_code, not a home-specific name. The map's meaning as
                // a home address comes only from the syncaddrext:postal_home tag it is sent under.
                values.put(HOME_ZIP_CODE_PATH[0], currentValue);
            } else if( matchesPath(HOME_ADDR_PREF_PATH) ) {
                values.put(HOME_ADDR_PREF_PATH[0], currentValue);
            } else if( matchesPath(HOME_ADDR_CITY_PATH) ) {
                values.put(HOME_ADDR_CITY_PATH[0], currentValue);
            } else if( matchesPath(HOME_ADDR_OTHER_PATH) ) {
                values.put(HOME_ADDR_OTHER_PATH[0], currentValue);
            } else if( matchesPath(HOME_ADDR_APART_PATH) ) {
                values.put(HOME_ADDR_APART_PATH[0], currentValue);
            } else if( matchesPath(HOME_ADDR_POBOX_PATH) ) {
                values.put(HOME_ADDR_POBOX_PATH[0], currentValue);
            } else if( matchesPath(HOME_ADDR_COUNTRY_PATH) ) {
                values.put(HOME_ADDR_COUNTRY_PATH[0], currentValue);
            }
        }
        else if(currentTag.equals("syncaddrext:postal_work")) {
            if( matchesPath(POSTAL_WORK_PATH) ) {
                sink.addToList(currentTag, values);
                values = null;
                currentTag = null;
            } else if( matchesPath(WORK_COMPANY_ZIP_CODE_PATH) ) {
                // The work address's company_ prefixed keys do not collide with the home block's
                // keys, even if the two maps are later read side by side.
                values.put(WORK_COMPANY_ZIP_CODE_PATH[0], currentValue);
            } else if( matchesPath(WORK_COMPANY_ADDR_PREF_PATH) ) {
                values.put(WORK_COMPANY_ADDR_PREF_PATH[0], currentValue);
            } else if( matchesPath(WORK_COMPANY_ADDR_CITY_PATH) ) {
                values.put(WORK_COMPANY_ADDR_CITY_PATH[0], currentValue);
            } else if( matchesPath(WORK_COMPANY_ADDR_OTHER_PATH) ) {
                values.put(WORK_COMPANY_ADDR_OTHER_PATH[0], currentValue);
            } else if( matchesPath(WORK_COMPANY_ADDR_APART_PATH) ) {
                values.put(WORK_COMPANY_ADDR_APART_PATH[0], currentValue);
            } else if( matchesPath(WORK_COMPANY_ADDR_POBOX_PATH) ) {
                values.put(WORK_COMPANY_ADDR_POBOX_PATH[0], currentValue);
            } else if( matchesPath(WORK_COMPANY_ADDR_COUNTRY_PATH) ) {
                values.put(WORK_COMPANY_ADDR_COUNTRY_PATH[0], currentValue);
            }
        }
        else if(currentTag.equals("syncaddrext:postal_other")) {
            // Other-address children. currentTag syncaddrext:postal_other keeps them apart from
            // the custom postal block, whose children carry a postal_custom prefix.
            if( matchesPath(POSTAL_OTHER_PATH) ) {
                sink.addToList(currentTag, values);
                values = null;
                currentTag = null;
            } else if( matchesPath(OTHER_POSTAL_POSTCODE_PATH) ) {
                values.put(OTHER_POSTAL_POSTCODE_PATH[0], currentValue);
            } else if( matchesPath(OTHER_POSTAL_REGION_PATH) ) {
                values.put(OTHER_POSTAL_REGION_PATH[0], currentValue);
            } else if( matchesPath(OTHER_POSTAL_CITY_PATH) ) {
                values.put(OTHER_POSTAL_CITY_PATH[0], currentValue);
            } else if( matchesPath(OTHER_POSTAL_STREET_PATH) ) {
                values.put(OTHER_POSTAL_STREET_PATH[0], currentValue);
            } else if( matchesPath(OTHER_POSTAL_NEIGHBORHOOD_PATH) ) {
                values.put(OTHER_POSTAL_NEIGHBORHOOD_PATH[0], currentValue);
            } else if( matchesPath(OTHER_POSTAL_POBOX_PATH) ) {
                values.put(OTHER_POSTAL_POBOX_PATH[0], currentValue);
            } else if( matchesPath(OTHER_POSTAL_COUNTRY_PATH) ) {
                values.put(OTHER_POSTAL_COUNTRY_PATH[0], currentValue);
            }
        }
        else if(currentTag.equals("syncaddrext:postal_custom")) {
            if( matchesPath(POSTAL_CUSTOM_PATH) ) {
                sink.addToList(currentTag, values);
                values = null;
                currentTag = null;
            } else if( matchesPath(POSTAL_CUSTOM_LABEL_PATH) ) {
                // The label is just one more key in the same map. Nothing requires it to be
                // present, or to come first, before the map is sent.
                values.put(POSTAL_CUSTOM_LABEL_PATH[0], currentValue);
            } else if( matchesPath(POSTAL_CUSTOM_POSTCODE_PATH) ) {
                values.put(POSTAL_CUSTOM_POSTCODE_PATH[0], currentValue);
            } else if( matchesPath(POSTAL_CUSTOM_REGION_PATH) ) {
                values.put(POSTAL_CUSTOM_REGION_PATH[0], currentValue);
            } else if( matchesPath(POSTAL_CUSTOM_CITY_PATH) ) {
                values.put(POSTAL_CUSTOM_CITY_PATH[0], currentValue);
            } else if( matchesPath(POSTAL_CUSTOM_STREET_PATH) ) {
                values.put(POSTAL_CUSTOM_STREET_PATH[0], currentValue);
            } else if( matchesPath(POSTAL_CUSTOM_NEIGHBORHOOD_PATH) ) {
                values.put(POSTAL_CUSTOM_NEIGHBORHOOD_PATH[0], currentValue);
            } else if( matchesPath(POSTAL_CUSTOM_POBOX_PATH) ) {
                values.put(POSTAL_CUSTOM_POBOX_PATH[0], currentValue);
            } else if( matchesPath(POSTAL_CUSTOM_COUNTRY_PATH) ) {
                values.put(POSTAL_CUSTOM_COUNTRY_PATH[0], currentValue);
            }
        }
        else if(currentTag.equals("syncaddrext:org_work")) {
            // Closing the work organisation block sends its map. A second org_work block in the
            // same entry starts a new map and produces a second addToList call.
            if( matchesPath(ORG_WORK_PATH) ) {
                sink.addToList(currentTag, values);
                values = null;
                currentTag = null;
            } else if( matchesPath(ORG_WORK_COMPANY_NAME_PATH) ) {
                values.put(ORG_WORK_COMPANY_NAME_PATH[0], currentValue);
            } else if( matchesPath(ORG_WORK_COMPANY_POSITION_PATH) ) {
                values.put(ORG_WORK_COMPANY_POSITION_PATH[0], currentValue);
            } else if( matchesPath(ORG_WORK_COMPANY_POST_PATH) ) {
                values.put(ORG_WORK_COMPANY_POST_PATH[0], currentValue);
            } else if( matchesPath(ORG_WORK_COMPANY_NAME_KANA_PATH) ) {
                values.put(ORG_WORK_COMPANY_NAME_KANA_PATH[0], currentValue);
            } else if( matchesPath(ORG_WORK_OFFICE_LOCATION_PATH) ) {
                values.put(ORG_WORK_OFFICE_LOCATION_PATH[0], currentValue);
            } else if( matchesPath(ORG_WORK_JOB_DESCRIPTION_PATH) ) {
                values.put(ORG_WORK_JOB_DESCRIPTION_PATH[0], currentValue);
            } else if( matchesPath(ORG_WORK_SYMBOL_PATH) ) {
                values.put(ORG_WORK_SYMBOL_PATH[0], currentValue);
            }
        }
        else if(currentTag.equals("syncaddrext:org_other")) {
            if( matchesPath(ORG_OTHER_PATH) ) {
                sink.addToList(currentTag, values);
                values = null;
                currentTag = null;
            } else if( matchesPath(ORG_OTHER_COMPANY_PATH) ) {
                values.put(ORG_OTHER_COMPANY_PATH[0], currentValue);
            } else if( matchesPath(ORG_OTHER_TITLE_PATH) ) {
                values.put(ORG_OTHER_TITLE_PATH[0], currentValue);
            } else if( matchesPath(ORG_OTHER_DEPARTMENT_PATH) ) {
                values.put(ORG_OTHER_DEPARTMENT_PATH[0], currentValue);
            } else if( matchesPath(ORG_OTHER_PHONETIC_NAME_PATH) ) {
                values.put(ORG_OTHER_PHONETIC_NAME_PATH[0], currentValue);
            } else if( matchesPath(ORG_OTHER_OFFICE_LOCATION_PATH) ) {
                values.put(ORG_OTHER_OFFICE_LOCATION_PATH[0], currentValue);
            } else if( matchesPath(ORG_OTHER_JOB_DESCRIPTION_PATH) ) {
                values.put(ORG_OTHER_JOB_DESCRIPTION_PATH[0], currentValue);
            } else if( matchesPath(ORG_OTHER_SYMBOL_PATH) ) {
                values.put(ORG_OTHER_SYMBOL_PATH[0], currentValue);
            }
        }
        else if(currentTag.equals("syncaddrext:org_custom")) {
            // Closing the labelled organisation block; the label, if present, travels inside the
            // map with the other fields.
            if( matchesPath(ORG_CUSTOM_PATH) ) {
                sink.addToList(currentTag, values);
                values = null;
                currentTag = null;
            } else if( matchesPath(ORG_CUSTOM_LABEL_PATH) ) {
                values.put(ORG_CUSTOM_LABEL_PATH[0], currentValue);
            } else if( matchesPath(ORG_CUSTOM_COMPANY_PATH) ) {
                values.put(ORG_CUSTOM_COMPANY_PATH[0], currentValue);
            } else if( matchesPath(ORG_CUSTOM_TITLE_PATH) ) {
                values.put(ORG_CUSTOM_TITLE_PATH[0], currentValue);
            } else if( matchesPath(ORG_CUSTOM_DEPARTMENT_PATH) ) {
                values.put(ORG_CUSTOM_DEPARTMENT_PATH[0], currentValue);
            } else if( matchesPath(ORG_CUSTOM_PHONETIC_NAME_PATH) ) {
                values.put(ORG_CUSTOM_PHONETIC_NAME_PATH[0], currentValue);
            } else if( matchesPath(ORG_CUSTOM_OFFICE_LOCATION_PATH) ) {
                values.put(ORG_CUSTOM_OFFICE_LOCATION_PATH[0], currentValue);
            } else if( matchesPath(ORG_CUSTOM_JOB_DESCRIPTION_PATH) ) {
                values.put(ORG_CUSTOM_JOB_DESCRIPTION_PATH[0], currentValue);
            } else if( matchesPath(ORG_CUSTOM_SYMBOL_PATH) ) {
                values.put(ORG_CUSTOM_SYMBOL_PATH[0], currentValue);
            }
        }
        else if(currentTag.equals("syncaddrext:im_home_custom")) {
            // Home custom IM block close. Protocol and data reach the sink together in one map
            // under syncaddrext:im_home_custom.
            if( matchesPath(HOME_IM_CUSTOM_PATH) ) {
                sink.addToList(currentTag, values);
                values = null;
                currentTag = null;
            } else if( matchesPath(HOME_IM_CUSTOM_PROTOCOL_PATH) ) {
                values.put(HOME_IM_CUSTOM_PROTOCOL_PATH[0], currentValue);
            } else if( matchesPath(HOME_IM_CUSTOM_DATA_PATH) ) {
                values.put(HOME_IM_CUSTOM_DATA_PATH[0], currentValue);
            }
        }
        else if(currentTag.equals("syncaddrext:im_work_custom")) {
            if( matchesPath(WORK_IM_CUSTOM_PATH) ) {
                sink.addToList(currentTag, values);
                values = null;
                currentTag = null;
            } else if( matchesPath(WORK_IM_CUSTOM_PROTOCOL_PATH) ) {
                values.put(WORK_IM_CUSTOM_PROTOCOL_PATH[0], currentValue);
            } else if( matchesPath(WORK_IM_CUSTOM_DATA_PATH) ) {
                values.put(WORK_IM_CUSTOM_DATA_PATH[0], currentValue);
            }
        }
        else if(currentTag.equals("syncaddrext:im_other_custom")) {
            if( matchesPath(OTHER_IM_CUSTOM_PATH) ) {
                sink.addToList(currentTag, values);
                values = null;
                currentTag = null;
            } else if( matchesPath(OTHER_IM_CUSTOM_PROTOCOL_PATH) ) {
                values.put(OTHER_IM_CUSTOM_PROTOCOL_PATH[0], currentValue);
            } else if( matchesPath(OTHER_IM_CUSTOM_DATA_PATH) ) {
                values.put(OTHER_IM_CUSTOM_DATA_PATH[0], currentValue);
            }
        }
        else if(currentTag.equals("syncaddrext:im_custom")) {
            // Closing the general custom IM block sends one map that may mix a label, several
            // service entries and the nested custom pair.
            if( matchesPath(IM_CUSTOM_PATH) ) {
                sink.addToList(currentTag, values);
                values = null;
                currentTag = null;
            } else if( matchesPath(IM_CUSTOM_LABEL_PATH) ) {
                values.put(IM_CUSTOM_LABEL_PATH[0], currentValue);
            } else if( matchesPath(IM_CUSTOM_AIM_PATH) ) {
                values.put(IM_CUSTOM_AIM_PATH[0], currentValue);
            } else if( matchesPath(IM_CUSTOM_MSN_PATH) ) {
                values.put(IM_CUSTOM_MSN_PATH[0], currentValue);
            } else if( matchesPath(IM_CUSTOM_YAHOO_PATH) ) {
                values.put(IM_CUSTOM_YAHOO_PATH[0], currentValue);
            } else if( matchesPath(IM_CUSTOM_SKYPE_PATH) ) {
                values.put(IM_CUSTOM_SKYPE_PATH[0], currentValue);
            } else if( matchesPath(IM_CUSTOM_QQ_PATH) ) {
                values.put(IM_CUSTOM_QQ_PATH[0], currentValue);
            } else if( matchesPath(IM_CUSTOM_GOOGLE_TALK_PATH) ) {
                values.put(IM_CUSTOM_GOOGLE_TALK_PATH[0], currentValue);
            } else if( matchesPath(IM_CUSTOM_ICQ_PATH) ) {
                values.put(IM_CUSTOM_ICQ_PATH[0], currentValue);
            } else if( matchesPath(IM_CUSTOM_JABBER_PATH) ) {
                values.put(IM_CUSTOM_JABBER_PATH[0], currentValue);
            } else if( matchesPath(IM_CUSTOM_NETMEETING_PATH) ) {
                values.put(IM_CUSTOM_NETMEETING_PATH[0], currentValue);
            } else if( matchesPath(IM_CUSTOM_CUSTOM_PROTOCOL_PATH) ) {
                // Children of the nested im_custom_custom element. Their arrays put
                // im_custom_custom between them and im_custom, so they are matched at that depth
                // only, yet their values go into the same im_custom map.
                values.put(IM_CUSTOM_CUSTOM_PROTOCOL_PATH[0], currentValue);
            } else if( matchesPath(IM_CUSTOM_CUSTOM_DATA_PATH) ) {
                values.put(IM_CUSTOM_CUSTOM_DATA_PATH[0], currentValue);
            }
        }
        else if(currentTag.equals("syncaddrext:website_custom")) {
            // Custom website close; the label and URL are sent together.
            if( matchesPath(WEBSITE_CUSTOM_PATH) ) {
                sink.addToList(currentTag, values);
                values = null;
                currentTag = null;
            } else if( matchesPath(WEBSITE_CUSTOM_LABEL_PATH) ) {
                values.put(WEBSITE_CUSTOM_LABEL_PATH[0], currentValue);
            } else if( matchesPath(WEBSITE_CUSTOM_URL_PATH) ) {
                values.put(WEBSITE_CUSTOM_URL_PATH[0], currentValue);
            }
        }
        else if(currentTag.equals("syncaddrext:nick_name_custom")) {
            if( matchesPath(NICK_NAME_CUSTOM_PATH) ) {
                sink.addToList(currentTag, values);
                values = null;
                currentTag = null;
            } else if( matchesPath(NICK_NAME_CUSTOM_LABEL_PATH) ) {
                values.put(NICK_NAME_CUSTOM_LABEL_PATH[0], currentValue);
            } else if( matchesPath(NICK_NAME_CUSTOM_NAME_PATH) ) {
                values.put(NICK_NAME_CUSTOM_NAME_PATH[0], currentValue);
            }
        }
        else if(currentTag.equals("syncaddrext:event_custom")) {
            // Custom event close. The date child is kept as the decoded string; no date parsing
            // happens here.
            if( matchesPath(EVENT_CUSTOM_PATH) ) {
                sink.addToList(currentTag, values);
                values = null;
                currentTag = null;
            } else if( matchesPath(EVENT_CUSTOM_LABEL_PATH) ) {
                values.put(EVENT_CUSTOM_LABEL_PATH[0], currentValue);
            } else if( matchesPath(EVENT_CUSTOM_DATE_PATH) ) {
                values.put(EVENT_CUSTOM_DATE_PATH[0], currentValue);
            }
        }
        else if(currentTag.equals("syncaddrext:sipaddress_custom")) {
            // Custom SIP address close; the label and address are sent together in one map.
            if( matchesPath(SIPADDRESS_CUSTOM_PATH) ) {
                sink.addToList(currentTag, values);
                values = null;
                currentTag = null;
            } else if( matchesPath(SIPADDRESS_CUSTOM_LABEL_PATH) ) {
                values.put(SIPADDRESS_CUSTOM_LABEL_PATH[0], currentValue);
            } else if( matchesPath(SIPADDRESS_CUSTOM_SIP_ADDRESS_PATH) ) {
                values.put(SIPADDRESS_CUSTOM_SIP_ADDRESS_PATH[0], currentValue);
            }
        }
        else if(currentTag.equals("syncaddrext:relation_custom")) {
            if( matchesPath(RELATION_CUSTOM_PATH) ) {
                // Last group branch. Each of the twenty currentTag values startElement can set has
                // a branch in this chain, so adding a group means adding it in both methods.
                sink.addToList(currentTag, values);
                values = null;
                currentTag = null;
            } else if( matchesPath(RELATION_CUSTOM_LABEL_PATH) ) {
                values.put(RELATION_CUSTOM_LABEL_PATH[0], currentValue);
            } else if( matchesPath(RELATION_CUSTOM_NAME_PATH) ) {
                values.put(RELATION_CUSTOM_NAME_PATH[0], currentValue);
            }
        }


        }catch(Throwable t) {
            // Example: if sink.addToList throws while the org_work closing tag is handled, values
            // is still set and the path is org_work under entry, so the group is dropped. If
            // decoding a child such as company_name throws instead, the path does not match. The
            // map and currentTag stay, and later children and the group's close are handled as
            // usual.
            if (values != null && matchesPath(new String[]{currentTag, "entry"})) {
                values = null;
                currentTag = null;
            }
        }
        ((Stack) stack).pop();
    }

    /**
     * Returns the ContactRecordSink field widened to RecordSink. It is whatever the caller stored,
     * or null if nothing was assigned.
     */
    @Override
    public RecordSink getSink() {
        return sink;
    }

    /**
     * A SAX parser may deliver one element's text in several characters calls. Each chunk is
     * passed on to appendText as it arrives, and endElement later reads textBuffer.
     */
    @Override
    public void characters(char[] ch, int start, int length) {
        // new String copies just the slice from start for length characters, since the parser may
        // reuse the ch array once this call returns.
        appendText(new String(ch,start,length));
    }



}
