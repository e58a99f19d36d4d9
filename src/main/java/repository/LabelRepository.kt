package repository

/** The file-label repository app.synorio.CloudFileRepository, under the name RelabelFileActivity uses. */
typealias LabelRepository = app.synorio.CloudFileRepository
