/*
 * Returns whatever snapshot block produces, after setting its mutated flag to true.
 */
package preferences

suspend fun PreferencesSnapshot.edit(
    block: suspend PreferencesSnapshot.() -> PreferencesSnapshot
): PreferencesSnapshot {
    val newSnapshot = block()
    newSnapshot.mutated.set(true)
    return newSnapshot
}
