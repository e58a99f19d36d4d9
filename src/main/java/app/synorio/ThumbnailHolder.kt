package app.synorio

/** The file grid's adapter (context, Glide RequestManager, file source, scope), under the name the delete screen builds it by. */
typealias ThumbnailHolder = backup2.SynoRioAdapter
