/*
 * Shows the device's version details on one screen. A version command is sent through
 * WirelessBleManager, and once the device acknowledges it successfully, this fragment registers
 * for responses. The next completed response is parsed as WirelessDeviceVersion JSON and written
 * into the bound views. A timeout or failed reply offers a retry, which reruns requestVersion, or
 * closes the activity. The response listener is removed in onDestroyView.
 */
package com.open.jack.wireless_model.home.functions

import android.util.Log
import com.afollestad.materialdialogs.MaterialDialog
import com.peltarel.fire.common.base.GeneralBackBaseFragment
import com.peltarel.fire.common.ble.callback.base.Listener
import com.peltarel.fire.common.widget.loading.WaitingDialogHelper2
import com.open.jack.common.ByteSink
import com.open.jack.wireless_model.LayoutIds
import com.open.jack.wireless_model.bean.gson.WirelessDeviceVersion
import com.open.jack.wireless_model.ble.WirelessBleManager
import com.open.jack.wireless_model.command.WirelessCmds
import com.open.jack.wireless_model.databinding.WirelessDeviceVersionFragmentLayoutBinding
import com.open.jack.wireless_model.protocol.pack.Response
import d.d.a.d.f0
import d.d.a.d.k

class WirelessDeviceVersionFragment :
    GeneralBackBaseFragment<WirelessDeviceVersionFragmentLayoutBinding>(),
    WirelessBleManager.ResponseListener {
    override val layoutResId: Int
        get() = LayoutIds.versionLayout

    private val loadingDialog = WaitingDialogHelper2()

    override fun initData() {
        super.initData()
        requestVersion()
    }

    /**
     * Incomplete responses are ignored. The first completed one hides the dialog and is parsed
     * from its first byte array only.
     */
    override fun onResponse(pack: Response) {
        if (!pack.isCompleted) {
            return
        }
        loadingDialog.hideDialog()
        val array = pack.data
        if (!array.isNullOrEmpty()) {
            val bytes = array[0]
            val predicate = WirelessDeviceVersion.predicate
            // Codes: 2 means not attempted, because there are fewer than 10 bytes or the predicate
            // failed; 1 means parsing threw; 0 means parsed. Only code 0 updates the views.
            var pair: Pair<Int, WirelessDeviceVersion?> = Pair(2, null)
            if (bytes.size >= 10) {
                val json = ByteSink.toText(bytes).trim('\r', '\n')
                if (predicate(json)) {
                    pair = try {
                        Pair(0, k.c(json, WirelessDeviceVersion::class.java))
                    } catch (e: Exception) {
                        Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $json----end")
                        Log.d("BleManager", "getJsonBean ex: ${e.localizedMessage}")
                        e.printStackTrace()
                        Pair(1, null)
                    }
                }
            }
            when (pair.first) {
                0 -> {
                    showVersion(pair.second!!)
                }
            }
        }

    }

    private fun showVersion(version: WirelessDeviceVersion) {
        with(getBinding()) {
            // The device name is always cleared. PSN and version code come from the bean.
            tvDeviceName.text = ""
            tvPSN.text = version.psn
            // The date is multiplied by 1000 before being passed to f0.m, so a date of 1 becomes
            // 1000L. A null date leaves the previous text in place.
            version.date?.let { tvVersionDate.text = f0.m(it * 1000L) }
            tvVersionCode.text = version.version
        }
    }

    /**
     * Each retry calls this method again, which shows the loading dialog again and sends a new
     * command.
     */
    private fun requestVersion() {
        loadingDialog.showDialog(requireContext())
        WirelessBleManager.instance.sendStringCommand(
            4,
            WirelessCmds.buildVersionCommand(), object : Listener<Response>() {
                override fun onTimeout() {
                    super.onTimeout()
                    loadingDialog.hideDialog()
                    // Stops if the fragment is detached, because requireContext would throw before
                    // the dialog could be built.
                    if (!isAdded) return
                    MaterialDialog(requireContext()).show {
                        message(text = "请求超时")
                        positiveButton(text = "重新请求") {
                            requestVersion()
                        }
                        negativeButton(text = "取消") {
                            requireActivity().finish()
                        }
                    }
                }

                override fun onResult(response: Response) {
                    super.onResult(response)
                    if (response.isSuccess) {
                        loadingDialog.hideDialog()
                        // Registers only while the view exists, so that the removal in
                        // onDestroyView is paired with it.
                        if (this@WirelessDeviceVersionFragment.view != null)
                            WirelessBleManager.instance.addResponseListener(this@WirelessDeviceVersionFragment)
                    } else {
                        loadingDialog.hideDialog()
                        if (!isAdded) return
                        MaterialDialog(requireContext()).show {
                            message(text = "请求失败")
                            positiveButton(text = "重新请求") {
                                requestVersion()
                            }
                            negativeButton(text = "取消") {
                                requireActivity().finish()
                            }
                        }
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WirelessBleManager.instance.removeResponseListener(this)
    }

    override fun initWidget() {
        super.initWidget()
        setRightVisible(false)
    }
}
