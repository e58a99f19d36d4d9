package io.realm;

/** Stand-in for io.realm.RealmAny.Type under its obfuscated name (the one value the app uses). */
public enum L_2 {
    INTEGER
}
