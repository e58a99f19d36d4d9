package callback

/** The dialog message kind (resource or string), as TaggedValue names it. */
typealias MessageType = app.cloud.callback.MessageSource
