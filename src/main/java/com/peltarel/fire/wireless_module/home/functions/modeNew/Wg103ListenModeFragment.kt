/*
 * Shows a listen-mode screen for a wireless gateway over BLE, driven by the waitDataFrom stage. On
 * setup it sets stage 1 and sends a mesh-switch command with argument 7. Packets arrive through
 * WirelessBleManager's PackListener callback, which is registered in initListener and removed in
 * onDestroyView; onDestroyView also posts 1 on the EXIT_MODE LiveDataBus channel. In stage 1 the
 * fragment expects a JSON WgxxModeRep reply, and code 214 moves it to stage 2. From then on each
 * data packet's text becomes a list row, which EventAdapter parses as a WirelessEventBean to
 * colour the RSSI field.
 */
package com.peltarel.fire.wireless_module.home.functions.modeNew

import android.content.Context
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseSampleActivity
import app.livedata.LiveDataBus
import app.params.ActivityParams
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import app.ble.util.BytesUtil
import app.device.command.GatewayCommands
import app.ble.packet.DataPacket
import app.channel.control.LevelCalculator
import app.iot.base.wireless.R
import d.j.a.ble.send.PackFactory
import d.j.a.ble.send.PackRequestQueue
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentModeListBinding
import com.peltarel.fire.sharesystem.databinding.Wg103RecyclerItemEventBinding
import com.peltarel.fire.sharesystem.model.response.json.wg103.WgxxModeRep
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessEventBean
import com.peltarel.fire.wireless_module.ble.WirelessBleManager
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment
import com.blankj.utilcode.util.GsonUtils

