/*
 * Reads and writes a device's IPv4 address, subnet mask and gateway over the shared BLE manager.
 * initData sends a query behind a waiting dialog. On a successful send, the fragment registers as
 * a pack listener and binds the WirelessIpv4 received in onResponse(pack) to the layout. The right
 * menu checks the three edited fields in order and sends them in one set command. A timed-out
 * query offers a retry dialog that calls loadSettings again, and onDestroyView unregisters the
 * pack listener.
 */
package com.open.jack.wireless_model.home.functions

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.base.GeneralBackBaseFragment
import com.peltarel.fire.common.base.simple.SimpleBackActivity
import com.peltarel.fire.common.base.simple.SimpleInst
import com.peltarel.fire.common.widget.loading.WaitingDialogHelper2
import com.open.jack.wireless_model.bean.gson.WirelessIpv4
import com.open.jack.wireless_model.ble.WirelessBleManager
import com.open.jack.wireless_model.databinding.WirelessFragmentIpSettingBinding

import d.a.a.d_2
import d.d.a.d.k
import d.d.a.d.v
import shared.common.core.base.menu.NoteListActions
import shared.common.core.base.net.callback.impl.Listener
import shared.wireless.core.bytes.ByteSink
import shared.wireless.core.util.view.getString
import shared.wireless.core.feature.LayoutIds
import shared.wireless.core.feature.PageTypes
import shared.wireless.core.feature.StringIds
import shared.wireless.core.feature.ble.data.Response
import shared.wireless.core.feature.cmd.WirelessCmds

class WirelessIpSettingFragment :
    GeneralBackBaseFragment<WirelessFragmentIpSettingBinding>(),
    NoteListActions, WirelessBleManager.ResponseListener {
    private val waitingDialog = WaitingDialogHelper2()
    /**
     * Despite its name, this holds the layout resource returned by getLayoutId.
     */
    private var titleResId = LayoutIds.wireless_fragment_ip_setting

    override fun initData() {
        super.initData()
        loadSettings()
    }

    override fun initWidget() {
        super.initWidget()
        setRefreshEnabled(false)
    }

    private fun loadSettings() {
        waitingDialog.showDialog(requireContext())
        WirelessBleManager.instance().send(
            4.toByte(),
            WirelessCmds.queryIpSetting(),
            object : Listener<Response>() {
                override fun onTimeout() {
                    super.onTimeout()
                    // The waiting dialog is hidden before the attached check, so it does not stay
                    // up after a timeout even when the fragment is gone.
                    waitingDialog.hideDialog()
                    // A detached fragment has no context for the retry dialog, so nothing more
                    // happens.
                    if (!isAdded) return
                    val alertDialog = d_2(requireContext())
                    alertDialog.o(null, "请求超时", null)
                    alertDialog.u(null, "重新请求") {
                        // Retry repeats the whole query and shows the waiting dialog again; the
                        // code sets no limit on attempts.
                        loadSettings()
                    }
                    alertDialog.q(null, "取消") {
                        requireActivity().finish()
                    }
                    alertDialog.show()
                }

                override fun onResponse(res: Response) {
                    super.onResponse(res)
                    waitingDialog.hideDialog()
                    // The listener is added only after a successful send and while the view
                    // exists, because the pack handler writes to the binding. The send callback
                    // itself carries no settings.
                    if (res.isSuccess() && this@WirelessIpSettingFragment.view != null) {
                        WirelessBleManager.instance().addPackListener(
                            this@WirelessIpSettingFragment
                        )
                    }
                }
            }
        )
    }

    override fun onRightMenuClick() {
        // Fields are checked with v.a in the order IP, mask, gateway. The first one that fails
        // shows its own toast and returns, so no command is sent and no waiting dialog appears.
        val ip = getContentBinding().etIpv4.getString()
        if (!v.a(ip)) {
            ToastUtils.x("IP地址格式有误")
            return
        }
        val mask = getContentBinding().etMask.getString()
        if (!v.a(mask)) {
            ToastUtils.x("子网掩码格式有误")
            return
        }
        val gateway = getContentBinding().etGateway.getString()
        if (!v.a(gateway)) {
            ToastUtils.x("网关地址格式有误")
            return
        }
        // The dialog is shown only after all three fields pass, and both overridden callbacks
        // below hide it.
        waitingDialog.showDialog(requireContext())
        val setIpSettingCmd = WirelessCmds.setIpSetting(ip, mask, gateway)
        WirelessBleManager.instance().send(
            4.toByte(),
            setIpSettingCmd,
            object : Listener<Response>() {
                override fun onTimeout() {
                    super.onTimeout()
                    waitingDialog.hideDialog()
                }

                override fun onResponse(response: Response) {
                    super.onResponse(response)
                    waitingDialog.hideDialog()
                    // A failed response only hides the dialog and shows no message.
                    if (response.isSuccess()) {
                        ToastUtils.v(StringIds.wireless_setting_success)
                    }
                }
            }
        )
    }

    override fun getLayoutId(): Int {
        return titleResId
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters so that packs arriving after the view is gone no longer reach this
        // fragment's binding.
        WirelessBleManager.instance().removePackListener(this)
    }

    /**
     * Only the first chunk of a valid pack is read. It needs at least 10 bytes and must pass
     * WirelessIpv4.predicate after CR/LF trimming; an 8-byte chunk, for example, keeps code 2 and
     * is ignored.
     */
    override fun onResponse(pack: Response) {
        Log.d("WirelessIpSetting", "onReceiveNewPack: $pack")
        if (pack.isValid()) {
            val byteDatas = pack.data()
            if (byteDatas != null && byteDatas.isNotEmpty()) {
                val bytes = byteDatas[0]
                val predicate = WirelessIpv4.predicate
                // first: 0 parsed, 1 parse failed, 2 not a matching pack
                var result: Pair<Int, WirelessIpv4?> = Pair(2, null)
                if (bytes.size >= 10) {
                    val json = ByteSink.bytesToString(bytes).trim('\r', '\n')
                    if (predicate(json)) {
                        result = try {
                            Pair(0, k.c(json, WirelessIpv4::class.java))
                        } catch (e: Exception) {
                            Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $json----end")
                            Log.d("BleManager", "getJsonBean ex: ${e.localizedMessage}")
                            e.printStackTrace()
                            Pair(1, null)
                        }
                    }
                }
                if (result.first == 0) {
                    // Only code 0 rebinds the form, and the bean goes to the data binding as
                    // returned, including null.
                    getContentBinding().bean = result.second
                }
            }
        }
    }

    companion object {
        fun launch(cxt: Context) {
            // An empty Bundle is passed, so the page gets nothing beyond the SimpleInst title,
            // class and page type.
            val bundle = Bundle()
            SimpleBackActivity.startWithArgs(
                cxt, SimpleInst(
                    StringIds.wireless_ip_setting, WirelessIpSettingFragment::class.java,
                    PageTypes.ip_setting
                ), bundle
            )
        }
    }

}
