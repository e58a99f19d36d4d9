package U3;

import android.content.Context;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Shim: com.google.android.material.shape.ShapeAppearanceModel under its obfuscated name (wrapping
 * the real model): a(context, shapeAppearanceResId, overlayResId) = builder(...), whose e() =
 * build().
 */
public final class j {
    public final ShapeAppearanceModel model;

    public j(ShapeAppearanceModel model) {
        this.model = model;
    }

    public static Builder a(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId) {
        return new Builder(ShapeAppearanceModel.builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId));
    }

    /** ShapeAppearanceModel.Builder under the files' calls. */
    public static final class Builder {
        public final ShapeAppearanceModel.Builder builder;

        Builder(ShapeAppearanceModel.Builder builder) {
            this.builder = builder;
        }

        public j e() {
            return new j(builder.build());
        }
    }
}
