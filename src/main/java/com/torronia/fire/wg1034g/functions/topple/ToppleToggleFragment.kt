/*
 * Shows and toggles the gateway's topple detection flag. requestData sends the query. onParseData
 * accepts only a well-formed DROPEN reply, then hides the waiting dialog, reveals the switch and
 * posts the flag into swDropenLiveData, which the layout is bound to. A touch on the switch opens
 * a confirm dialog, and setDROPEN then sends the opposite of the current value. The switch never
 * flips by itself, so its state always follows the last reply.
 */
package com.torronia.fire.wg1034g.functions.topple

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import app.base.BaseSampleActivity
import app.ble.packet.DataPacket
import app.ble.util.BytesUtil
import app.device.command.GatewayCommands
import app.gateway.PacketFactory
import app.gateway.PacketSender
import app.livedata.StickyLiveData
import app.params.ActivityParams
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentToppleToggleBinding
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessDropenBean
import com.torronia.fire.wg1034g.BaseWg103WirelessFragment

/**
 * Topple detection switch (function list item 12) over the TCP relay: DROPEN reads it, DROPEN=
 * sets it. The BLE twin is wireless_module's topple.ToppleToggleFragment.
 */
class ToppleToggleFragment : BaseWg103WirelessFragment<Wg103FragmentToppleToggleBinding>() {
    /**
     * It is lateinit and only assigned in initDataAfterWidget. setDROPEN and the touch dialog read
     * it, so they rely on that method having run.
     */
    private lateinit var swDropenLiveData: StickyLiveData<Boolean>

    /** Sends the inverse of the shown state; the switch follows the gateway's reply. */
    fun setDROPEN() {
        // The mapping is: a current value of true sends 0, and false or null sends 1.
        val cmd = GatewayCommands.instance.setDropEnable(if (swDropenLiveData.value == true) 0 else 1)
        // No listeners are passed, so there is no ack or timeout handling here. A change shows
        // only once a reply reaches onParseData.
        PacketSender.INSTANCE.sendPacket(PacketFactory.INSTANCE.createFromString(cmd, 0), null, null)
    }

    override fun initDataAfterWidget() {
        // It starts as false until the first reply.
        swDropenLiveData = StickyLiveData(false, null)
        binding.swDropenLiveData = swDropenLiveData
        super.initDataAfterWidget()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        super.initListener()
        binding.includeSwitch.switchButton.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN && DebouncingUtils.isValid(v, 2000L)) {
                MaterialDialog(requireContext()).show {
                    cancelable(false)
                    message(text = "是否" + (if (swDropenLiveData.value == true) "关闭" else "打开") + "倾倒检测?")
                    positiveButton(text = "确定") { setDROPEN() }
                    negativeButton(text = "取消")
                }
            }
            // Returning true consumes every touch, which keeps the switch from toggling its own
            // state.
            true
        }
    }

    override fun onParseData(parseResult: DataPacket) {
        super.onParseData(parseResult)
        val frame = parseResult.payload ?: return
        // Payloads under 10 bytes are dropped without a log entry.
        if (frame.size < 10) return
        val json = BytesUtil.toText(frame, Charsets.UTF_8).trim('\r', '\n')
        if (!WirelessDropenBean.CHECK(json)) {
            Log.e("IotJsonUtil", " predicate fail: $json")
            return
        }
        // A parse failure yields null and returns. The waiting dialog stays up and the switch
        // stays as it was.
        val bean = try {
            GsonUtils.fromJson(json, WirelessDropenBean::class.java)
        } catch (e: Exception) {
            Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
            null
        } ?: return
        waitingDlg.dismiss()
        binding.includeSwitch.root.visibility = View.VISIBLE
        // A drop_enable of 1 shows on, and any other value shows off.
        swDropenLiveData.postValue(bean.drop_enable == 1)
    }

    override fun requestData() {
        super.requestData()
        PacketSender.INSTANCE.sendPacket(
            PacketFactory.INSTANCE.createFromString(GatewayCommands.instance.queryDrop(), 0), null, null
        )
    }

    companion object {
        fun launch(cxt: Context) {
            val params = ActivityParams(ToppleToggleFragment::class.java, null, "倾倒检测开关", null, true)
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, params, null))
        }
    }
}
