// Shim: com.bumptech.glide.load.engine.Resource (get() = the resource) under the name the files use.
package app.image.resource;

public interface ResourceReference {
    Object get();
}
