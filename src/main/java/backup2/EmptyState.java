package backup2;

/**
 * What a photo/movie list shows instead of the grid. The feed's failures arrive under the names
 * NETWORK and SERVER (ErrorSource / ErrorType in the Kotlin files); both show the network error
 * text.
 */
public enum EmptyState {
    LOADING,
    NETWORK_ERROR,
    EMPTY;

    public static final EmptyState NETWORK = NETWORK_ERROR;
    public static final EmptyState SERVER = NETWORK_ERROR;
}
