/*
 * Runs a listen screen. On setup it sends a mesh-switch command to the gateway and waits for a
 * JSON reply that confirms the mode was entered. After that, the text of each incoming data packet
 * becomes one row of the list. The field waitDataFrom carries that progress between the packet
 * callbacks. The fragment receives packets as a gateway listener from initListener until
 * onDestroyView. At that point it also posts to the EXIT_MODE bus so the mode-types screen can
 * leave the mode. Rows stay raw strings and are parsed into WirelessEventBean only when bound,
 * which also picks a signal-level background.
 */
package com.torronia.fire.wg1034g.functions.mode

import app.livedata.LiveDataBus
import android.content.Context
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseSampleActivity
import app.params.ActivityParams
import app.ui.adapter.BaseBindingAdapter.FooterMode
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import app.ble.util.BytesUtil
import app.gateway.GatewayClient
import app.gateway.GatewayClient.PackListener
import app.gateway.PacketFactory
import app.gateway.PacketSender
import d.j.a.constants.IdRes
import d.j.a.constants.LayoutRes
import d.j.a.constants.StringRes
import app.channel.control.LevelCalculator
import app.device.command.GatewayCommands
import app.ble.packet.DataPacket
import com.blankj.utilcode.util.GsonUtils
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentModeListBinding
import com.peltarel.fire.sharesystem.databinding.Wg103RecyclerItemEventBinding
import com.peltarel.fire.sharesystem.model.response.json.wg103.WgxxModeRep
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessEventBean
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment

