package app.label

/** Files a label was attached to, files skipped (gone from the cloud: MPRS1099E/MPRS1632E), files that failed. */
class AttachLabelResult(val succeeded: Set<String>, val skipped: Set<String>, val failed: Set<String>)
