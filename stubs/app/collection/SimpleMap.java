// Shim for androidx.collection.SimpleArrayMap under the name the code uses.
package app.collection;

public class SimpleMap<K, V> extends androidx.collection.SimpleArrayMap<K, V> {
}
