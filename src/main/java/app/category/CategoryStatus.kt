package app.category

/** Outcome of creating a label (POST tags): MPRS1441E is LABEL_ALREADY_EXISTS. */
enum class CategoryStatus { OK, LABEL_ALREADY_EXISTS, LABEL_CREATION_QUOTA_EXCEEDED, AUTH_ERROR, ERROR }
