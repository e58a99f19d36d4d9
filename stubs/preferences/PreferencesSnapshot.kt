package preferences

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Stand-in for androidx.datastore.preferences.core.MutablePreferences (datastore-preferences-core,
 * not on the class path yet; its map and frozen flag are internal there): the entries, and the
 * frozen flag under the files' name "mutated".
 */
class PreferencesSnapshot(val preferencesMap: MutableMap<Any?, Any?>, startFrozen: Boolean) {
    val mutated = AtomicBoolean(startFrozen)
}
