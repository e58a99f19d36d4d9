package app.ui.overlay

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item long clicks for a RecyclerView: every attached row gets a long-click listener that reports
 * (recyclerView, adapter position, row view) to [onItemClickListener], whose Boolean answer says
 * whether the long click was consumed (the row's plain clicks stay with d3.a.x). The holder keeps
 * itself in the view's tag 2131362214, so a second lookup reuses it.
 */
class OverlayHolder(val recyclerView: RecyclerView) {
    var onItemClickListener: ((RecyclerView, Int, View) -> Any?)? = null

    init {
        recyclerView.setTag(jp.co.ralsanor.mypocket.cloud.R.id.item_click_tag, this)
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnLongClickListener { row ->
                    val position = recyclerView.getChildViewHolder(row)?.bindingAdapterPosition ?: RecyclerView.NO_POSITION
                    position != RecyclerView.NO_POSITION && onItemClickListener?.invoke(recyclerView, position, row) == true
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnLongClickListener(null)
            }
        })
    }
}
