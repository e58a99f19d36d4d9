package backup2

/** The list screen type (screen_type extra) under the name LabelSynoRioActivity uses; the list reads it as ScreenType. */
typealias PhotoListType = ScreenType
