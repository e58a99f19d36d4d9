@file:JvmName("Cues")

package z0

import android.graphics.Bitmap
import android.text.Layout
import androidx.media3.common.text.Cue

/**
 * Shim: the Cue constructor with all 17 fields (private in media3), called by the files as `z0.b_2(...)`;
 * builds the real Cue with the real Cue.Builder.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun b_2(
    text: CharSequence?, textAlignment: Layout.Alignment?, multiRowAlignment: Layout.Alignment?, bitmap: Bitmap?,
    line: Float, lineType: Int, lineAnchor: Int, position: Float, positionAnchor: Int, textSizeType: Int,
    textSize: Float, size: Float, bitmapHeight: Float, windowColorSet: Boolean, windowColor: Int,
    verticalType: Int, shearDegrees: Float,
): Cue {
    val builder = Cue.Builder()
        .setTextAlignment(textAlignment)
        .setMultiRowAlignment(multiRowAlignment)
        .setLine(line, lineType)
        .setLineAnchor(lineAnchor)
        .setPosition(position)
        .setPositionAnchor(positionAnchor)
        .setTextSize(textSize, textSizeType)
        .setSize(size)
        .setBitmapHeight(bitmapHeight)
        .setVerticalType(verticalType)
        .setShearDegrees(shearDegrees)
    if (text != null) builder.setText(text)
    if (bitmap != null) builder.setBitmap(bitmap)
    // If windowColorSet is false, windowColor is dropped and the Cue keeps the builder's black;
    // the real constructor stores it.
    if (windowColorSet) builder.setWindowColor(windowColor)
    return builder.build()
}
