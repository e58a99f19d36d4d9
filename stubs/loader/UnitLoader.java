package loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.UnitModelLoader;

/** com.bumptech.glide.load.model.UnitModelLoader.getInstance(). */
public enum UnitLoader implements Loader<Object, Object> {
    INSTANCE;

    @Override
    public LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        return UnitModelLoader.getInstance().buildLoadData(model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        return UnitModelLoader.getInstance().handles(model);
    }
}
