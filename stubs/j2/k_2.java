package j2;

import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Map;

/** Shim: com.bumptech.glide.load.model.LazyHeaders (final), delegating. */
public final class k_2 implements Headers {
    public final LazyHeaders headers;

    public k_2(LazyHeaders headers) {
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }

    @Override
    public String toString() {
        return headers.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Never equal to a bare LazyHeaders, even with the same headers.
        return o instanceof k_2 && headers.equals(((k_2) o).headers);
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }
}
