package callbacks;

/** The uploader's listener bundle as BackupActivity fills it. */
public class CallbackHolder extends app.callback.CallbackHolder {
}
