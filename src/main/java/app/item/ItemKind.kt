package app.item

/** The kind of a picker row's item info. */
enum class ItemKind { LABEL, FACE }
