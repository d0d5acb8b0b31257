/*
 * Keeps the session state in waitDataFrom. enterMode waits for a mode reply; 214 then starts an
 * alternation between a device record and an operate result, and 215 or 216 set -1 so that later
 * packets are ignored. Packets arrive in onReceiveNewPack through the WirelessBleManager listener,
 * which is added in initListener and removed in onDestroyView, and parse turns each payload into a
 * JSON object. A record waits in deviceInfo until a final result code labels it, and it is then
 * placed first in the list.
 */
package com.peltarel.fire.wireless_module.home.functions.modeNew

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseSampleActivity
import app.ble.packet.DataPacket
import app.ble.util.BytesUtil
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import app.device.command.GatewayCommands
import app.livedata.LiveDataBus
import app.params.ActivityParams
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import com.blankj.utilcode.util.GsonUtils
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.R
import com.peltarel.fire.sharesystem.databinding.Wg103RecyclerItemDeviceBinding
import com.peltarel.fire.sharesystem.databinding.WgxxFragmentModePointRegBinding
import com.peltarel.fire.sharesystem.model.response.json.wg103.WgxxModeRep
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessOperateResult
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice
import com.peltarel.fire.wireless_module.ble.WirelessBleManager
import d.j.a.ble.send.PackFactory
import d.j.a.ble.send.PackRequestQueue

/**
 * The fixed-point registration mode of a WG101 (mode type 8), opened in IotSimpleActivity. Built
 * like the register modes beside it (Wg103ModeListFragment): entering sends MSWITCH=8; each device
 * that asks to join (its info, then 201) is accepted with MJOIN=1 and listed with its result
 * (204/205/206). Leaving posts EXIT_MODE, on which WgxxModeTypesFragment sends MSWITCH=0.
 */
class Wg101PointRegModeFragment :
    BaseGeneralRecyclerFragment<WgxxFragmentModePointRegBinding, CommonViewModel, WirelessRegDevice>(),
    WirelessBleManager.PackListener {

    /**
     * The value -1 matches no branch in onReceiveNewPack, so packets are dropped until enterMode
     * sets the DATA_FOR_MODE state.
     */
    private var waitDataFrom = -1
    /**
     * Holds the record from the last device packet. It is kept across a 201 reply and cleared once
     * a final result has been listed.
     */
    private var deviceInfo: WirelessRegDevice? = null

    override fun getAdapter(): BaseRecyclerAdapter<WirelessRegDevice> = DeviceAdapter()

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        setRefreshEnable(false)
    }

    override fun initListener() {
        super.initListener()
        WirelessBleManager.instance.addPackListener(this)
        // The button re-runs enterMode, which resets the state to DATA_FOR_MODE even in the middle
        // of a session.
        binding.btn1.setOnClickListener { enterMode() }
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        enterMode()
    }

    private fun enterMode() {
        binding.tvTip.text = "当前状态：进入模式中..."
        waitDataFrom = Wg103ModeListFragment.DATA_FOR_MODE
        send(GatewayCommands.instance.setMeshSwitch(8))
    }

    private fun send(cmd: String) {
        val pack = PackFactory.createPack(cmd)
        pack.isValid = false
        PackRequestQueue.INSTANCE.send(pack, null)
    }

    private fun <T> parse(parseResult: DataPacket, type: Class<T>, check: ((String) -> Boolean)?): T? {
        val data = parseResult.payload
        // A missing payload, or one shorter than 10 bytes, gives null. So does text that fails the
        // optional check or that Gson cannot parse; callers then leave the state as it was, except
        // in DATA_FOR_DEVICE.
        if (data == null || data.size < 10) return null
        // Leading and trailing CR and LF are trimmed so that the check and Gson see the bare JSON
        // text.
        val json = BytesUtil.toText(data, Charsets.UTF_8).trim('\r', '\n')
        if (check != null && !check(json)) return null
        return try {
            GsonUtils.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }

    override fun onReceiveNewPack(parseResult: DataPacket) {
        if (!parseResult.isData) return
        when (waitDataFrom) {
            Wg103ModeListFragment.DATA_FOR_MODE -> parse(parseResult, WgxxModeRep::class.java, WgxxModeRep.CHECK)?.let {
                // Codes other than 214, 215 and 216 change nothing, so the fragment keeps waiting
                // for a mode reply.
                when (it.code) {
                    214 -> {
                        waitDataFrom = Wg103ModeListFragment.DATA_FOR_DEVICE
                        binding.tvTip.text = "当前状态：进入模式成功"
                    }
                    215 -> {
                        waitDataFrom = -1
                        binding.tvTip.text = "当前状态：进入模式失败"
                    }
                    216 -> {
                        waitDataFrom = -1
                        binding.tvTip.text = "当前状态：超时退出"
                    }
                }
            }
            Wg103ModeListFragment.DATA_FOR_DEVICE -> {
                // The state advances even when parsing fails, so deviceInfo then keeps its earlier
                // value, which may be null.
                parse(parseResult, WirelessRegDevice::class.java, null)?.let { deviceInfo = it }
                waitDataFrom = Wg103ModeListFragment.DATA_FOR_AGREE_APPLY_OR_RESULT
            }
            Wg103ModeListFragment.DATA_FOR_AGREE_APPLY_OR_RESULT ->
                parse(parseResult, WirelessOperateResult::class.java, WirelessOperateResult.CHECK)?.let {
                    // This is set before the code is examined, so every parsed result, 201
                    // included, sends the state back to DATA_FOR_DEVICE.
                    waitDataFrom = Wg103ModeListFragment.DATA_FOR_DEVICE
                    val result = when (it.code) {
                        201 -> {
                            // A 201 reply accepts the device with a join command of 1. Because let
                            // is inline, the return leaves the whole method, so deviceInfo is kept
                            // and nothing is listed.
                            send(GatewayCommands.instance.setMeshJoin(1))
                            return
                        }
                        204 -> "成功"
                        206 -> "重复注册"
                        else -> "失败"
                    }
                    // If no record was parsed, the result is dropped. Otherwise a 205, for
                    // example, marks the device with the failure label and puts it at position 0,
                    // newest first.
                    deviceInfo?.let { device ->
                        device.resultStr = result
                        appendItemData(0, device)
                    }
                    deviceInfo = null
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WirelessBleManager.instance.removePackListener(this)
        // Posts 1 on the EXIT_MODE channel whatever state the session reached, even if the mode
        // reply never came.
        LiveDataBus.getInstance().getOrCreate(Wg103ModeListFragment.EXIT_MODE, Int::class.javaObjectType).postValue(1)
    }

    inner class DeviceAdapter : LayoutIdBindingAdapter<Wg103RecyclerItemDeviceBinding, WirelessRegDevice>(
        requireContext(), BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
    ) {
        override fun getLayoutId(viewType: Int): Int? = R.layout.wg103_recycler_item_device

        override fun onBindItemData(binding: Wg103RecyclerItemDeviceBinding, item: WirelessRegDevice, holder: RecyclerView.ViewHolder?) {
            super.onBindItemData(binding, item, holder)
            binding.setBean(item)
        }
    }

    companion object {
        fun launch(cxt: Context) {
            val params = ActivityParams(Wg101PointRegModeFragment::class.java, null, "定点注册模式", null, true)
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, params, null))
        }
    }
}
