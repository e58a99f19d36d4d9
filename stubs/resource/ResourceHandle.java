package resource;

import com.bumptech.glide.load.engine.Resource;

/** com.bumptech.glide.load.engine.Resource. */
public interface ResourceHandle<T> extends Resource<T> {
    /** A real Resource seen under this name. */
    static <T> ResourceHandle<T> of(Resource<T> real) {
        if (real instanceof ResourceHandle) {
            return (ResourceHandle<T>) real;
        }
        return new ResourceHandle<T>() {
            public Class<T> getResourceClass() {
                return real.getResourceClass();
            }

            public T get() {
                return real.get();
            }

            public int getSize() {
                return real.getSize();
            }

            public void recycle() {
                real.recycle();
            }
        };
    }
}
