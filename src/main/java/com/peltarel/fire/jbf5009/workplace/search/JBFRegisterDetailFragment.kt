/*
 * Asks the device for its registered devices and shows one row per device type, with that type's
 * count and address codes, plus a grand total. initDataAfterWidget sends the request once through
 * CommandSender.sendInit. The reply arrives as a RegisteredDeviceHolder on "Event_RegisterDevice".
 * The observer walks regDevices by keyAt and valueAt, calls flushRange on each entry before
 * reading its count, wraps the key and info into a DeviceEntry, appends the rows and writes the
 * summed count. The adapter maps each key to a type name through FaultCodeTable.codes.
 */
package com.peltarel.fire.jbf5009.workplace.search

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.alarm.model.RegisteredDeviceHolder
import app.base.BaseSampleActivity
import app.params.ActivityParams
import app.core.CommandSender
import app.core.LayoutIds
import app.device.protocol.parse.ProtocolParser.DeviceEntry
import app.firealarm.protocol.FaultCodeTable
import app.livedata.share.ObservableBus
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import com.peltarel.fire.jbf5009.databinding.JbfFragmentRegisterInfoBinding
import com.peltarel.fire.jbf5009.databinding.LayItemRegDeviceListBinding
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment

class JBFRegisterDetailFragment :
    BaseGeneralRecyclerFragment<JbfFragmentRegisterInfoBinding, CommonViewModel, DeviceEntry>() {

    companion object {
        private const val TAG = "JBFRegisterDetailFragment"
        fun launch(cxt: Context) {
            val params =
                ActivityParams(
                    JBFRegisterDetailFragment::class.java,
                    null,
                    "注册地址",
                    null,
                    true
                )
            val intent = BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, params, null)
            cxt.startActivity(intent)
        }
    }

    override fun getAdapter(): BaseRecyclerAdapter<DeviceEntry> = RegisterDetailAdapter()

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // The request goes out only here; this screen has no refresh or paging path that sends it
        // again.
        CommandSender.INSTANCE.sendInit()

    }

    override fun initListener() {
        super.initListener()
        ObservableBus.getInstance().getObservable("Event_RegisterDevice", RegisteredDeviceHolder::class.java)
            .observe(this,
                { holder ->
                    val regDevices = holder.regDevices
                    val list = mutableListOf<DeviceEntry>()
                    var total = 0
                    // keyAt and valueAt with the same i pair each type index with its device info.
                    for (i in 0 until regDevices.size()) {
                        val devInfo = regDevices.valueAt(i)
                        // Runs before count is read, so each count reflects the state after
                        // flushRange.
                        devInfo.flushRange()
                        // For example, two types with counts 3 and 5 give a total of 8.
                        total += devInfo.count
                        val index = regDevices.keyAt(i)
                        list.add(
                            DeviceEntry(
                                index,
                                devInfo
                            )
                        )
                    }
                    appendRequestData(list)
                    // total is local to this event, so the label shows only the devices in the
                    // latest reply.
                    binding.tvDeviceNum.text = total.toString()
                }
            )

    }

    inner class RegisterDetailAdapter :
        LayoutIdBindingAdapter<LayItemRegDeviceListBinding, DeviceEntry>(
            requireContext(),
            BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
        ) {

        override fun getLayoutId(viewType: Int): Int? = LayoutIds.lay_item_reg_device_list

        override fun onBindItemData(
            binding: LayItemRegDeviceListBinding,
            item: DeviceEntry,
            holder: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, holder)
            // A key missing from the table falls back to a label with the raw number, so index 99
            // shows "未定义类型，99".
            var type = FaultCodeTable.codes[item.index]
            if (type == null) {
                type = "未定义类型，" + item.index
            }
            binding.tvDevType.text = type
            binding.tvNum.text = item.devInfo.count.toString()
            // The joined codes are converted with toString before display.
            binding.tvAddr.text = item.devInfo.joinCodes().toString()

        }

        override fun onItemClick2(item: DeviceEntry, position: Int, viewBinding: LayItemRegDeviceListBinding) {
            // Tapping a row does nothing beyond the base behaviour.
            super.onItemClick2(item, position, viewBinding)
        }

    }
}
