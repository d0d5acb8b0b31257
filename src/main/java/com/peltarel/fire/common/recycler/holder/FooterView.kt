package com.peltarel.fire.common.recycler.holder

import android.content.Context

/**
 * The row after the last item of a list shown with a footer; it has no content of its own.
 */
class FooterView(context: Context) : BaseViewHolder<ListItem>(context, null) {
    override fun getViewLayoutId() = 0

    override fun setDataToView(`object`: ListItem?) {
    }
}
