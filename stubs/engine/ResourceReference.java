package engine;

/** com.bumptech.glide.load.engine.Resource. */
public interface ResourceReference extends com.bumptech.glide.load.engine.Resource<Object> {
}
