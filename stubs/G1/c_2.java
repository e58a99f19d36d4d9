package G1;

import android.graphics.Bitmap;

/**
 * Stand-in for the bitmap pool shape of Glide's BitmapPoolAdapter as R8 merged it into StyleHelper:
 * e = get, h = getDirty, i = put.
 */
public interface c_2 {
    Bitmap e(int width, int height, Bitmap.Config config);

    Bitmap h(int width, int height, Bitmap.Config config);

    void i(Bitmap bitmap);
}
