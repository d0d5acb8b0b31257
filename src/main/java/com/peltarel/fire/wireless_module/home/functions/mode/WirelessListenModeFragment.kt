/*
 * Shows the packets a wireless gateway pushes over BLE as a live list of text items. On setup it
 * sends a mode command chosen by the gateway's spec index. It registers itself as a pack listener
 * only after the gateway acks that command and while the view still exists. Each data pack's text
 * is added to the list; the inner adapter tries to parse every item into a WirelessEventBean,
 * colours its RSSI cell by signal level and opens the raw text on click. Tearing down the view
 * unregisters the listener and sends the default pack.
 */
package com.peltarel.fire.wireless_module.home.functions.mode

import android.content.Context
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessEventBean
import com.peltarel.fire.wireless_module.R
import com.peltarel.fire.wireless_module.WirelessDisplayTextFragment
import com.peltarel.fire.wireless_module.ble.WirelessBleManager
import com.peltarel.fire.wireless_module.databinding.WirelessRecyclerItemEventBinding
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.databinding.CcommonFragmentRecyclerBinding
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment
import com.blankj.utilcode.util.GsonUtils
import ble.listener.PacketListener
import app.base.BaseSampleActivity
import app.params.ActivityParams
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import d.j.a.ble.send.PackFactory
import d.j.a.ble.send.PackRequestQueue
import app.chart.line.LevelClassifier
import app.device.command.GatewayCommands
import app.ble.packet.DataPacket
import app.eeprom.WgVersionUtil

class WirelessListenModeFragment :
    BaseGeneralRecyclerFragment<CcommonFragmentRecyclerBinding, CommonViewModel, String>(),
    WirelessBleManager.PackListener {

    companion object {
        private const val TAG = "WirelessListenModeFragment"
        /**
         * Opens this fragment inside IotSimpleActivity, titled with the listen-mode string.
         */
        fun start(cxt: Context) {
            val intent = BaseSampleActivity.Companion.createIntent(
                cxt,
                IotSimpleActivity::class.java,
                ActivityParams(
                    WirelessListenModeFragment::class.java,
                    R.string.wireless_listen_mode,
                    null,
                    null,
                    true
                ),
                null
            )
            cxt.startActivity(intent)
        }
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // Gateways whose spec index is at or above the table's main code get setMeshSwitch with
        // 0x03 or 0x04, which is 0x07; older ones get meshNormal.
        val command: String = if (WgVersionUtil.INSTANCE.getSpecIndex() >= WgVersionUtil.SpecTable.INSTANCE.getMainCode()) {
            GatewayCommands.instance.setMeshSwitch(0x03 or 0x04)
        } else {
            GatewayCommands.instance.meshNormal()
        }
        val packRequest = PackFactory.createPack(command)
        // Start listening for incoming packs only once the gateway acknowledged the command
        PackRequestQueue.INSTANCE.send(packRequest, object : PacketListener<DataPacket>() {
            override fun onResult(response: DataPacket) {
                super.onResult(response)
                // A non-ack response registers nothing. The view check skips registration when the
                // ack arrives after onDestroyView has already removed the listener, which would
                // otherwise leave it attached.
                if (response.isAck && this@WirelessListenModeFragment.view != null) {
                    WirelessBleManager.instance.addPackListener(this@WirelessListenModeFragment)
                }
            }
        })
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        // Pull-to-refresh is off because rows come only from pushed packs, not from a reload.
        setRefreshEnable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering first keeps later packs from being appended to a list whose view is gone.
        WirelessBleManager.instance.removePackListener(this)
        WirelessBleManager.Companion.sendDefaultPack()
    }

    /**
     * Packs that are not data packs, or whose text is null, add no row.
     */
    override fun onReceiveNewPack(parseResult: DataPacket) {
        if (parseResult.isData) {
            val dataStr = parseResult.dataText
            if (dataStr != null) {
                // Each pack becomes one String row, passed with index 0 as a one-element list.
                this.appendRequestData(0, listOf(dataStr))
            }
        }
    }

    override fun getAdapter(): LayoutIdBindingAdapter<out ViewDataBinding, String> {
        return EventAdapter()
    }

    inner class EventAdapter :
        LayoutIdBindingAdapter<WirelessRecyclerItemEventBinding, String>(
            this@WirelessListenModeFragment.requireContext(),
            BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
        ) {

        /**
         * Every row uses the same layout, whatever the position.
         */
        override fun getLayoutId(position: Int): Int? {
            return R.layout.wireless_recycler_item_event
        }

        override fun onBindItemData(
            binding: WirelessRecyclerItemEventBinding,
            item: String,
            holder: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, holder)
            // An item fails to parse when CHECK rejects it or when Gson throws. In both cases the
            // bean is null, and the row binds with no bean and no background colour.
            val bean: WirelessEventBean? = if (WirelessEventBean.CHECK(item)) {
                try {
                    GsonUtils.fromJson(item, WirelessEventBean::class.java)
                } catch (e: Exception) {
                    Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $item----end")
                    Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            if (null != bean) {
                // Background reflects the signal level of the event
                when (LevelClassifier.INSTANCE.classify(bean.dr, bean.power, bean.snr, bean.rssi)) {
                    3 -> binding.tvRSSI.setBackgroundResource(R.color.signal_level_3)
                    2 -> binding.tvRSSI.setBackgroundResource(R.color.signal_level_2)
                    1 -> binding.tvRSSI.setBackgroundResource(R.color.signal_level_1)
                    else -> binding.tvRSSI.setBackgroundResource(0)
                }
            } else {
                // Views are recycled, so every branch sets the background; otherwise a row without
                // a bean could keep the previous row's colour.
                binding.tvRSSI.setBackgroundResource(0)
            }
            binding.bean = bean
        }

        override fun onItemClick2(
            item: String,
            position: Int,
            binding: WirelessRecyclerItemEventBinding
        ) {
            super.onItemClick2(item, position, binding)
            // The raw string is passed rather than the parsed bean, so items that failed to parse
            // can still be opened.
            WirelessDisplayTextFragment.Companion.launch(this@WirelessListenModeFragment.requireActivity(), item, null)
        }

    }
}
