/*
 * Shows the history data page as a recycler list of HistoryDataVm rows. The base recycler fragment
 * asks createAdapter for the row holder, and HistoryDataAdapter binds each row to the
 * custom_item_history layout.
 */
package com.open.jack.wireless_model.home

import android.content.Context
import com.fire.app.common.recycler.adapter.BaseViewHolder
import com.fire.app.common.recycler.adapter.BindingViewHolder
import com.peltarel.fire.common.base.recycler.GeneralBackMvvmRecyclerFragment
import com.open.jack.wireless_model.R
import com.open.jack.wireless_model.databinding.CustomItemHistoryBinding
import com.open.jack.wireless_model.databinding.WirelessFragmentHistoryDataLayoutBinding
import com.open.jack.wireless_model.vm.item.HistoryDataVm

class WirelessHistoryDataFragment :
    GeneralBackMvvmRecyclerFragment<WirelessFragmentHistoryDataLayoutBinding, HistoryDataVm>() {
    override fun getLayoutId(): Int {
        return R.layout.wireless_fragment_history_data_layout
    }

    override fun initView() {
        super.initView()
        setBackVisible(false)
    }

    /**
     * The base recycler fragment calls this to get the holder that inflates and fills each history
     * row.
     */
    override fun createAdapter(
        cxt: Context,
        listener: BaseViewHolder.ItemCallback<HistoryDataVm>
    ): BaseViewHolder<HistoryDataVm> {
        return HistoryDataAdapter(cxt, listener)
    }

    /**
     * Being an inner class lets the holder reach the fragment's members; only the context is
     * passed on to BindingViewHolder.
     */
    inner class HistoryDataAdapter(
        context: Context,
        listener: BaseViewHolder.ItemCallback<HistoryDataVm>
    ) : BindingViewHolder<CustomItemHistoryBinding, HistoryDataVm>(context) {

        override fun getViewLayoutId(): Int {
            return R.layout.custom_item_history
        }

        override fun setDataToView(item: HistoryDataVm?) {
            TODO("Not yet implemented")
        }
    }
}