class Wg103ListenModeFragment :
    BaseGeneralRecyclerFragment<Wg103FragmentModeListBinding, CommonViewModel, String>(),
    PackListener {
    companion object {
        private const val TAG = "Wg103ListenModeFragment"

        fun start(cxt: Context) {
            cxt.startActivity(
                BaseSampleActivity.Companion.createIntent(
                    cxt, IotSimpleActivity::class.java,
                    ActivityParams(
                        Wg103ListenModeFragment::class.java,
                        StringRes.title_listen_mode,
                        null,
                        null,
                        true
                    ), null
                )
            )
        }
    }

    override fun getAdapter(): BaseRecyclerAdapter<String> {
        return ModeAdapter()
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()

        // This is set before the command goes out, so the reply to it is read as the entry
        // confirmation.
        waitDataFrom = 1

        binding.tvTip.text = "当前状态：进入模式中..."

        // The command string is wrapped in a packet marked version 1 and sent with null for both
        // remaining arguments.
        val cmd = GatewayCommands.instance.setMeshSwitch(7)
        val jsonPacket = PacketFactory.INSTANCE.createFromString(cmd, 0)
        jsonPacket.version = 1
        PacketSender.INSTANCE.sendPacket(jsonPacket, null, null)
    }

    override fun initListener() {
        super.initListener()
        GatewayClient.getInstance().addPackListener(this)
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        // Rows come only from received packets, so pull-to-refresh has nothing to reload.
        setRefreshEnable(false)

        binding.btn1.visibility = View.GONE
    }

    /**
     * The listener is removed first so no packet reaches a destroyed binding. The bus value 1 is
     * the only value the mode-types screen acts on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        GatewayClient.getInstance().removePackListener(this)
        // Wg103ModeTypesFragment sends the exit command (setMeshSwitch(0)) on this value.
        LiveDataBus.getInstance().getOrCreate("EXIT_MODE", Int::class.javaObjectType).postValue(1)
    }

    // 1：等待进入模式的应答；2：接收监听到的数据
    var waitDataFrom = -1

    /**
     * 接收到数据包
     *
     * @param parseResult 解析出的数据包
     */
    override fun onReceiveNewPack(parseResult: DataPacket) {
        // Acks go to onParseAck, which does nothing, so only data packets affect this screen.
        if (parseResult.isAck) {
            onParseAck(parseResult)
        } else if (parseResult.isData) {
            onParseData(parseResult)
        }
    }

    fun onParseData(parseResult: DataPacket) {
        // Value 1 checks the reply for entering the mode, and value 2 collects rows. Any other
        // value drops the packet.
        when (waitDataFrom) {
            1 -> {
                val predicate = WgxxModeRep.CHECK
                var repPack: WgxxModeRep? = null
                if (parseResult.payload != null) {
                    val bytes = parseResult.payload!!
                    // A payload shorter than 10 bytes is skipped, which leaves repPack null. The
                    // tip stays unchanged and the state stays 1.
                    if (bytes.size >= 10) {
                        // Carriage returns and line feeds are trimmed from the ends before the
                        // CHECK predicate sees the text.
                        val json = BytesUtil.toText(bytes, Charsets.UTF_8).trim('\r', '\n')
                        if (predicate(json)) {
                            // A parse failure is only logged. repPack stays null, so the screen
                            // keeps waiting for a usable reply.
                            try {
                                repPack = GsonUtils.fromJson(json, WgxxModeRep::class.java)
                            } catch (e: Exception) {
                                Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $json----end")
                                Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
                                e.printStackTrace()
                            }
                        } else {
                            Log.e("IotJsonUtil", " predicate fail: $json")
                        }
                    }
                }
                if (repPack != null) {
                    // Only code 0xD6 counts as success and switches to collecting. Any other code
                    // shows the failure text but leaves the state at 1, so a later reply can still
                    // succeed.
                    if (repPack.code == 0xD6) {

                        waitDataFrom = 2


                        binding.tvTip.text = "当前状态：进入模式成功"
                    } else {
                        binding.tvTip.text = "当前状态：进入模式失败"
                    }
                }

            }
            2 -> {
                // A packet with no text adds no row. Each non-null text is appended as one
                // unparsed string.
                parseResult.dataText?.let {
                    appendRequestData(0, listOf(it))
                }
            }
        }
    }

    fun onParseAck(parseResult: DataPacket) {

    }

    /**
     * The list shows neither header nor footer, only event rows.
     */
    inner class ModeAdapter : LayoutIdBindingAdapter<Wg103RecyclerItemEventBinding, String>(
        requireContext(),
        FooterMode.MODE_WITH_NEITHER
    ) {
        override fun getLayoutId(i: Int): Int? {
            return LayoutRes.wg103_recycler_item_event
        }

        override fun onBindItemData(
            binding: Wg103RecyclerItemEventBinding,
            item: String,
            holder: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, holder)

            val predicate = WirelessEventBean.CHECK
            var bean: WirelessEventBean? = null
            // The string must pass CHECK before Gson runs. On failure or a parse error, bean stays
            // null.
            if (predicate(item)) {
                try {
                    bean = GsonUtils.fromJson(item, WirelessEventBean::class.java)
                } catch (e: Exception) {
                    Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $item----end")
                    Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
                    e.printStackTrace()
                }
            }
            if (bean != null) {
                // The level comes from dr, power, snr and rssi together. Levels 1 to 3 pick a
                // background, and anything else clears it.
                val level = LevelCalculator.INSTANCE.computeLevel(bean.dr, bean.power, bean.snr, bean.rssi)
                when (level) {
                    1 -> {
                        binding.tvRSSI.setBackgroundResource(IdRes.bg_signal_level_1)
                    }
                    2 -> {
                        binding.tvRSSI.setBackgroundResource(IdRes.bg_signal_level_2)
                    }
                    3 -> {
                        binding.tvRSSI.setBackgroundResource(IdRes.bg_signal_level_3)
                    }
                    else -> {
                        binding.tvRSSI.setBackgroundResource(0)
                    }
                }
            } else {
                // Row views are recycled, so the background has to be cleared here or a previous
                // row's level would stay visible.
                binding.tvRSSI.setBackgroundResource(0)
            }

            // bean is assigned even when null, so the layout binding sees a missing bean rather
            // than stale data.
            binding.bean = bean

        }

        override fun onItemClick2(
            item: String,
            position: Int,
            binding: Wg103RecyclerItemEventBinding
        ) {
            super.onItemClick2(item, position, binding)
        }

    }
}
