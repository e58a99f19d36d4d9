package synorio

/** The file grid's adapter backup2.SynoRioAdapter, under the name LabelCommandHandler casts to. */
typealias SynoRioAdapter = backup2.SynoRioAdapter
