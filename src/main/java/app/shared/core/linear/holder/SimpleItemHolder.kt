package app.shared.core.linear.holder

import android.content.Context
import app.shared.core.linear.LayoutIds
import com.peltarel.fire.common.recycler.holder.BaseViewHolder

/**
 * A row with a name and a value (item_simple_view).
 */
abstract class SimpleItemHolder<T>(context: Context, listener: ItemCallback<T>) : BaseViewHolder<T>(context, listener) {
    override fun getViewLayoutId() = LayoutIds.item_simple_view
}
