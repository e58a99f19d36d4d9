package j2;

import com.bumptech.glide.load.model.LazyHeaders;

/** Shim: com.bumptech.glide.load.model.LazyHeaders.Builder (a = addHeader(key, value), b = build). */
public final class i_2 {
    public final LazyHeaders.Builder builder = new LazyHeaders.Builder();

    public i_2 a(String key, String value) {
        builder.addHeader(key, value);
        return this;
    }

    public k_2 b() {
        return new k_2(builder.build());
    }
}
