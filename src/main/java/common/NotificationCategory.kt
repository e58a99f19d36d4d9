package common

/** A notification's channel. */
enum class NotificationCategory(val channelId: String) { BACKUP("mypocket_backup") }
