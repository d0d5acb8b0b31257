/*
 * Shows a gateway's clock over the shared BLE manager and offers to set it to the phone's time.
 * When the widgets are ready, a query command is sent. Once its send listener reports success, the
 * fragment registers itself as a pack listener, and WirelessCCLK data that later arrives through
 * onResponse(pack) is written into tvContent. The right menu opens a confirmation dialog whose
 * confirm action sends a set command, and onDestroyView unregisters the pack listener.
 */
package com.open.jack.wireless_model.home.functions

import android.content.Context
import android.util.Log

import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.base.simple.SimpleBackActivity
import com.peltarel.fire.common.base.simple.SimpleInst
import com.peltarel.fire.common.base.vm.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.open.jack.wireless_model.bean.gson.WirelessCCLK
import com.open.jack.wireless_model.ble.WirelessBleManager
import com.open.jack.wireless_model.databinding.WirelessFragmentTextBinding

import d.a.a.d_2
import d.d.a.d.f0
import d.d.a.d.k
import shared.common.core.base.menu.NoteListActions
import shared.common.core.base.net.callback.impl.Listener
import shared.wireless.core.bytes.ByteSink
import shared.wireless.core.feature.PageTypes
import shared.wireless.core.feature.StringIds
import shared.wireless.core.feature.ble.data.Response
import shared.wireless.core.feature.cmd.WirelessCmds

class WirelessGatewayTimeFragment :
    BaseFragment<WirelessFragmentTextBinding, CommonViewModel>(),
    NoteListActions, WirelessBleManager.ResponseListener {
    companion object {
        /**
         * Opens this page inside SimpleBackActivity with the gateway-time title and page type,
         * passing no extra arguments.
         */
        fun launch(cxt: Context) {
            SimpleBackActivity.start(
                cxt, SimpleInst(
                    StringIds.wireless_gateway_time, WirelessGatewayTimeFragment::class.java,
                    PageTypes.gateway_time
                )
            )
        }
    }

    override fun initWidget() {
        super.initWidget()
        // The query starts once the widgets exist, so the binding is ready when packs arrive.
        queryGatewayTime()
    }

    override fun onRightMenuClick() {
        val alertDialog = d_2(requireContext())
        val nowTime = f0.f()
        // Only whole seconds are sent. The milliseconds are dropped here and added back as zeros
        // for the prompt, so the shown time equals the sent one: 12345 ms becomes 12 s and is
        // displayed from 12000 ms.
        val nowTimeSecs = nowTime / 1000L
        alertDialog.o(
            null,
            "是否同步为当前手机时间[${f0.m(1000 * nowTimeSecs)}]",
            null
        )
        alertDialog.u(
            null,
            "确定"
        ) {
            // Sends the seconds captured when the dialog was built, not the time at which it is
            // confirmed.
            setGatewayTime(nowTimeSecs)
        }
        alertDialog.q(
            null,
            "取消"
        ) {
            // The cancel action closes the whole hosting activity, not only the dialog.
            requireActivity().finish()
        }
        alertDialog.show()
    }

    private fun queryGatewayTime() {
        WirelessBleManager.instance().send(
            4.toByte(),
            WirelessCmds.queryTime(),
            object : Listener<Response>() {
                override fun onResponse(response: Response) {
                    super.onResponse(response)
                    // Registration waits for a successful send and a live view, because the pack
                    // callback writes to the binding; the send callback itself carries no time.
                    if (response.isSuccess() && this@WirelessGatewayTimeFragment.view != null) {
                        WirelessBleManager.instance().addPackListener(
                            this@WirelessGatewayTimeFragment
                        )
                    }
                }
            }
        )
    }

    private fun setGatewayTime(time: Long) {
        WirelessBleManager.instance().send(
            4.toByte(),
            WirelessCmds.setTime(time),
            object : Listener<Response>() {
                override fun onResponse(response: Response) {
                    super.onResponse(response)
                    if (response.isSuccess()) {
                        ToastUtils.x("同步请求成功")
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters so that packs arriving after the view is gone are no longer handled by this
        // fragment.
        WirelessBleManager.instance().removePackListener(this)
    }

    /**
     * Handles packs pushed by WirelessBleManager. Only the first data chunk is read, and the text
     * is replaced only if that chunk has at least 10 bytes, passes WirelessCCLK.predicate after
     * CR/LF trimming, and converts without an exception. Any other pack is ignored without a
     * message.
     */
    override fun onResponse(pack: Response) {
        if (pack.isValid()) {
            val byteDatas = pack.data()
            if (byteDatas != null && byteDatas.isNotEmpty()) {
                val bytes = byteDatas[0]
                val predicate = WirelessCCLK.predicate
                // first: 0 parsed, 1 parse failed, 2 not a matching pack
                var result: Pair<Int, WirelessCCLK?> = Pair(2, null)
                if (bytes.size >= 10) {
                    val json = ByteSink.bytesToString(bytes).trim('\r', '\n')
                    if (predicate(json)) {
                        result = try {
                            Pair(0, k.c(json, WirelessCCLK::class.java))
                        } catch (e: Exception) {
                            Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $json----end")
                            Log.d("BleManager", "getJsonBean ex: ${e.localizedMessage}")
                            e.printStackTrace()
                            Pair(1, null)
                        }
                    }
                }
                // Codes 1 and 2 leave the text unchanged, and a null bean also skips the update.
                if (result.first == 0) {
                    val cclk = result.second
                    if (cclk != null) {
                        getBinding().tvContent.text = "当前网关时间：${cclk.timeStr()}"
                    }
                }
            }
        }
    }

}
