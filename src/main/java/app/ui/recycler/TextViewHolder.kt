/*
 * Binds one row of a RecyclerView list: the row's first child is its TextView, and a click
 * anywhere on the row reports the row's position to the adapter.
 */
package app.ui.recycler

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TextViewHolder(
        itemView: View,
        /**
         * 持有{@link TextAdapter}的引用，点击时回调{@link TextAdapter#onItemClick(int)}
         */
        private val adapter: TextAdapter
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    val textView: TextView

    init {
        itemView.setOnClickListener(this)
        // The row view must be a ViewGroup whose first child is a TextView, or these casts throw.
        textView = (itemView as ViewGroup).getChildAt(0) as TextView
    }

    override fun onClick(view: View) {
        adapter.onItemClick(adapterPosition)
    }
}
