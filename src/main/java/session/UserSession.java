package session;

/** The signed-in user's id, as Realm records of that user are keyed ("" when none). */
public final class UserSession {
    public static String userId = "";

    private UserSession() {}
}
