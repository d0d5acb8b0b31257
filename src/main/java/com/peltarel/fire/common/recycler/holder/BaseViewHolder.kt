package com.peltarel.fire.common.recycler.holder

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A list row that is its own view: it inflates its layout (getViewLayoutId, 0 for none) into
 * itself, shows the item given to bind, and reports a tap on the row with that item.
 */
abstract class BaseViewHolder<T>(context: Context, val listener: ItemCallback<T>?) : FrameLayout(context) {

    interface ItemCallback<T> {
        fun onItemClick(item: T)
    }

    val dataBinding: ViewDataBinding? =
        if (getViewLayoutId() == 0) null
        else DataBindingUtil.inflate(LayoutInflater.from(context), getViewLayoutId(), this, true)

    var data: T? = null

    init {
        setOnClickListener { data?.let { listener?.onItemClick(it) } }
    }

    abstract fun getViewLayoutId(): Int

    abstract fun setDataToView(`object`: T?)

    open fun bind(position: Int, data: T) {
        this.data = data
        setDataToView(data)
    }
}
