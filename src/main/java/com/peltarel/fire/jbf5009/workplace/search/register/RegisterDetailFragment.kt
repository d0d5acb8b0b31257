/*
 * Shows the registered devices and the total device count. loadDevices shows the loading state and
 * asks DeviceController for the registered devices, both on first visit and on pull-to-refresh.
 * The reply arrives as a DevicesEvent through EventBus while the fragment is between onStart and
 * onStop. It replaces the list and updates tvDeviceNum.
 */
package com.peltarel.fire.jbf5009.workplace.search.register

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.common.listview.base.BaseMvvmRecyclerFragment
import com.peltarel.fire.jbf5009.R
import com.peltarel.fire.jbf5009.databinding.FragmentRegisterInfoBinding
import com.peltarel.fire.jbf5009.databinding.LayItemRegDeviceListBinding
import core.app.shared.device.DeviceController
import core.app.shared.device.event.DevicesEvent
import core.app.shared.protocol.codec.device.DeviceTypeNames
import core.app.shared.protocol.codec.device.history.content.HistoryAlarmContent
import core.app.shared.ui.list.holder.BaseViewHolder
import core.app.shared.ui.list.holder.BindingViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegisterDetailFragment : BaseMvvmRecyclerFragment<FragmentRegisterInfoBinding, HistoryAlarmContent.DeviceItem, Base_ViewModel<Any,*>>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_register_info
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        loadDevices()
    }

    /**
     * Does not call the base implementation, so a refresh only re-sends the device query.
     */
    override fun onPullRefresh() {
        loadDevices()
    }

    override fun getRecyclerView(): RecyclerView {
        return viewDataBinding.recyclerView
    }

    override fun createItemView(cxt: Context, listener: BaseViewHolder.ItemCallback<HistoryAlarmContent.DeviceItem>): BaseViewHolder<HistoryAlarmContent.DeviceItem>? {
        return DeviceAdapter(mContext!!,listener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DevicesEvent) {
        stopRefreshing()

        // The list is cleared on every event, so each reply replaces what is shown rather than
        // extending it.
        adapter?.apply {  clearItems() }
        val devices = event.devices
        val dataSet = mutableListOf<HistoryAlarmContent.DeviceItem>()
        var total = 0
        // The size check keeps the do-while from reading index 0 of an empty collection. With no
        // entries the list stays empty and the total shows 0.
        devices.takeIf { it.size() > 0 }?.run {

            val count = size()
            var i = 0
            do {
                val device = valueAt(i)
                val id = device.id
                // The total sums each device's count, not the number of entries: entries with
                // counts 3 and 5 give two rows and a total of 8.
                total += device.count
                // The key at each index is stored together with its device in the DeviceItem.
                dataSet.add(HistoryAlarmContent.DeviceItem(keyAt(i), device))
                i++
            } while (i < count)

        }

        adapter?.addItems(dataSet)

        viewDataBinding.tvDeviceNum.text = "$total"
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun loadDevices() {
        showLoading(true)
        DeviceController.instance.queryRegisteredDevices()
    }

    /**
     * Row holder that passes clicks on to the fragment's item listener after the base click
     * handling.
     */
    class DeviceAdapter(cxt: Context, var listener: BaseViewHolder.ItemCallback<HistoryAlarmContent.DeviceItem>?): BindingViewHolder<LayItemRegDeviceListBinding, HistoryAlarmContent.DeviceItem>(cxt){
        override fun getViewLayoutId(): Int {
            return R.layout.lay_item_reg_device_list
        }

        override fun onClick(v: View?, data: HistoryAlarmContent.DeviceItem?) {
            super.onClick(v, data)
            listener?.onItemClick(data)
        }

        override fun setDataToView(data: HistoryAlarmContent.DeviceItem?) {
           data?.let {
                   it?.run {
                       val type = DeviceTypeNames.instance.typeNames[type]

                       // A type with no entry in typeNames falls back to a label with the raw type
                       // number appended.
                       getDataBinding().tvDevType.text = type ?: "未定义类型，${this.type}"
                       getDataBinding().tvNum.text = "${device.count}"
                       getDataBinding().tvAddr.text = "${device.addr}"
                   }

           }
        }
    }
}
