package loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** com.bumptech.glide.load.model.ModelLoaderFactory: buildLoader = build (teardown does nothing, as in Glide's own factories). */
public interface LoaderFactory<M, D> extends ModelLoaderFactory<M, D> {
    Loader<M, D> buildLoader(LoaderRegistry registry);

    @Override
    default ModelLoader<M, D> build(MultiModelLoaderFactory factory) {
        return buildLoader(new LoaderRegistry(factory));
    }

    @Override
    default void teardown() {
    }
}
