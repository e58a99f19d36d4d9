package loader;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** com.bumptech.glide.load.model.MultiModelLoaderFactory: build(modelClass, dataClass). */
public final class LoaderRegistry {
    public final MultiModelLoaderFactory real;

    public LoaderRegistry(MultiModelLoaderFactory real) {
        this.real = real;
    }

    public <M, D> Loader<M, D> build(Class<M> modelClass, Class<D> dataClass) {
        return Loader.of(real.build(modelClass, dataClass));
    }
}
