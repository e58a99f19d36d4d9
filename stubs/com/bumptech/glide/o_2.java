package com.bumptech.glide;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

/** Shim: com.bumptech.glide.RequestManager (l = as(Class); F = the options of asGif()). */
public final class o_2 {
    /** RequestManager's DECODE_TYPE_GIF: decode as GifDrawable, locked. */
    public static final RequestOptions F = RequestOptions.decodeTypeOf(GifDrawable.class).lock();

    public final RequestManager manager;

    public o_2(RequestManager manager) {
        this.manager = manager;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public m_2 l(Class resourceClass) {
        return new m_2(resourceClass, manager.as(resourceClass));
    }
}
