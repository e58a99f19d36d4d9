package loader;

import android.content.res.Resources;
import com.bumptech.glide.load.model.ModelLoader;

/** com.bumptech.glide.load.model.ResourceLoader (resource id to the Uri loader). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ResourceLoader extends com.bumptech.glide.load.model.ResourceLoader<Object>
        implements Loader<Integer, Object> {
    public ResourceLoader(Resources resources, Loader uriLoader) {
        super(resources, (ModelLoader) uriLoader);
    }
}
