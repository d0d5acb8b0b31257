/*
 * Runs one wireless device registration or unregistration mode over BLE and lists each handled
 * device with its outcome. The mode number reaches the fragment through the launch bundle, and
 * enterMode sends the matching command. Only after a successful reply does the fragment subscribe
 * to further responses. onResponse parses each incoming packet as either a device bean, which is
 * held in `device`, or an operation result, whose code either opens a confirmation dialog or
 * records the held device at the top of the list and clears it. Leaving the view unsubscribes and
 * sends stop.
 */
package com.open.jack.wireless_model.home.functions.mode

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.ToastUtils
import com.ble.lib.client.callback.base.common.Listener
import com.common.json.util.JsonUtils
import com.peltarel.fire.common.base.vm.CommonViewModel
import com.peltarel.fire.common.v2.DebugSimpleActivity
import com.open.jack.bytes.ByteSink
import com.open.jack.commonlibrary.activity.SimpleBackActivity
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment
import com.open.jack.commonlibrary.recycler.adapter.BaseDataBindingRecyclerAdapter
import com.open.jack.commonlibrary.recycler.adapter.BaseGeneralRecyclerAdapter
import com.open.jack.commonlibrary.simple.SimpleInst
import com.open.jack.wireless_model.R
import com.open.jack.wireless_model.bean.gson.WirelessOperateResult
import com.open.jack.wireless_model.bean.gson.WirelessRegDevice
import com.open.jack.wireless_model.ble.WirelessBleManager
import com.open.jack.wireless_model.command.WirelessCmds
import com.open.jack.wireless_model.databinding.DlgDeviceInfoBinding
import com.open.jack.wireless_model.databinding.WirelessFragmentModeBinding
import com.open.jack.wireless_model.databinding.WirelessRecyclerItemDeviceBinding
import com.open.jack.wireless_model.protocol.data.Response

/**
 * Acts as the list host and also as the BLE response listener, so `device` is shared between
 * onResponse callbacks and the dialog buttons on the same instance.
 */
