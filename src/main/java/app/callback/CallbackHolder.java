package app.callback;

/** The uploader's listener bundle as SetupRealmJob receives it. */
public class CallbackHolder extends callback.BackupCallbacks {
}
