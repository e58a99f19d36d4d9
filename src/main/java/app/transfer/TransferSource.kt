package app.transfer

/** Who started a transfer: the user or the background job. */
typealias TransferSource = app.synorio.RequestOrigin
