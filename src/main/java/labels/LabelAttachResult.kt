package labels

/**
 * The outcome of attaching a label to files: the file ids that got it, already had it (ignored),
 * were refused by the server (rejected) or failed, whether the label had been deleted meanwhile,
 * and the overall status.
 */
class LabelAttachResult(
    @JvmField val succeeded: List<String>,
    @JvmField val ignored: List<String>,
    @JvmField val rejected: List<String>,
    @JvmField val failed: List<String>,
    @JvmField val labelAlreadyDeleted: Boolean,
    @JvmField val status: app.auth.ApiStatus,
)
