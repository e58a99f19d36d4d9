/*
 * Turns each parsed contact map into one ContentResolver batch: a raw contact with null account
 * type and name, then one data row for each kind of field that has at least one non-empty value,
 * each row linked to that raw contact. Entries that are not maps are skipped. Empty strings count
 * as missing, so they never create rows or values. count returns 0 when the query gives no cursor.
 */
package selnevio

import android.content.ContentProviderOperation
import android.content.Context
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds

/** Writes restored contacts (maps of sync:* element names to texts) into the device's contacts provider, on the device itself (no account). */
object ContactsWriter {

    /** Number of contacts on the device that are not deleted. */
    fun count(context: Context): Int =
        context.contentResolver.query(
            ContactsContract.RawContacts.CONTENT_URI, arrayOf(ContactsContract.RawContacts._ID),
            ContactsContract.RawContacts.DELETED + "=0", null, null
        )?.use { it.count } ?: 0

    /**
     * Each entry is applied in its own batch, so contacts written before a failing one stay on the
     * device while the exception reaches the caller.
     */
    fun write(context: Context, entries: List<*>) {
        for (entry in entries) {
            val values = entry as? Map<*, *> ?: continue
            val ops = ArrayList<ContentProviderOperation>()
            // This insert sits at index 0 of ops, which every data row below refers back to.
            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build()
            )
            // A missing or empty value becomes null; a value that is not a String throws
            // ClassCastException.
            fun text(key: String) = (values[key] as String?)?.takeIf { it.isNotEmpty() }
            fun data(mime: String, vararg pairs: Pair<String, String?>) {
                // A row is added only if at least one of its columns has a value, and null columns
                // are left out of it.
                if (pairs.all { it.second == null }) return
                // The back reference fills RAW_CONTACT_ID with the id returned by the insert at
                // index 0 of this batch.
                val op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, mime)
                for ((column, value) in pairs) if (value != null) op.withValue(column, value)
                ops.add(op.build())
            }
            val family = text("sync:last_name")
            val given = text("sync:first_name")
            // The display name joins family and given names with a space, skipping the missing
            // ones: "Doe" and "Jane" give "Doe Jane", only "Jane" gives "Jane", and neither gives
            // null.
            data(
                CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                CommonDataKinds.StructuredName.DISPLAY_NAME to listOfNotNull(family, given).joinToString(" ").ifEmpty { null },
                CommonDataKinds.StructuredName.FAMILY_NAME to family,
                CommonDataKinds.StructuredName.GIVEN_NAME to given,
                CommonDataKinds.StructuredName.PHONETIC_FAMILY_NAME to text("sync:last_name_kana"),
                CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME to text("sync:first_name_kana"),
            )
            data(CommonDataKinds.Nickname.CONTENT_ITEM_TYPE, CommonDataKinds.Nickname.NAME to text("sync:nick_name"))
            // Each of the five phone fields gets its own row. The type is stored as the constant's
            // decimal text and only alongside a number, so an empty number adds no row.
            for ((key, type) in listOf(
                "sync:tele_phone_no" to CommonDataKinds.Phone.TYPE_HOME, "sync:mobile_phone_no" to CommonDataKinds.Phone.TYPE_MOBILE,
                "sync:fax_no" to CommonDataKinds.Phone.TYPE_FAX_HOME, "sync:company_tele_phone_no" to CommonDataKinds.Phone.TYPE_WORK,
                "sync:company_fax_no" to CommonDataKinds.Phone.TYPE_FAX_WORK,
            )) data(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.NUMBER to text(key), CommonDataKinds.Phone.TYPE to text(key)?.let { type.toString() })
            // The two mail fields follow the same rule as the phones: no address means no row and
            // no type.
            for ((key, type) in listOf("sync:e_mail_addr" to CommonDataKinds.Email.TYPE_HOME, "sync:mobile_mail_addr" to CommonDataKinds.Email.TYPE_MOBILE))
                data(CommonDataKinds.Email.CONTENT_ITEM_TYPE, CommonDataKinds.Email.ADDRESS to text(key), CommonDataKinds.Email.TYPE to text(key)?.let { type.toString() })
            // Street joins town, other and apartment with spaces, skipping missing parts: town "A"
            // and apartment "B" give "A B".
            data(
                CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                CommonDataKinds.StructuredPostal.POSTCODE to text("sync:zip_code"),
                CommonDataKinds.StructuredPostal.REGION to text("sync:addr_pref"),
                CommonDataKinds.StructuredPostal.CITY to text("sync:addr_city"),
                CommonDataKinds.StructuredPostal.STREET to listOfNotNull(text("sync:addr_town"), text("sync:addr_other"), text("sync:addr_apart")).joinToString(" ").ifEmpty { null },
            )
            data(
                CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                CommonDataKinds.Organization.COMPANY to text("sync:company_name"),
                CommonDataKinds.Organization.DEPARTMENT to text("sync:company_post"),
                CommonDataKinds.Organization.TITLE to text("sync:company_position"),
            )
            data(CommonDataKinds.Website.CONTENT_ITEM_TYPE, CommonDataKinds.Website.URL to text("sync:web_addr"))
            data(CommonDataKinds.Note.CONTENT_ITEM_TYPE, CommonDataKinds.Note.NOTE to text("sync:comment"))
            // Runs the raw contact insert and its data rows as one batch for this contact.
            context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
        }
    }
}
