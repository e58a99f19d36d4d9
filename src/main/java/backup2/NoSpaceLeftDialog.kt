package backup2

/** The no-space dialog (layout 2131558494: close button, info link) is BackupFragment. */
typealias NoSpaceLeftDialog = BackupFragment
