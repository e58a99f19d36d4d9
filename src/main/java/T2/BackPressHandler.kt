package T2

/** The progress-dialog holder navigation.BackPressHandler, under the name LabelSynoRioActivity imports. */
typealias BackPressHandler = navigation.BackPressHandler
