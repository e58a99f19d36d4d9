package app.rollout;

/**
 * Stand-in for Firebase's generated RolloutAssignment ObjectEncoder (Firebase encoders are not
 * served; the W4.d_2 stand-in only keeps the encoders registered with it).
 */
public enum SourceKind {
    INSTANCE
}
