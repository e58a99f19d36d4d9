package z0;

import androidx.media3.common.text.Cue;

/**
 * Shim: androidx.media3.common.text.Cue.Builder (final, fields private), with the fields the files set:
 * a = text, e = line, f = lineType, g = lineAnchor, h = position, j = textSizeType, k = textSize, l = size,
 * p = verticalType; a() builds the real Cue with the real Cue.Builder.
 */
public final class a {
    public CharSequence a;
    public float e = Cue.DIMEN_UNSET;
    public int f = Cue.TYPE_UNSET;
    public int g = Cue.TYPE_UNSET;
    public float h = Cue.DIMEN_UNSET;
    public int j = Cue.TYPE_UNSET;
    public float k = Cue.DIMEN_UNSET;
    public float l = Cue.DIMEN_UNSET;
    public int p = Cue.TYPE_UNSET;

    public Cue a() {
        Cue.Builder builder = new Cue.Builder()
                .setLine(e, f)
                .setLineAnchor(g)
                .setPosition(h)
                .setTextSize(k, j)
                .setSize(l)
                .setVerticalType(p);
        if (a != null) {
            builder.setText(a);
        }
        return builder.build();
    }
}
