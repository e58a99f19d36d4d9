package u1;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Shim: androidx.media3.extractor.text.ttml.TtmlNode (package-private and final in media3, its traversals
 * private), as the TTML subtitle inlined in app.cloud.body.TaskHolder calls it: h = regionId, d = collect event
 * times, g = traverse for images, i = traverse for text, h(...) = traverse for style. Nothing in the app builds
 * a TTML tree, so no subclass exists.
 */
@SuppressWarnings("rawtypes")
public abstract class c_2 {
    public String h;

    public abstract void d(TreeSet<Long> out, boolean descendsPNode);

    public abstract void g(long timeUs, String inheritedRegion, List regionImageOutputs);

    public abstract void i(long timeUs, boolean descendsPNode, String inheritedRegion, Map regionOutputs);

    public abstract void h(long timeUs, Map globalStyles, Map regionMap, String inheritedRegion, Map regionOutputs);
}
