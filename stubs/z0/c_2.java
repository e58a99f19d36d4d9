/*
 * Exposes media3's empty cue group.
 */
package z0;

import androidx.media3.common.text.CueGroup;

/** Shim: androidx.media3.common.text.CueGroup (b = EMPTY_TIME_ZERO). */
public final class c_2 {
    public static final CueGroup b = CueGroup.EMPTY_TIME_ZERO;

    private c_2() {}
}
