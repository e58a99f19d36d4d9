package analytics

/** Analytics user properties (the backup settings). */
enum class UserProperty(@JvmField val key: String) {
    MOBILE_BACKUP_ALLOW("mobile_backup_allow"),
    PHOTO_BACKUP_ALLOW("photo_backup_allow"),
    MOVIE_BACKUP_ALLOW("movie_backup_allow"),
    AUTO_BACKUP_ALLOW("auto_backup_allow"),
}

enum class UserPropertyValue(@JvmField val value: String) {
    BACKUP_ALLOW("allow"),
    BACKUP_DISALLOW("disallow"),
}

/** The "result" parameter of the permission request events. */
enum class PermissionResult(@JvmField val value: String) {
    GRANTED("granted"),
    DENIED("denied"),
    LIMITED("limited"),
}
