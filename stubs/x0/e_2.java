package x0;

import androidx.media3.common.AudioAttributes;

/** Shim: androidx.media3.common.AudioAttributes (final), holding the real value. */
public final class e_2 {
    public final AudioAttributes attributes;

    public e_2(AudioAttributes attributes) {
        this.attributes = attributes;
    }
}
