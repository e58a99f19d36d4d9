package app.local

/** A file on the device as the backup checker compares it with the stored record. */
interface LocalFile {
    fun fileName(): String
    fun lastModified(): Long
}
