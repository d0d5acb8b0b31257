/*
 * Reads and writes a device's host name over the wireless BLE link. initData sends a host query
 * and registers the fragment as a response listener once the query succeeds. onResponse then
 * parses a WirelessHost bean from the reply and fills the host field, and onDestroyView
 * unregisters. Saving happens in onConfirm, which sends the entered host with a callback that
 * shows a toast only on success.
 */
package com.open.jack.wireless_model.home.functions.netsetting

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.base.vm.CommonViewModel
import com.peltarel.fire.common.v2.DebugSimpleActivity
import com.open.jack.commonlibrary.activity.SimpleBackActivity
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.open.jack.commonlibrary.simple.MenuButtons
import com.open.jack.commonlibrary.simple.MenuOption
import com.open.jack.commonlibrary.simple.SimpleInst
import com.open.jack.wireless_model.bean.gson.WirelessHost
import com.open.jack.wireless_model.ble.WirelessBleManager
import com.open.jack.wireless_model.databinding.WirelessFragmentHostBinding
import lib.app.base.bytes.ByteSink
import lib.app.base.common.menu.ConfirmAction
import lib.app.base.common.text.StringUtils
import lib.app.base.wireless.IconIds
import lib.app.base.wireless.StringIds
import lib.app.base.wireless.ble.response.Response
import lib.app.base.wireless.command.WirelessCmds
import lib.ble.core.client.request.callback.base.Listener
import lib.util.android.tool.JsonUtils
import lib.util.android.tool.KeyboardUtils

class HostSettingFragment : BaseFragment<WirelessFragmentHostBinding, CommonViewModel>(),
    WirelessBleManager.ResponseListener, ConfirmAction {
    override fun initData() {
        super.initData()
        // The reply to this query is not read here; only its success decides whether onResponse
        // starts being registered.
        WirelessBleManager.instance.send(4,
            WirelessCmds.queryHost(),
            object : Listener<Response>() {
                override fun onResult(response: Response) {
                    super.onResult(response)
                    if (response.isSuccess) {
                        WirelessBleManager.instance.addListener(this@HostSettingFragment)
                    }
                }
            })
    }

    override fun onDestroyView() {
        WirelessBleManager.instance.removeListener(this)
        super.onDestroyView()
    }

    /**
     * Defers entirely to the base class, so confirm handling behaves as the base defines it.
     */
    override fun interceptConfirm(): Boolean {
        return super.interceptConfirm()
    }

    override fun onConfirm() {
        super.onConfirm()
        KeyboardUtils.hideSoftInput(requireActivity())
        val host = StringUtils.editTextContent(binding.includeHost.etContent)
        // Only an empty string is rejected. Any other text is sent as the host without a format
        // check.
        if (host.isEmpty()) {
            ToastUtils.x("HOST不能为空")
        } else {
            WirelessBleManager.instance.send(4, WirelessCmds.setHost(host),
                HostSaveCallback())
        }
    }

    override fun onResponse(res: Response) {
        if (!res.isValid) {
            return
        }
        val data = res.data
        if (data.isNullOrEmpty()) {
            return
        }
        // Only the first data element is used and it must be a ByteArray. A payload under 10
        // bytes, or one whose CR/LF-trimmed text fails WirelessHost.predicate, keeps code 2. A
        // JSON exception gives code 1, and only code 0 updates the field.
        val bytes = data[0] as ByteArray
        val predicate = WirelessHost.predicate
        // first: 0 = parsed, 1 = parse failed, 2 = too short or rejected by the predicate
        var result = Pair<Int, WirelessHost?>(2, null)
        if (bytes.size >= 10) {
            val json = ByteSink.bytesToString(bytes).trim('\r', '\n')
            if (predicate(json)) {
                result = try {
                    Pair(0, JsonUtils.fromJson(json, WirelessHost::class.java))
                } catch (e: Exception) {
                    Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $json----end")
                    Log.d("BleManager", "getJsonBean ex: " + e.localizedMessage)
                    e.printStackTrace()
                    Pair(1, null)
                }
            }
        }
        if (result.first == 0) {
            binding.includeHost.setContent(result.second?.host_name)
        }
    }

    /**
     * Nested rather than inner, so the callback holds no reference to the fragment and only shows
     * a toast.
     */
    private class HostSaveCallback : Listener<Response>() {
        override fun onResult(response: Response) {
            super.onResult(response)
            if (response.isSuccess) {
                ToastUtils.v(StringIds.saveSuccess)
            }
        }
    }

    companion object {
        fun launch(cxt: Context) {
            // The screen setup includes one menu option with the host icon, unlike the other two
            // screens, which pass null here.
            val buttons = MenuButtons(MenuOption(IconIds.hostIcon))
            val inst = SimpleInst(HostSettingFragment::class.java, StringIds.hostTitle,
                null, buttons, true)
            cxt.startActivity(SimpleBackActivity.newIntent(cxt,
                DebugSimpleActivity::class.java, inst, null))
        }
    }
}
