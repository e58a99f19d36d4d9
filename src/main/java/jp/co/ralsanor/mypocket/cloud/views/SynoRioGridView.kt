package jp.co.ralsanor.mypocket.cloud.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The file grid of the list, delete and picker screens: a RecyclerView given its layout manager by the screen. */
open class SynoRioGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs)
