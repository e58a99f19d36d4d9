package v2;

import com.bumptech.glide.load.Option;

/** Shim: com.bumptech.glide.request.BaseRequestOptions, as the files use it (r = set(option, value)). */
public interface a {
    @SuppressWarnings("rawtypes")
    a r(Option option, Object value);
}
