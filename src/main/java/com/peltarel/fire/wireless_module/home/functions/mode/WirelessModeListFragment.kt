/*
 * Lets the user put a BLE wireless gateway into one of four mesh join or part modes and lists the
 * device results that come back. start() opens the screen with a mode code, and initBundle()
 * stores it before initWidget() and sendCmd() read it. sendCmd() sends the mode command and, once
 * the gateway acks, subscribes this screen to WirelessBleManager packets. onReceiveNewPack() first
 * keeps a parsed device in deviceInfo; a later result packet then either opens the confirm dialog
 * or appends deviceInfo with a result string and clears it. onDestroyView() unsubscribes and sends
 * the manager's default pack.
 */
package com.peltarel.fire.wireless_module.home.functions.mode

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.wireless_module.ble.WirelessBleManager
import com.peltarel.fire.wireless_module.databinding.DlgDeviceInfoBinding
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentModeBinding
import com.peltarel.fire.wireless_module.databinding.WirelessRecyclerItemDeviceBinding
import com.peltarel.fire.wireless_module.model.json.WirelessOperateResult
import com.peltarel.fire.wireless_module.model.json.WirelessRegDevice
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment
import com.afollestad.materialdialogs.callbacks.onShow
import app.base.BaseSampleActivity
import app.params.ActivityParams
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.ble.util.BytesUtil
import ble.listener.PacketListener
import app.ble.packet.DataPacket
import app.device.command.GatewayCommands
import lib.iot.wireless.module.R
import d.j.a.ble.send.PackFactory
import d.j.a.ble.send.PackRequestQueue
import com.blankj.utilcode.util.GsonUtils

/**
 * 注册、取消注册、连续注册、连续取消注册
 */
class WirelessModeListFragment : BaseGeneralRecyclerFragment<WirelessFragmentModeBinding, CommonViewModel, WirelessRegDevice>(), WirelessBleManager.PackListener {

