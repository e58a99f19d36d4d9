package v2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Shim: com.bumptech.glide.request.RequestListener. a = onLoadFailed(e, target), b = onResourceReady(resource,
 * dataSource as its ordinal, model). Both return false, so Glide goes on to set the result on the target.
 */
public interface e_2 extends RequestListener<Object> {
    void a(GlideException e, w2.d_2 target);

    void b(Object resource, int dataSource, Object model);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        a(e, new w2.d_2(target));
        return false;
    }

    @Override
    default boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource,
            boolean isFirstResource) {
        b(resource, dataSource.ordinal() + 1, model);
        return false;
    }
}