class WirelessModeFragment :
    BaseGeneralRecyclerFragment<WirelessFragmentModeBinding, CommonViewModel, WirelessRegDevice>(),
    WirelessBleManager.ResponseListener {

    companion object {
        /**
         * Stores `mode` under "BUNDLE_KEY0", the same key getArgumentsAndInit reads back, then
         * starts DebugSimpleActivity hosting this fragment with the given title.
         */
        fun start(cxt: Context, titleId: Int, mode: Int) {
            val bundle = Bundle()
            bundle.putInt("BUNDLE_KEY0", mode)
            val intent = SimpleBackActivity.newIntent(
                cxt,
                DebugSimpleActivity::class.java,
                SimpleInst(
                    WirelessModeFragment::class.java,
                    titleId,
                    null,
                    null,
                    true
                ),
                bundle
            )
            cxt.startActivity(intent)
        }
    }

    /**
     * Stays null until getArgumentsAndInit runs, and enterMode and initView both branch on it.
     */
    private var mode: Int? = null
    /**
     * Holds the device announced by the latest device packet until a result code or the dialog's
     * cancel button settles it. Each settled outcome inserts it at index 0 and resets it to null,
     * so a result with no pending device adds no row.
     */
    private var device: WirelessRegDevice? = null

    /**
     * Code 201 makes btn1 send confirmRegister and 202 makes it send confirmUnregister. Any other
     * code makes btn1 only close the dialog. Because the dialog is not cancelable, only its two
     * buttons dismiss it.
     */
    fun showDialog(code: Int) {
        val dialogBinding = DlgDeviceInfoBinding.inflate(mInflater)
        val dialog = MaterialDialog(requireContext())
        dialog.cancelable(false)
        dialog.customView(view = dialogBinding.root)
        dialog.show()
        // The bean is bound when the dialog is shown, so it reflects whatever `device` holds at
        // that moment.
        dialog.onShow {
            dialogBinding.bean = device
            it.getCustomView().apply {
                findViewById<View>(R.id.btn2).setOnClickListener {
                    // Cancelling still records the pending device, labelled as cancelled, at the
                    // top of the list before dropping it.
                    device?.let { regDevice ->
                        regDevice.resultStr = "已取消"
                        insertItem(0, regDevice)
                    }
                    device = null
                    dialog.cancel()
                }
                findViewById<View>(R.id.btn1).setOnClickListener {
                    var command: String? = null
                    when (code) {
                        201 -> {
                            command = WirelessCmds.confirmRegister()
                        }
                        202 -> {
                            command = WirelessCmds.confirmUnregister()
                        }
                    }
                    // Written without a listener, so the outcome of the confirmation arrives later
                    // as a result code in onResponse.
                    command?.let { nonNullCommand ->
                        WirelessBleManager.getInstance().writeCommand(
                            4,
                            nonNullCommand
                        )
                    }
                    dialog.cancel()
                }
            }
        }
    }

    /**
     * Maps `mode` 1 to 4 to a register or unregister command with its message. A mode outside 1 to
     * 4, including the 0 that getInt returns for a missing key, sends nothing.
     */
    fun enterMode(fromClick: Boolean = false) {
        var command: String? = null
        var title: String? = null
        when (mode) {
            2 -> {
                //单次注销
                command = WirelessCmds.enterUnregisterMode(0)
                title = "已进入单次注销模式"
            }
            3 -> {
                //连续注册
                command = WirelessCmds.enterRegisterMode(1)
                title = "已进入连续注册模式"
            }
            4 -> {
                command = WirelessCmds.enterUnregisterMode(1)
                title = "已进入单次注销模式"
            }
            1 -> {
                //单次注册
                command = WirelessCmds.enterRegisterMode(0)
                title = "已进入单次注册模式"
            }
        }
        // Only a successful reply subscribes the fragment. A failed reply leaves it unsubscribed,
        // so later device and result packets are not seen.
        command?.let { nonNullCommand ->
            WirelessBleManager.getInstance().sendCommand(
                4,
                nonNullCommand, object : Listener<Response>() {
                    override fun onResult(response: Response) {
                        super.onResult(response)
                        if (response.isSuccess()) {
                            ToastUtils.x(title)
                            WirelessBleManager.getInstance().addResponseListener(
                                this@WirelessModeFragment
                            )
                        }
                    }
                }
            )
        }
    }

    override fun getArgumentsAndInit(bundle: Bundle) {
        super.getArgumentsAndInit(bundle)
        // getInt yields 0 when the key is absent, which matches no branch in enterMode.
        mode = bundle.getInt("BUNDLE_KEY0")
    }

    override fun onStartNetRequest() {
        super.onStartNetRequest()
        // Enters the mode once automatically. btn1 lets the user send the command again.
        enterMode()
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        setAppToolbarEnable(false)
        // Only modes 1 and 2 keep the manual re-enter button. Every other mode hides it.
        when (mode) {
            1 -> {
                binding.btn1.text = "进入单次注册模式"
            }
            2 -> {
                binding.btn1.text = "进入单次注销模式"
            }
            else -> {
                binding.btn1.visibility = View.GONE
            }
        }
    }


    override fun initViewObservable() {
        super.initViewObservable()
        binding.btn1.setOnClickListener {
            enterMode(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unsubscribing first stops later responses from reaching this fragment's destroyed views,
        // and then the stop command is sent.
        WirelessBleManager.getInstance().removeResponseListener(this)
        WirelessBleManager.sendStop()
    }

    override fun createRecyclerAdapter(): BaseGeneralRecyclerAdapter<out ViewDataBinding, WirelessRegDevice> {
        return DeviceAdapter()
    }

    /**
     * Handles only received responses that have data, and looks at just the first packet. The
     * packet is first tried as a device bean, and if that does not succeed, the same bytes are
     * tried as an operation result.
     */
    override fun onResponse(res: Response) {
        if (res.isReceived()) {
            val bytes = res.getDataList()
            if (!bytes.isNullOrEmpty()) {
                // The first packet is either a device bean or an operation result
                val deviceBytes = bytes[0] as ByteArray
                val devicePredicate = WirelessRegDevice.predicate
                // The first element is a status: 2 means the packet was too short or rejected by
                // the predicate, 1 means it matched but JSON parsing threw, and 0 means it parsed
                // into the second element.
                var command = Pair<Int, WirelessRegDevice?>(2, null)
                // Packets under 10 bytes skip the JSON check. For example, an 8-byte packet keeps
                // status 2 here and also fails the same 10-byte check below, so it is ignored.
                if (deviceBytes.size >= 10) {
                    val json = ByteSink.bytesToString(deviceBytes).trim('\r', '\n')
                    if (devicePredicate(json)) {
                        try {
                            command = Pair(0, JsonUtils.fromJson(json, WirelessRegDevice::class.java))
                        } catch (e: Exception) {
                            Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $json----end")
                            Log.d("BleManager", "getJsonBean ex: " + e.localizedMessage)
                            e.printStackTrace()
                            command = Pair(1, null)
                        }
                    }
                }
                // Any status other than 0, including a device parse failure, falls through to
                // parsing the bytes as an operation result.
                if (command.first == 0) {
                    device = command.second
                } else {
                    val resultBytes = bytes[0] as ByteArray
                    val resultPredicate = WirelessOperateResult.predicate
                    var result = Pair<Int, WirelessOperateResult?>(2, null)
                    if (resultBytes.size >= 10) {
                        val json = ByteSink.bytesToString(resultBytes).trim('\r', '\n')
                        if (resultPredicate(json)) {
                            try {
                                result = Pair(0, JsonUtils.fromJson(json, WirelessOperateResult::class.java))
                            } catch (e: Exception) {
                                Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $json----end")
                                Log.d("BleManager", "getJsonBean ex: " + e.localizedMessage)
                                e.printStackTrace()
                                result = Pair(1, null)
                            }
                        }
                    }
                    if (result.first == 0) {
                        val bean = result.second
                        // Codes 201 and 202 ask the user to confirm. Codes 203 to 208 are final:
                        // each records the pending device with a success, failure or duplicate
                        // label and clears it. A null bean or an unlisted code leaves `device`
                        // pending.
                        when (bean?.code) {
                            201 -> {
                                showDialog(201)
                            }
                            202 -> {
                                showDialog(202)
                            }
                            203 -> {
                                //psn信息错误
                                ToastUtils.x("psn错误")
                                device?.let {
                                    it.resultStr = "失败"
                                    insertItem(0, it)
                                }
                                device = null
                            }
                            204 -> {
                                ToastUtils.x("注册成功")
                                device?.let {
                                    it.resultStr = "成功"
                                    insertItem(0, it)
                                }
                                device = null
                            }
                            205 -> {
                                ToastUtils.x("注册失败")
                                device?.let {
                                    it.resultStr = "失败"
                                    insertItem(0, it)
                                }
                                device = null
                            }
                            207 -> {
                                ToastUtils.x("注销成功")
                                device?.let {
                                    it.resultStr = "成功"
                                    insertItem(0, it)
                                }
                                device = null
                            }
                            208 -> {
                                ToastUtils.x("注销失败")
                                device?.let {
                                    it.resultStr = "失败"
                                    insertItem(0, it)
                                }
                                device = null
                            }
                            206 -> {
                                // The message reads the psn before `device` is cleared. With no
                                // pending device, the template prints "null".
                                ToastUtils.x("${device?.psn}重复注册")
                                device?.let {
                                    it.resultStr = "重复注册"
                                    insertItem(0, it)
                                }
                                device = null
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses a single row layout for every item and binds the whole device bean to it, so the row
     * shows the resultStr set in onResponse or showDialog.
     */
    inner class DeviceAdapter :
        BaseGeneralRecyclerAdapter<WirelessRecyclerItemDeviceBinding, WirelessRegDevice>(
            requireContext(),
            BaseDataBindingRecyclerAdapter.AdapterMode.MODE_WITH_NEITHER
        ) {

        override fun getLayoutIdForViewType(viewType: Int): Int? {
            return R.layout.wireless_recycler_item_device
        }

        override fun bindItem(
            binding: WirelessRecyclerItemDeviceBinding,
            item: WirelessRegDevice,
            holder: RecyclerView.ViewHolder?
        ) {
            super.bindItem(binding, item, holder)
            binding.bean = item
        }
    }
}
