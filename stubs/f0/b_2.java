package f0;

/**
 * Stand-in for androidx.datastore's PreferenceDataStoreSingletonDelegate (datastore is not in the
 * build): only what the files read, a = the data store's name.
 */
public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
