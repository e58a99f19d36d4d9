/*
 * Runs block on a new PreferencesSnapshot built over a LinkedHashMap copy of preferencesMap and
 * returns that new snapshot.
 */
package preferences

import java.util.Collections
import java.util.LinkedHashMap

suspend fun PreferencesSnapshot.copyPreferences(
    block: suspend PreferencesSnapshot.() -> Unit
): PreferencesSnapshot {
    val snapshot = PreferencesSnapshot(
        LinkedHashMap(Collections.unmodifiableMap(preferencesMap)),
        false
    )
    snapshot.block()
    return snapshot
}
