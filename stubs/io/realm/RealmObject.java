package io.realm;

/** Stand-in for io.realm.RealmObject (Realm has no JVM build): base class of the app's model classes. */
public abstract class RealmObject {
}
