/*
 * Binds a TestTypeItem to the simple item row. The name is written into tvName, and the icon id is
 * drawn at the start of that same text view at its intrinsic size. A null item leaves the row
 * unchanged.
 */
package lib.fire.core.common.adapter

import android.content.Context
import app.shared.core.linear.holder.SimpleItemHolder
import com.peltarel.fire.linear.databinding.ItemSimpleViewBinding
import lib.fire.core.common.model.TestTypeItem

/**
 * A settings row: the item's icon before its name.
 */
class TestTypeAdapter(context: Context, listener: ItemCallback<TestTypeItem>) : SimpleItemHolder<TestTypeItem>(context, listener) {
    override fun setDataToView(`object`: TestTypeItem?) {
        if (`object` != null) {
            val binding = dataBinding as ItemSimpleViewBinding
            binding.tvName.text = `object`.name
            binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(`object`.icon, 0, 0, 0)
        }
    }
}
