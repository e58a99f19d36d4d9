package app.presenter

/** Points a model's listener back at its controller (kind 6: the picker controller). */
class PresenterCallback(val kind: Int, val target: Any)
