package u1;

/**
 * Shim: androidx.media3.extractor.text.ttml.DeleteTextSpan (package-private in media3): the span marking text
 * that a TTML cue drops.
 */
public final class a {
}
