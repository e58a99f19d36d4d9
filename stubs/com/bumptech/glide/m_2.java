package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Shim: com.bumptech.glide.RequestBuilder. Built as a copy of the real builder (RequestBuilder's own
 * copy constructor), so Glide runs it as its own. Members: H = load(Object), G = load(Integer),
 * a = apply, r = set (v2.a), t = dontTransform, F = listener, D = into(ImageView).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class m_2 extends RequestBuilder<Object> implements v2.a {
    public m_2(Class transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    public m_2 H(Object model) {
        return (m_2) load(model);
    }

    public m_2 G(int resourceId) {
        return (m_2) load(Integer.valueOf(resourceId));
    }

    public m_2 a(BaseRequestOptions<?> options) {
        return (m_2) apply(options);
    }

    @Override
    public v2.a r(Option option, Object value) {
        return (m_2) set(option, value);
    }

    public m_2 t() {
        return (m_2) dontTransform();
    }

    public m_2 F(RequestListener listener) {
        return (m_2) listener(listener);
    }

    public void D(ImageView view) {
        into(view);
    }
}
