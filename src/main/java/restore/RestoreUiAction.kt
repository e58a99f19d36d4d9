package restore

/** The contact-restore screen's UI update (list, server error, network error), as its presenter names it. */
typealias RestoreUiAction = selnevio.SelneVioUiTask
