package app.menu

/** The toolbar menu click handler menu.MessageHandler, under the name SynoRioPickerActivity uses. */
class MessageHandler(kind: Int, owner: Any) : menu.MessageHandler(kind, owner)
