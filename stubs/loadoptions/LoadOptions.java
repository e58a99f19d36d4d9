package loadoptions;

import com.bumptech.glide.load.Options;

/** com.bumptech.glide.load.Options (a final class, held). */
public final class LoadOptions {
    public final Options options;

    public LoadOptions(Options options) {
        this.options = options;
    }
}
