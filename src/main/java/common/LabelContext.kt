package common

import android.content.Context
import app.media.local.LabelTarget

/** A LabelTarget for the label picker: the picker's context. */
class LabelContext(override val context: Context) : LabelTarget
