package loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

/** com.bumptech.glide.load.model.ModelLoader. */
public interface Loader<M, D> extends ModelLoader<M, D> {
    /** A real ModelLoader seen under this name. */
    static <M, D> Loader<M, D> of(ModelLoader<M, D> real) {
        if (real instanceof Loader) {
            return (Loader<M, D>) real;
        }
        return new Loader<M, D>() {
            public LoadData<D> buildLoadData(M model, int width, int height, Options options) {
                return real.buildLoadData(model, width, height, options);
            }

            public boolean handles(M model) {
                return real.handles(model);
            }
        };
    }
}
