package j2;

import com.bumptech.glide.load.model.GlideUrl;

/** Shim: com.bumptech.glide.load.model.GlideUrl(url, headers). */
public class g_2 extends GlideUrl {
    public g_2(String url, k_2 headers) {
        super(url, headers);
    }
}
