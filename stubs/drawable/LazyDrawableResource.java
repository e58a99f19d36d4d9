package drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import resource.ResourceHandle;

/** com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource.obtain(resources, bitmapResource). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LazyDrawableResource implements ResourceHandle<BitmapDrawable> {
    // Initializable is not passed on, so LazyBitmapDrawableResource's initialize is never reached
    // through this wrapper, though Glide calls it on Initializable resources.
    private final Resource<BitmapDrawable> real;

    public LazyDrawableResource(Resources resources, ResourceHandle bitmapResource) {
        this.real = LazyBitmapDrawableResource.obtain(resources, (Resource<Bitmap>) bitmapResource);
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return real.getResourceClass();
    }

    @Override
    public BitmapDrawable get() {
        return real.get();
    }

    @Override
    public int getSize() {
        return real.getSize();
    }

    @Override
    public void recycle() {
        real.recycle();
    }
}
