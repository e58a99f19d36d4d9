package app.media.local

import android.content.Context

/** Where a label is attached from: the screen whose context shows the outcome. */
interface LabelTarget {
    val context: Context
}
