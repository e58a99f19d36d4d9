package common

/** Why a notification is shown; also its notification id. */
enum class NotificationReason(val notificationId: Int) { NO_SPACE_LEFT(3) }
