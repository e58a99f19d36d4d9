package backup2

/** How the file grid selects: not at all, ticking files to add (CHECK_MARK) or to detach (MINUS_MARK). */
enum class SelectMode { NONE, CHECK_MARK, MINUS_MARK }
