package restore

/** The contact-restore screen, as its presenter names it. */
typealias ContactRestoreView = selnevio.SelneVioListener