    companion object {
        private const val TAG = "WirelessModeListFragment"
        const val MODE_SINGLE_REGISTER = 1
        const val MODE_SINGLE_UNREGISTER = 2
        const val MODE_MULTI_REGISTER = 3
        const val MODE_MULTI_UNREGISTER = 4

        /**
         * Passes the mode under "BUNDLE_KEY0", the key initBundle() reads, and hosts this fragment
         * inside IotSimpleActivity.
         */
        fun start(cxt: Context, requestCode: Int, mode: Int) {
            val cls = WirelessModeListFragment::class.java
            val activityParams = ActivityParams(cls, requestCode, null, null, true)
            val bundle = Bundle()
            bundle.putInt("BUNDLE_KEY0", mode)
            val intent = BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, activityParams, bundle)
            cxt.startActivity(intent)
        }
    }

    /**
     * Bundle.getInt returns 0 when the key is absent, and 0 matches none of the MODE_ constants,
     * so the button is hidden and sendCmd() sends nothing.
     */
    private var mode: Int? = null

    override fun initBundle(bundle: Bundle) {
        super.initBundle(bundle)
        mode = bundle.getInt("BUNDLE_KEY0")
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        sendCmd()
    }

    override fun initListener() {
        super.initListener()
        // Re-sends the current mode's command; the button is visible only in the two single modes.
        binding.btn1.setOnClickListener {
            sendCmd(true)
        }
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        setRefreshEnable(false)

        when (mode) {
            MODE_SINGLE_REGISTER -> {
                binding.btn1.text = "进入单次注册模式"
            }
            MODE_SINGLE_UNREGISTER -> {
                binding.btn1.text = "进入单次注销模式"
            }
            else -> {
                binding.btn1.visibility = View.GONE
            }
        }
    }


    override fun getAdapter(): LayoutIdBindingAdapter<out ViewDataBinding, WirelessRegDevice> {
        return DeviceAdapter()
    }

    inner class DeviceAdapter : LayoutIdBindingAdapter<WirelessRecyclerItemDeviceBinding, WirelessRegDevice>(
        requireContext(),
        BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
    ) {

        override fun getLayoutId(position: Int): Int? {
            return R.layout.wireless_recycler_item_device
        }

        override fun onBindItemData(binding: WirelessRecyclerItemDeviceBinding, item: WirelessRegDevice, holder: RecyclerView.ViewHolder?) {
            super.onBindItemData(binding, item, holder)
            binding.bean = item
        }
    }

    /**
     * Single modes pass 0 and continuous modes pass 1 to the same GatewayCommands builder, so
     * MODE_MULTI_UNREGISTER, for example, sends setMeshPart(1).
     */
    private fun sendCmd(isContinuous: Boolean = false) {
        // Assigned inside the when and captured by the ack callback, so the toast shown matches
        // the command that was sent.
        var tips = ""
        val cmd: String? = when (mode) {
            MODE_SINGLE_REGISTER -> {
                tips = "已进入单次注册模式"
                GatewayCommands.instance.setMeshJoin(0)
            }
            MODE_SINGLE_UNREGISTER -> {
                tips = "已进入单次注销模式"
                GatewayCommands.instance.setMeshPart(0)
            }
            MODE_MULTI_REGISTER -> {
                tips = "已进入连续注册模式"
                GatewayCommands.instance.setMeshJoin(1)
            }
            MODE_MULTI_UNREGISTER -> {
                tips = "已进入连续注销模式"
                GatewayCommands.instance.setMeshPart(1)
            }
            else -> null
        }
        cmd?.let {
            PackRequestQueue.INSTANCE.send(PackFactory.createPack(cmd),
                object : PacketListener<DataPacket>() {
                    override fun onResult(result: DataPacket) {
                        super.onResult(result)
                        // Checking view skips the toast and the subscription when the ack arrives
                        // after the view has been destroyed; without the ack the screen never
                        // receives device packets.
                        if (result.isAck() && this@WirelessModeListFragment.view != null) {
                            ToastUtils.showShort(tips)
                            val manager = WirelessBleManager.instance
                            manager.addPackListener(this@WirelessModeListFragment)
                        }
                    }
                })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, even if no ack ever arrived and the listener was never
        // added.
        WirelessBleManager.instance.removePackListener(this)
        WirelessBleManager.Companion.sendDefaultPack()
    }

    /**
     * Carries state between packets: a device packet fills it and a later result packet consumes
     * and clears it, so results only pair correctly when the device packet comes first.
     */
    var deviceInfo: WirelessRegDevice? = null

    // 返回(状态, 对象)：0 解析成功，1 解析异常，2 数据不完整或校验未通过；数据为空时返回 null
    private inline fun <reified T> parseJsonBean(data: ByteArray?, check: (String) -> Boolean): Pair<Int, T?>? {
        if (data == null) {
            return null
        }
        var result = Pair<Int, T?>(2, null)
        if (data.size >= 10) {
            // The CR and LF are trimmed before check sees the text, so line-terminated payloads
            // are judged by their JSON content alone.
            val json = BytesUtil.toText(data, Charsets.UTF_8).trim('\r', '\n')
            if (check(json)) {
                result = try {
                    // T is reified, so T::class.java is the real target class here and needs no
                    // class argument.
                    Pair<Int, T?>(0, GsonUtils.fromJson(json, T::class.java))
                } catch (e: Exception) {
                    Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $json----end")
                    Log.d("IotJsonUtil", "getJsonBean ex: " + e.localizedMessage)
                    e.printStackTrace()
                    Pair<Int, T?>(1, null)
                }
            }
        }
        return result
    }

    override fun onReceiveNewPack(parseResult: DataPacket) {
        // Only data packets are parsed; acks and other packet kinds are ignored here.
        if (parseResult.isData()) {
            // 1、先解析json
            val regDevice = parseJsonBean<WirelessRegDevice>(parseResult.payload, WirelessRegDevice.CHECK)
            // A null result only means the payload itself was null, and in that case neither
            // parser runs.
            if (regDevice != null) {
                // Any status other than 0, whether 1 (the device parse threw) or 2 (too short or
                // the check failed), falls through to parsing the same bytes as an operation
                // result.
                if (regDevice.first == 0) {
                    // 用于记录注册结果
                    deviceInfo = regDevice.second
                } else {
                    // 其他消息回复通知解析
                    val jsonResult = parseJsonBean<WirelessOperateResult>(parseResult.payload, WirelessOperateResult.CHECK)
                    if (jsonResult != null && jsonResult.first == 0) {
                        // Codes outside 201 to 208, and a null parsed object, match no branch and
                        // change nothing.
                        when (jsonResult.second?.code) {
                            201 -> {
                                // 注册
                                applyRegOrUn(201)
                            }
                            202 -> {
                                // 注销
                                applyRegOrUn(202)
                            }
                            203 -> {
                                // Codes 203 to 208 all follow one pattern: show a toast, append
                                // deviceInfo (if any) at position 0 with a branch-specific
                                // resultStr, then clear it so the next result cannot reuse the
                                // device.
                                ToastUtils.showShort("psn错误")
                                deviceInfo?.let {
                                    it.resultStr = "失败"
                                    appendItemData(0, it)
                                }
                                deviceInfo = null
                            }
                            204 -> {
                                ToastUtils.showShort("注册成功")
                                deviceInfo?.let {
                                    it.resultStr = "成功"
                                    appendItemData(0, it)
                                }
                                deviceInfo = null
                            }
                            205 -> {
                                ToastUtils.showShort("注册失败")
                                deviceInfo?.let {
                                    it.resultStr = "失败"
                                    appendItemData(0, it)
                                }
                                deviceInfo = null
                            }
                            206 -> {
                                // With no pending device the template prints "null" for the psn,
                                // and nothing is appended.
                                ToastUtils.showShort("${deviceInfo?.psn}重复注册")
                                deviceInfo?.let {
                                    it.resultStr = "重复注册"
                                    appendItemData(0, it)
                                }
                                deviceInfo = null
                            }
                            207 -> {
                                ToastUtils.showShort("注销成功")
                                deviceInfo?.let {
                                    it.resultStr = "成功"
                                    appendItemData(0, it)
                                }
                                deviceInfo = null
                            }
                            208 -> {
                                ToastUtils.showShort("注销失败")
                                deviceInfo?.let {
                                    it.resultStr = "失败"
                                    appendItemData(0, it)
                                }
                                deviceInfo = null
                            }
                        }
                    }
                }
            }
        }
    }

    private fun applyRegOrUn(code: Int) {
        // Inflated fresh on each call, so each 201 or 202 code opens its own dialog instance.
        val dialog = DlgDeviceInfoBinding.inflate(mInflater)
        val ad = MaterialDialog(requireContext())
        // Non-cancelable, so the dialog closes only through the two buttons, and each button
        // settles or sends for deviceInfo.
        ad.cancelable(false)
        ad.customView(view = dialog.root)
        ad.show()
        ad.onShow { cl ->
            dialog.bean = deviceInfo
            val view = cl.getCustomView()
            // The `!!` throws if the custom layout lacks these ids.
            view.findViewById<View>(R.id.btnCancel)!!.setOnClickListener {
                deviceInfo?.let {
                    it.resultStr = "已取消"
                    appendItemData(0, it)
                }
                deviceInfo = null
                ad.cancel()
            }
            view.findViewById<View>(R.id.btnSure)!!.setOnClickListener {
                // Any code other than 201 or 202 leaves cmd null; nothing is sent, but the dialog
                // still closes.
                var cmd: String? = null
                when (code) {
                    201 -> {
                        // 注册
                        cmd = GatewayCommands.instance.meshJoin()
                    }
                    202 -> {
                        // 注销
                        cmd = GatewayCommands.instance.meshPart()
                    }
                }
                cmd?.let {
                    val sendPack = PackFactory.createPack(it)
                    // The pack is marked invalid and sent with a null listener, so no ack is
                    // handled here; the outcome arrives later as a result code in
                    // onReceiveNewPack(), which still finds deviceInfo set because confirming does
                    // not clear it.
                    sendPack.setValid(false)
                    PackRequestQueue.INSTANCE.send(sendPack, null)
                }
                ad.cancel()
            }
        }
    }
}
