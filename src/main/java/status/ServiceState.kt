package status

/** Whether the cloud service can be used: available, unavailable, or the login is no longer valid. */
enum class ServiceState {
    AVAILABLE,
    UNAVAILABLE,
    AUTH_ERROR,
}
