package app.category

/** The listener of CacheRepository; the label top's LabelCommandHandler implements it as LabelCommandListener. */
typealias CacheListener = LabelCommandListener
