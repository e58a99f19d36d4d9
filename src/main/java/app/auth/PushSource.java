package app.auth;

/** Where a notification comes from: PUSH, a Firebase Cloud Messaging message. */
public enum PushSource {
    PUSH
}
