/*
 * Requests background-noise readings from the wireless device over BLE and plots them on a line
 * chart. initWidget sets up the chart, and initData sends the bottom-noise command behind a
 * loading dialog. Only when the device accepts the command does the fragment register under the
 * "RSSI" key. From then on pushed packets reach onResponse, which decodes each one as NoiseData,
 * shifts its bytes into the range -200..55 and passes them to the chart. onDestroyView clears the
 * manager's current command and unregisters, which ends the stream for this screen.
 */
package com.open.jack.wireless_model.home.functions

import android.util.Log
import com.afollestad.materialdialogs.MaterialDialog
import com.peltarel.fire.common.base.GeneralBaseFragment
import com.peltarel.fire.common.request.callback.base.Listener
import com.peltarel.fire.common.widget.loading.WaitingDialogHelper2
import com.open.jack.wireless_model.R
import com.open.jack.wireless_model.ble.WirelessBleManager
import com.open.jack.wireless_model.chart.ChartHelper
import com.open.jack.wireless_model.cmd.WirelessCmds
import com.open.jack.wireless_model.databinding.WirelessFragmentBottomNoiseBinding
import com.open.jack.wireless_model.proto.message.NoiseData
import com.open.jack.wireless_model.protocol.pack.Response

class WirelessBottomNoiseFragment : GeneralBaseFragment<WirelessFragmentBottomNoiseBinding>(),
    WirelessBleManager.ResponseListener {

    private val loadingHelper = WaitingDialogHelper2()
    private val chartHelper = ChartHelper()

    override fun getLayoutId(): Int = R.layout.wireless_fragment_bottom_noise

    override fun initData() {
        super.initData()
        requestNoiseData()
    }

    override fun initWidget() {
        super.initWidget()
        chartHelper.initChart(binding.lineChart)
    }

    private fun requestNoiseData() {
        this.loadingHelper.showDialog(requireContext(), "请求底噪数据...")
        val cmd = WirelessCmds.bottomNoiseCmd()
        WirelessBleManager.instance.sendCmd(4, cmd, object : Listener<Response>() {

            // After a timeout the user can send the same command again through a new
            // requestNoiseData call, or close the hosting activity.
            override fun onTimeout() {
                super.onTimeout()
                loadingHelper.hideDialog()
                MaterialDialog(requireContext()).apply {
                    message(text = "请求超时")
                    positiveButton(text = "重新请求") { requestNoiseData() }
                    negativeButton(text = "取消") { requireActivity().finish() }
                }.show()
            }

            override fun onResult(result: Response) {
                super.onResult(result)
                loadingHelper.hideDialog()
                if (result.isAccepted()) {
                    // Registration depends on acceptance, so a rejected command only closes the
                    // dialog and no noise packets are charted.
                    WirelessBleManager.instance.addKeyListener("RSSI", this@WirelessBottomNoiseFragment)
                }
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both cleanup steps are tied to the view rather than the fragment, because onResponse
        // writes into a chart that lives in this view.
        WirelessBleManager.instance.setCurrentCmd(null)
        WirelessBleManager.instance.removeListener(this)
    }

    override fun onResponse(pack: Response) {
        if (pack.isSucceed()) {
            val packet = pack.packets ?: return
            // A response may carry several packets, and each one that decodes triggers its own
            // updateData call with its own list.
            for (pac in packet) {
                try {
                    val bean = NoiseData.parseFrom(pac)
                    val rssiResults = mutableListOf<Int>()
                    // Each RSSI byte is unsigned, shifted down by 200
                    for (bb in bean.rssi) {
                        // Masking with 0xff reads the byte as 0..255. For example, byte 0x9C,
                        // which is -100 when signed, becomes 156 and then -44. Byte 0 gives -200,
                        // and 0xFF gives 55.
                        rssiResults.add((bb.toInt() and 0xff) - 200)
                    }
                    chartHelper.updateData(rssiResults)
                } catch (ex: Exception) {
                    Log.d("BleManager", "WirelessBottomNoiseFragment : ${ex.localizedMessage}")
                    ex.printStackTrace()
                }
            }
        }
    }

}
