// Stand-in for Glide's ResourceEncoder as R8 left it: encode(resource, file, options) and the
// EncodeStrategy enum unboxed to its ordinal + 1 (1 = SOURCE).
package app.image.encode;

import java.io.File;

public interface ResourceEncoder {
    boolean encode(Object resource, File file, EncodeOptions options);

    int getEncodeStrategy(EncodeOptions options);
}
