/*
 * Fetches a device-information record from the wireless device over BLE and shows its name, PSN,
 * date and info text. loadDeviceInfo sends the device-info command behind a loading dialog. On a
 * timeout or a non-accepted result the user can retry or leave the activity. On acceptance the
 * fragment registers as a general response listener. The detail then arrives in onResponse as the
 * first packet, which is turned into a string, checked with WirelessDeviceDetail.predicate and
 * handed to k.c with the WirelessDeviceDetail class before showDeviceDetail fills the views.
 * onDestroyView removes the listener.
 */
package com.open.jack.wireless_model.home.functions

import android.util.Log
import com.afollestad.materialdialogs.MaterialDialog
import com.peltarel.fire.common.base.GeneralBackBaseFragment
import com.peltarel.fire.common.request.callback.base.Listener
import com.peltarel.fire.common.widget.loading.WaitingDialogHelper2
import com.open.jack.util.ByteSink
import com.open.jack.wireless_model.R
import com.open.jack.wireless_model.bean.gson.WirelessDeviceDetail
import com.open.jack.wireless_model.ble.WirelessBleManager
import com.open.jack.wireless_model.cmd.WirelessCmds
import com.open.jack.wireless_model.databinding.WirelessFragmentDeviceMessageLayoutBinding
import com.open.jack.wireless_model.protocol.pack.Response
import d.d.a.d.f0
import d.d.a.d.k

class WirelessDeviceInfoFragment : GeneralBackBaseFragment<WirelessFragmentDeviceMessageLayoutBinding>(),
    WirelessBleManager.ResponseListener {

    override var layoutResId: Int = R.layout.wireless_fragment_device_message_layout

    private val loadingHelper = WaitingDialogHelper2()

    override fun initData() {
        super.initData()
        loadDeviceInfo()
    }

    override fun initWidget() {
        super.initWidget()
        setSwipeRefreshEnabled(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WirelessBleManager.instance.removeListener(this)
    }

    private fun loadDeviceInfo() {
        loadingHelper.showDialog(requireContext())
        val cmd = WirelessCmds.deviceInfoCmd()
        WirelessBleManager.instance.sendCmd(4, cmd, object : Listener<Response>() {

            override fun onTimeout() {
                super.onTimeout()
                loadingHelper.hideDialog()
                // The callback can fire after the fragment is detached, and requireContext would
                // then throw, so the retry dialog is skipped.
                if (!isAdded) return
                MaterialDialog(requireContext()).apply {
                    message(text = "请求超时")
                    positiveButton(text = "重新请求") { loadDeviceInfo() }
                    negativeButton(text = "取消") {
                        requireActivity().finish()
                    }
                }.show()
            }

            override fun onResult(result: Response) {
                super.onResult(result)
                if (result.isAccepted()) {
                    loadingHelper.hideDialog()
                    // The listener is added only while the view exists, because onDestroyView is
                    // where it is removed. A registration made after that point would not be
                    // undone by this fragment.
                    if (this@WirelessDeviceInfoFragment.view != null)
                        WirelessBleManager.instance.addListener(this@WirelessDeviceInfoFragment)
                } else {
                    loadingHelper.hideDialog()
                    if (!isAdded) return
                    MaterialDialog(requireContext()).apply {
                        message(text = "请求失败")
                        positiveButton(text = "重新请求") { loadDeviceInfo() }
                        negativeButton(text = "取消") {
                            requireActivity().finish()
                        }
                    }.show()
                }
            }
        })
    }

    override fun onResponse(pack: Response) {
        if (pack.isSucceed()) {
            loadingHelper.hideDialog()
            // Only packets[0] is read and any further packets in the same response are ignored. A
            // null or empty list stops processing, with the dialog already hidden.
            val packet = pack.packets
            if (packet.isNullOrEmpty()) {
                return
            }
            val bytes = packet[0]
            val predicate = WirelessDeviceDetail.predicate
            // first: 0 = parsed, 1 = parse failed, 2 = not a usable packet
            var result: Pair<Int, WirelessDeviceDetail?> = Pair(2, null)
            // Packets shorter than 10 bytes keep code 2 and are never parsed. Trailing CR and LF
            // characters are stripped so that line endings never reach predicate or k.c.
            if (bytes.size >= 10) {
                val json = ByteSink.bytesToString(bytes).trimEnd('\r', '\n')
                if (predicate(json)) {
                    // An exception from k.c maps to code 1 and is logged with the raw string. A
                    // false predicate leaves the code at 2.
                    result = try {
                        Pair(0, k.c(json, WirelessDeviceDetail::class.java))
                    } catch (ex: Exception) {
                        Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $json----end")
                        Log.d("BleManager", "getJsonBean ex: ${ex.localizedMessage}")
                        ex.printStackTrace()
                        Pair(1, null)
                    }
                }
            }
            // Only code 0 updates the views. Codes 1 and 2 are dropped without notice, so the
            // screen keeps whatever it showed before.
            if (result.first == 0) {
                showDeviceDetail(result.second!!)
            }
        }
    }

    private fun showDeviceDetail(bean: WirelessDeviceDetail) {
        dataBinding.apply {
            tvDeviceName.text = bean.name
            tvPSN.text = bean.psn
            // The date is optional, and when it is null the date view keeps its old text.
            // Otherwise the value is multiplied by 1000 before it goes to f0.m, so for example 5
            // is passed as 5000.
            bean.date?.let {
                tvManufactureDate.text = f0.m(it * 1000)
            }
            tvDetailMessage.text = bean.info
        }
    }
}