class Wg103ListenModeFragment :
    BaseGeneralRecyclerFragment<Wg103FragmentModeListBinding, CommonViewModel, String>(),
    WirelessBleManager.PackListener {

    /**
     * Decides how onParseData treats a data packet: -1 before setup, when packets are ignored; 1
     * while awaiting the mode-entry reply; 2 once that reply carried code 214. Only
     * initDataAfterWidget and onParseData change it.
     */
    var waitDataFrom = -1

    /**
     * Ack is tested before data, so a packet flagged as both is handled only as an ack, and a
     * packet that is neither is dropped.
     */
    override fun onReceiveNewPack(parseResult: DataPacket) {
        //是控制帧的响应帧?
        if (parseResult.isAck) {
            onParseAck(parseResult)
            return
        }
        //解析数据帧
        if (parseResult.isData) {
            onParseData(parseResult)
            return
        }
    }

    //该函数处理ack帧数据
    fun onParseAck(parseResult: DataPacket) {

    }

    //该函数处理数据帧数据
    fun onParseData(parseResult: DataPacket) {
        // Only stages 1 and 2 do anything; in any other stage, data packets fall into the empty
        // else branch and are discarded.
        when (waitDataFrom) {
            1 -> {
                //进入设置模式 对应反馈
                val wgxxModeRep: WgxxModeRep? = parseResult.payload?.let {
                    val bytes = parseResult.payload!!
                    // Payloads shorter than 10 bytes are rejected before decoding. The rest is
                    // decoded as UTF-8 and stripped of CR and LF at both ends, so CHECK and Gson
                    // see the bare JSON text.
                    if (10 <= bytes.size) {
                        val text = BytesUtil.toText(bytes, Charsets.UTF_8).trim('\r', '\n')
                        // Text that fails CHECK, or that makes Gson throw, yields null. That
                        // leaves the stage at 1 and the tip unchanged, so a later packet can still
                        // be taken as the reply.
                        if (WgxxModeRep.CHECK(text)) {
                            try {
                                GsonUtils.fromJson(text, WgxxModeRep::class.java)
                            } catch (e: Exception) {
                                Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $text----end")
                                Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
                                e.printStackTrace()
                                null
                            }
                        } else {
                            Log.e("IotJsonUtil", " predicate fail: $text")
                            null
                        }
                    } else {
                        null
                    }
                }
                wgxxModeRep?.run {
                    // Only code 214 advances to stage 2. Any other parsed code shows the failure
                    // tip but stays in stage 1, so later replies are still examined.
                    if (code == 214) {
                        waitDataFrom = 2
                        binding.tvTip.text = "当前状态：进入模式成功"
                    } else {
                        binding.tvTip.text = "当前状态：进入模式失败"
                    }
                }
            }
            2 -> {
                //进入设置之后的数据反馈
                parseResult.dataText?.run {
                    // Packet text is appended without any JSON check; EventAdapter decides at bind
                    // time whether a row parses as an event.
                    appendRequestData(0, arrayOf(this).toList())
                }
            }
            else -> {
            }
        }
    }


    override fun getAdapter(): BaseRecyclerAdapter<String> {
        return EventAdapter()
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // Stage 1 is set before the command is sent, so a reply that comes back at once is already
        // treated as the mode-entry response.
        waitDataFrom = 1
        binding.tvTip.text = "当前状态：进入模式中..."
        send(GatewayCommands.instance.setMeshSwitch(7))
    }

    override fun initListener() {
        super.initListener()
        WirelessBleManager.instance.addPackListener(this)
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        setRefreshEnable(false)
        binding.btn1.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering stops packets reaching a destroyed view. Posting 1 on EXIT_MODE is what
        // WgxxModeTypesFragment reacts to by sending the exit command.
        WirelessBleManager.instance.removePackListener(this)
        LiveDataBus.getInstance().getOrCreate("EXIT_MODE", Int::class.javaObjectType).postValue(1)
    }

    inner class EventAdapter : LayoutIdBindingAdapter<Wg103RecyclerItemEventBinding, String>(
        requireContext(), BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
    ) {
        override fun getLayoutId(viewType: Int): Int? {
            return R.layout.wg103_recycler_item_event
        }

        override fun onBindItemData(
            binding: Wg103RecyclerItemEventBinding,
            item: String,
            holder: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, holder)
            // Rows that fail WirelessEventBean.CHECK or Gson parsing bind a null bean and get no
            // RSSI colour.
            val jsonBean: WirelessEventBean? = if (WirelessEventBean.CHECK(item)) {
                try {
                    GsonUtils.fromJson(item, WirelessEventBean::class.java)
                } catch (e: Exception) {
                    Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $item----end")
                    Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            // Rows are recycled, so the background is cleared first; without this, a reused view
            // would keep the previous row's colour when this row's text does not parse.
            binding.tvRSSI.setBackgroundResource(0)
            jsonBean?.let { bean ->
                val level = LevelCalculator.INSTANCE.computeLevel(
                    bean.dr,
                    bean.power,
                    bean.snr,
                    bean.rssi
                )

                // For example, a computed level of 3 paints green, while 0 or 4 falls to else and
                // leaves no colour.
                when (level) {
                    1 -> {
                        binding.tvRSSI.setBackgroundResource(R.color.variable_orange)
                    }

                    2 -> {
                        binding.tvRSSI.setBackgroundResource(R.color.variable_red)
                    }

                    3 -> {
                        binding.tvRSSI.setBackgroundResource(R.color.variable_green)
                    }

                    else -> {
                        binding.tvRSSI.setBackgroundResource(0)
                    }
                }
            }
            binding.bean = jsonBean
        }

        override fun onItemClick2(
            data: String,
            position: Int,
            binding: Wg103RecyclerItemEventBinding
        ) {
            super.onItemClick2(data, position, binding)
        }
    }


    /**
     * Wraps the command string in a pack, clears isValid and queues it with no callback, so the
     * send result is never seen here; replies arrive only through onReceiveNewPack.
     */
    private fun send(data: String) {
        val pack = PackFactory.createPack(data)
        pack.isValid = false
        PackRequestQueue.INSTANCE.send(pack, null)
    }

    companion object {
        private const val TAG = "Wg103ListenModeFragment"

        /**
         * Hosts this fragment in IotSimpleActivity, passing the class and the wg103_mode_listen
         * title resource through ActivityParams.
         */
        fun start(cxt: Context) {
            ActivityParams(
                Wg103ListenModeFragment::class.java,
                R.string.wg103_mode_listen,
                null,
                null,
                true
            ).let {
                cxt.startActivity(
                    BaseSampleActivity.Companion.createIntent(
                        cxt,
                        IotSimpleActivity::class.java,
                        it,
                        null
                    )
                )
            }
        }
    }
}
