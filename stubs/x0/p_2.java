package x0;

import java.util.List;

/**
 * Shim: androidx.media3.common.Format.Builder (final, fields private), with the fields the files set:
 * d = language, l = sampleMimeType, n = initializationData, D = accessibilityChannel. x0.q_2 builds the real
 * Format from them.
 */
public final class p_2 {
    public String d;
    public String l;
    public List<byte[]> n;
    public int D = androidx.media3.common.Format.NO_VALUE;
}
