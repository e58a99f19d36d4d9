package app.auth;

/** What a notification is about, with the channel it is posted on. */
public enum PushKind {
    PUSH("mypocket_push");

    public final String channelId;

    PushKind(String channelId) {
        this.channelId = channelId;
    }
}
