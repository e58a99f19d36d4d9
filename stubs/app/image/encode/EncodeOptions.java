// Shim: com.bumptech.glide.load.Options under the name the files use (Glide's is final: wrapped).
package app.image.encode;

import com.bumptech.glide.load.Options;

public final class EncodeOptions {
    public final Options options;

    public EncodeOptions(Options options) {
        this.options = options;
    }
}
