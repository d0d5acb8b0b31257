/*
 * Runs a gateway's wireless mesh register, unregister, fault-replace and offline-delete workflows
 * from a list screen. On start it sends a mode command chosen from the launch mode, then handles
 * each incoming data packet according to one state field, waitDataFrom. Packets arrive through
 * GatewayClient's pack listener and are decoded from JSON, and each branch usually sets the next
 * state. Confirmation dialogs send the user's reply to the gateway and choose the state that
 * follows. Device info is held in deviceInfo/deviceInfoNew until a result code arrives; it is then
 * added to the list as a WgxxRegDevicePair.
 */
package com.torronia.fire.wg1034g.functions.mode

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.databinding.Wg103DlgDeviceInfoBinding
import com.peltarel.fire.sharesystem.databinding.Wg103DlgReplaceFaultDeviceBinding
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentModeListBinding
import com.peltarel.fire.sharesystem.databinding.Wg103RecyclerItemDevice2Binding
import com.peltarel.fire.sharesystem.databinding.Wg103RecyclerItemDeviceBinding
import com.peltarel.fire.sharesystem.model.response.json.wg103.WgxxModeRep
import com.peltarel.fire.sharesystem.model.response.json.wg103.WgxxRegDevicePair
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessOperateResult
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment
import com.blankj.utilcode.util.GsonUtils
import lib.fire.system.R
import app.wg.protocol.packet.Packet
import app.livedata.LiveDataBus
import app.device.command.GatewayCommands
import app.ble.packet.DataPacket
import d.j.a.e.h0.sharedialog.ShareDialog
import d.j.a.e.h0.sharedialog.ShareDialogManager
import app.base.BaseSampleActivity
import app.livedata.LiveDataUtils
import app.params.ActivityParams
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import app.ble.util.BytesUtil
import app.gateway.GatewayClient
import app.gateway.PacketFactory
import app.gateway.PacketSender

/**
 * Packets reach this fragment between initListener, which adds it as a pack listener, and
 * onDestroyView, which removes it.
 */
class Wg103ModeListFragment :
    BaseGeneralRecyclerFragment<Wg103FragmentModeListBinding, CommonViewModel, WgxxRegDevicePair>(),
    GatewayClient.PackListener {
    companion object {
        /**
         * States for waitDataFrom, each telling onParseData how to read the next data packet; -1
         * matches no branch there, so packets that arrive in that state are ignored.
         */
        const val DATA_FOR_MODE = 1
        const val DATA_FOR_DEVICE = 2
        const val DATA_FOR_AGREE_APPLY_OR_RESULT = 3
        const val DATA_FOR_REPLACE_OLD = 4
        const val DATA_FOR_REPLACE_NEW = 5
        const val DATA_OFFLINE_POINT_DELETE = 6
        const val DATA_FOR_IDLE = 10

        /**
         * LiveDataBus key; onDestroyView posts 1 to it when the screen closes.
         */
        const val EXIT_MODE = "EXIT_MODE"

        /**
         * Launch modes read from the bundle; sendCmd maps each to a setMeshSwitch argument, e.g.
         * MODE_MULTI_REGISTER (3) sends setMeshSwitch(2) and MODE_FAULT_POINT_REPLACE (5) sends
         * setMeshSwitch(6).
         */
        const val MODE_SINGLE_REGISTER = 1
        const val MODE_SINGLE_UNREGISTER = 2

        const val MODE_MULTI_REGISTER = 3
        const val MODE_MULTI_UNREGISTER = 4

        const val MODE_FAULT_POINT_REPLACE = 5

        const val MODE_OFFLINE_POINT_DELETE = 6

        private const val TAG = "ClientSocketLog"
        /**
         * Stores mode under "BUNDLE_KEY0", the key initBundle reads back, and opens this fragment
         * inside IotSimpleActivity with titleId as its title.
         */
        fun start(cxt: Context, titleId: Int, mode: Int) {
            val bundle = Bundle()
            bundle.putInt("BUNDLE_KEY0", mode)
            cxt.startActivity(
                BaseSampleActivity.Companion.createIntent(
                    cxt,
                    IotSimpleActivity::class.java,
                    ActivityParams(Wg103ModeListFragment::class.java, titleId, null, null, true),
                    bundle
                )
            )
        }
    }

    /**
     * Null until initBundle runs; a bundle without the key gives 0, which matches no MODE_* value,
     * so sendCmd sends nothing and btn1 is hidden.
     */
    private var mode: Int? = null

    /**
     * deviceInfo holds the device from the latest DATA_FOR_DEVICE or DATA_FOR_REPLACE_OLD packet,
     * and deviceInfoNew holds the replacement device from DATA_FOR_REPLACE_NEW.
     */
    private var deviceInfo: WirelessRegDevice? = null
    private var deviceInfoNew: WirelessRegDevice? = null

    /**
     * Built on first access, which calls requireContext, so that access must happen while the
     * fragment is attached.
     */
    val waitingDlg: ShareDialog by lazy {
        ShareDialogManager.INSTANCE.showDialog(
            requireContext(),
            R.string.waiting_message
        )
    }

    /**
     * Depends on mode: if this runs before initBundle, mode is null and the single-device adapter
     * is used.
     */
    override fun getAdapter(): BaseRecyclerAdapter<WgxxRegDevicePair> =
        if (mode == MODE_FAULT_POINT_REPLACE) {
            ReplaceDeviceAdapter()
        } else {
            SingleDeviceAdapter()
        }

    override fun initBundle(bundle: Bundle) {
        super.initBundle(bundle)
        mode = bundle.getInt("BUNDLE_KEY0")
    }

    /**
     * Only the single register, single unregister and fault-replace modes get a visible btn1; the
     * other modes enter their mode once, through initDataAfterWidget.
     */
    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        setRefreshEnable(false)
        when (mode) {
            MODE_SINGLE_REGISTER -> {
                binding.btn1.text = "进入单次注册模式"
            }
            MODE_SINGLE_UNREGISTER -> {
                binding.btn1.text = "进入单次注销模式"
            }
            MODE_FAULT_POINT_REPLACE -> {
                binding.btn1.text = "进入故障替换模式"
            }
            else -> binding.btn1.visibility = View.GONE
        }
    }

    /**
     * Enters the mode as soon as the widgets exist, with no user action.
     */
    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        sendCmd()
    }

    override fun initListener() {
        super.initListener()
        // After this, onReceiveNewPack sees every packet the client delivers to its listeners.
        GatewayClient.getInstance().addPackListener(this)
        // Sends the same mode command again, which restarts the state machine at DATA_FOR_MODE.
        binding.btn1.setOnClickListener {
            sendCmd(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters before anything else so that later packets no longer reach onParseData,
        // which writes to binding.
        GatewayClient.getInstance().removePackListener(this)
        LiveDataBus.getInstance()
            .getOrCreate(EXIT_MODE, Int::class.javaObjectType)
            .postValue(1)
    }

    private var waitAckType = -1

    /**
     * Starts at -1, so data packets that arrive before sendCmd runs are ignored.
     */
    var waitDataFrom = -1

    /**
     * Maps mode to a setMeshSwitch argument, e.g. MODE_OFFLINE_POINT_DELETE (6) sends 5; an
     * unknown mode yields null, nothing is sent and waitDataFrom stays as it was.
     */
    private fun sendCmd(quit: Boolean = false) {
        val cmd = when (mode) {
            MODE_SINGLE_REGISTER -> {
                GatewayCommands.instance.setMeshSwitch(1)
            }
            MODE_SINGLE_UNREGISTER -> {
                GatewayCommands.instance.setMeshSwitch(3)
            }
            MODE_MULTI_REGISTER -> {
                GatewayCommands.instance.setMeshSwitch(2)
            }
            MODE_MULTI_UNREGISTER -> {
                GatewayCommands.instance.setMeshSwitch(4)
            }
            MODE_OFFLINE_POINT_DELETE -> {
                GatewayCommands.instance.setMeshSwitch(5)
            }
            MODE_FAULT_POINT_REPLACE -> {
                GatewayCommands.instance.setMeshSwitch(6)
            }
            else -> null
        }

        if (cmd != null) {
            waitAckType = 1
            binding.tvTip.text = "当前状态：进入模式中..."
            waitDataFrom = DATA_FOR_MODE
            // Every command in this class goes out the same way: createFromString(cmd, 0), version
            // set to 1, then sendPacket.
            val pkt: Packet = PacketFactory.INSTANCE.createFromString(cmd, 0)
            pkt.version = 1
            PacketSender.INSTANCE.sendPacket(pkt, null, null)
        }
    }

    /**
     * Ack and data packets are routed separately; a packet that is neither is dropped.
     */
    override fun onReceiveNewPack(parseResult: DataPacket) {
        if (parseResult.isAck) {
            onParseAck(parseResult)
        } else if (parseResult.isData) {
            onParseData(parseResult)
        }
    }

    fun onParseAck(parseResult: DataPacket) {

    }

    /**
     * Decodes the packet payload as UTF-8 JSON; payloads shorter than 10 bytes,
     * ones rejected by [check] and malformed ones yield null.
     */
    private inline fun <reified T> getJsonBeanFromDataPacket(
        parseResult: DataPacket,
        noinline check: ((String) -> Boolean)? = null
    ): T? {
        val data = parseResult.payload ?: return null
        if (data.size < 10) return null
        // Trailing CR/LF are removed before the predicate and the parse, so both see the bare JSON
        // text.
        val json = BytesUtil.toText(data, Charsets.UTF_8).trimEnd('\r', '\n')
        if (check != null && !check(json)) {
            Log.e("IotJsonUtil", " predicate fail: $json")
            return null
        }
        return try {
            GsonUtils.fromJson(json, T::class.java)
        } catch (e: Exception) {
            Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $json----end")
            Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
            e.printStackTrace()
            null
        }
    }

    /**
     * A packet's meaning depends on the state left by earlier packets. For example, in single
     * register: DATA_FOR_MODE with code 214 moves to DATA_FOR_DEVICE; the device packet moves to
     * DATA_FOR_AGREE_APPLY_OR_RESULT; code 201 opens the confirm dialog; confirming moves back to
     * DATA_FOR_DEVICE; later code 204 lists the device and moves to DATA_FOR_IDLE.
     */
    fun onParseData(parseResult: DataPacket) {
        when (waitDataFrom) {
            DATA_FOR_MODE -> {
                val modeRep: WgxxModeRep? = getJsonBeanFromDataPacket(parseResult, WgxxModeRep.CHECK)
                if (modeRep != null) {
                    when (modeRep.code) {
                        // Code 214 picks the next state by mode: fault replace waits for the old
                        // device, offline delete asks the user first, and every other mode waits
                        // for a device. The status text is set in all three cases.
                        214 -> {
                            if (mode == MODE_FAULT_POINT_REPLACE) {
                                waitDataFrom = DATA_FOR_REPLACE_OLD
                            } else if (mode == MODE_OFFLINE_POINT_DELETE) {
                                // The dialog cannot be dismissed without a button. Either button
                                // moves to DATA_OFFLINE_POINT_DELETE: delete sends deleteMesh(1)
                                // and cancel sends deleteMesh(0).
                                MaterialDialog(requireContext()).apply {
                                    cancelable(false)
                                    message(
                                        text = "是否删除所有离线故障点设备"
                                    )
                                    positiveButton(
                                        text = "删除"
                                    ) {
                                        val cmd = GatewayCommands.instance.deleteMesh(1)
                                        waitDataFrom = DATA_OFFLINE_POINT_DELETE
                                        val pkt = PacketFactory.INSTANCE.createFromString(cmd, 0)
                                        pkt.version = 1
                                        PacketSender.INSTANCE.sendPacket(pkt, null, null)
                                    }
                                    negativeButton(
                                        text = "取消"
                                    ) {
                                        val cmd = GatewayCommands.instance.deleteMesh(0)
                                        waitDataFrom = DATA_OFFLINE_POINT_DELETE
                                        val pkt = PacketFactory.INSTANCE.createFromString(cmd, 0)
                                        pkt.version = 1
                                        PacketSender.INSTANCE.sendPacket(pkt, null, null)
                                    }
                                    show()
                                }
                            } else {
                                waitDataFrom = DATA_FOR_DEVICE
                            }

                            binding.tvTip.text = "当前状态：进入模式成功"
                        }
                        // Codes 215, 216 and 217 set waitDataFrom to -1, so further packets are
                        // ignored until btn1 re-sends the mode command.
                        215 -> {
                            waitDataFrom = -1
                            binding.tvTip.text = "当前状态：进入模式失败"
                        }
                        216 -> {
                            waitDataFrom = -1
                            binding.tvTip.text = "当前状态：超时退出"
                        }
                        217 -> {
                            waitDataFrom = -1
                            binding.tvTip.text = "当前状态：离线故设备删除成功"
                        }
                        else -> {

                        }
                    }
                }
            }
            // No predicate is passed here. If parsing fails, the previous deviceInfo is kept, but
            // the state still advances.
            DATA_FOR_DEVICE -> {
                val device: WirelessRegDevice? = getJsonBeanFromDataPacket(parseResult)
                if (device != null) {
                    deviceInfo = device
                }
                waitDataFrom = DATA_FOR_AGREE_APPLY_OR_RESULT
            }
            DATA_FOR_AGREE_APPLY_OR_RESULT -> {
                // Single modes drop to -1 before decoding, so a null or unmatched result leaves
                // later packets ignored; the result branches below may set another state.
                if (mode == MODE_SINGLE_REGISTER || mode == MODE_SINGLE_UNREGISTER) {
                    waitDataFrom = -1
                }
                val rep: WirelessOperateResult? =
                    getJsonBeanFromDataPacket(parseResult, WirelessOperateResult.CHECK)
                if (rep != null) {
                    when (rep.code) {
                        // Code 201 always opens the confirm dialog. Code 202 does too, except in
                        // fault replace, where the next packet is read as the new device.
                        201 -> {
                            applyRegOrUn(201)
                        }
                        202 -> {
                            if (mode != MODE_FAULT_POINT_REPLACE) {
                                applyRegOrUn(202)
                            } else {
                                waitDataFrom = DATA_FOR_REPLACE_NEW
                            }
                        }
                        // Code 218 goes back to waiting for a device and keeps the current
                        // deviceInfo.
                        218 -> {
                            waitDataFrom = DATA_FOR_DEVICE
                            ToastUtils.showShort("该类型设备已注册达到最大数量")
                        }
                        else -> {
                            // Each listed result copies deviceInfo.resultStr into this pair, which
                            // also carries deviceInfoNew for fault replace; if deviceInfo is null,
                            // nothing is added to the list.
                            val bean = WgxxRegDevicePair(deviceInfo, deviceInfoNew)
                            when (rep.code) {
                                203 -> {
                                    ToastUtils.showShort("psn错误")
                                    //添加到列表
                                    val bean1 = deviceInfo
                                    if (bean1 != null) {
                                        bean1.resultStr = "失败"
                                        bean.resultStr = bean1.resultStr
                                        appendItemData(0, bean)
                                    }
                                }
                                204 -> {
                                    // Code 204 moves to DATA_FOR_IDLE only in single register and
                                    // fault replace. Single unregister keeps the -1 set above, and
                                    // the multi modes are sent back to DATA_FOR_DEVICE further
                                    // down.
                                    if (mode == MODE_SINGLE_REGISTER ||
                                        mode == MODE_FAULT_POINT_REPLACE
                                    ) {
                                        waitDataFrom = DATA_FOR_IDLE
                                    }
                                    ToastUtils.showShort("注册成功")
                                    //添加到列表
                                    val bean1 = deviceInfo
                                    if (bean1 != null) {
                                        bean1.resultStr = "成功"
                                        bean.resultStr = bean1.resultStr
                                        appendItemData(0, bean)
                                    }
                                }
                                205 -> {
                                    if (mode == MODE_SINGLE_REGISTER) {
                                        waitDataFrom = DATA_FOR_IDLE
                                    }
                                    ToastUtils.showShort("注册失败")
                                    //添加到列表
                                    val bean1 = deviceInfo
                                    if (bean1 != null) {
                                        bean1.resultStr = "失败"
                                        bean.resultStr = bean1.resultStr
                                        appendItemData(0, bean)
                                    }
                                }
                                206 -> {
                                    if (mode == MODE_SINGLE_REGISTER
                                        || mode == MODE_FAULT_POINT_REPLACE
                                    ) {
                                        waitDataFrom = DATA_FOR_IDLE
                                    }
                                    ToastUtils.showShort("${deviceInfo?.psn}重复注册")
                                    //添加到列表
                                    val bean1 = deviceInfo
                                    if (bean1 != null) {
                                        bean1.resultStr = "重复注册"
                                        bean.resultStr = bean1.resultStr
                                        appendItemData(0, bean)
                                    }
                                }
                                207 -> {
                                    if (mode == MODE_SINGLE_UNREGISTER) {
                                        waitDataFrom = DATA_FOR_IDLE
                                    }
                                    ToastUtils.showShort("注销成功")
                                    //添加到列表
                                    val bean1 = deviceInfo
                                    if (bean1 != null) {
                                        bean1.resultStr = "成功"
                                        bean.resultStr = bean1.resultStr
                                        appendItemData(0, bean)
                                    }
                                }
                                208 -> {
                                    if (mode == MODE_SINGLE_UNREGISTER) {
                                        waitDataFrom = DATA_FOR_IDLE
                                    }
                                    ToastUtils.showShort("注销失败")
                                    //添加到列表
                                    val bean1 = deviceInfo
                                    if (bean1 != null) {
                                        bean1.resultStr = "失败"
                                        bean.resultStr = bean1.resultStr
                                        appendItemData(0, bean)
                                    }
                                }
                                else -> {

                                }
                            }
                            // This runs for every code except 201, 202 and 218, including
                            // unmatched ones. Multi modes then loop back for the next device, e.g.
                            // MODE_MULTI_REGISTER with code 205 lists a failure and waits for
                            // another device.
                            deviceInfo = null
                            deviceInfoNew = null
                            if (mode == MODE_MULTI_REGISTER || mode == MODE_MULTI_UNREGISTER) {
                                waitDataFrom = DATA_FOR_DEVICE
                            }
                        }
                    }
                }
            }
            // Reads the old device the same way as DATA_FOR_DEVICE, with the same fallback when
            // parsing fails.
            DATA_FOR_REPLACE_OLD -> {
                val device: WirelessRegDevice? = getJsonBeanFromDataPacket(parseResult)
                if (device != null) {
                    deviceInfo = device
                }
                waitDataFrom = DATA_FOR_AGREE_APPLY_OR_RESULT
            }
            // The dialog opens before the state drops to -1. Its buttons set the next state later,
            // when pressed, so that setting takes effect.
            DATA_FOR_REPLACE_NEW -> {
                val device: WirelessRegDevice? = getJsonBeanFromDataPacket(parseResult)
                if (device != null) {
                    deviceInfoNew = device
                }
                replaceFaultPoint()
                waitDataFrom = -1
            }
            // Only code 214 is acted on: it shows a toast and finishes the activity. Other codes
            // leave the state unchanged, so the next packet is checked again.
            DATA_OFFLINE_POINT_DELETE -> {
                val modeRep: WgxxModeRep? = getJsonBeanFromDataPacket(parseResult, WgxxModeRep.CHECK)
                if (modeRep != null) {
                    when (modeRep.code) {
                        214 -> {
                            ToastUtils.showShort(R.string.offline_delete_success)
                            requireActivity().finish()
                        }
                    }
                }
            }
            // The state is reset before decoding, so any one packet ends the idle state. A 214
            // here changes the status text only in the single and fault-replace modes.
            DATA_FOR_IDLE -> {
                waitDataFrom = -1
                val modeRep: WgxxModeRep? = getJsonBeanFromDataPacket(parseResult, WgxxModeRep.CHECK)
                if (modeRep != null) {
                    when (modeRep.code) {
                        214 -> {
                            if (mode == MODE_SINGLE_REGISTER
                                || mode == MODE_SINGLE_UNREGISTER
                                || mode == MODE_FAULT_POINT_REPLACE
                            ) {
                                binding.tvTip.text = "当前状态：进入模式失败"
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Binds only the pair's first device, for the one-device row layout.
     */
    inner class SingleDeviceAdapter :
        LayoutIdBindingAdapter<Wg103RecyclerItemDeviceBinding, WgxxRegDevicePair>(
            requireContext(),
            BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
        ) {
        override fun getLayoutId(viewType: Int): Int? {
            return R.layout.wg103_recycler_item_device
        }

        override fun onBindItemData(
            binding: Wg103RecyclerItemDeviceBinding,
            item: WgxxRegDevicePair,
            viewHolder: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, viewHolder)
            binding.bean = item.bean
        }

    }

    /**
     * Binds the pair itself plus the old and new devices, for the two-device row used in fault
     * replace.
     */
    inner class ReplaceDeviceAdapter :
        LayoutIdBindingAdapter<Wg103RecyclerItemDevice2Binding, WgxxRegDevicePair>(
            requireContext(),
            BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
        ) {
        override fun getLayoutId(viewType: Int): Int? {
            return R.layout.wg103_recycler_item_device2
        }

        override fun onBindItemData(
            binding: Wg103RecyclerItemDevice2Binding,
            item: WgxxRegDevicePair,
            viewHolder: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, viewHolder)
            binding.item = item
            binding.bean = item.bean
            binding.newBean = item.newBean
        }

    }

    /**
     * Shows deviceInfo in a dialog that cannot be dismissed. Cancel sends argument 0 and moves to
     * DATA_FOR_IDLE; confirm sends argument 1 and waits for the next device or result.
     */
    private fun applyRegOrUn(code: Int) {
        val dlgBinding = Wg103DlgDeviceInfoBinding.inflate(
            mInflater
        )
        val dlg = MaterialDialog(requireContext())
        dlg.cancelable(false)
        dlg.customView(
            view = dlgBinding.root
        )
        dlg.show()
        dlg.onShow {
            // Bound when the dialog is shown, so it reflects deviceInfo at that moment.
            dlgBinding.bean = deviceInfo
            val holder = it.getCustomView()
            holder.findViewById<View>(R.id.btnCancel)!!.setOnClickListener {
                //发送拒绝
                if (deviceInfo != null) {
                    // Cancelling still records the device in the list with an updated resultStr,
                    // then clears deviceInfo.
                    deviceInfo?.resultStr = "已取消"
                    appendItemData(
                        0, WgxxRegDevicePair(deviceInfo, null)
                    )
                }
                deviceInfo = null
                // Code 201 answers with setMeshJoin and code 202 with setMeshPart; any other code
                // sends nothing, but the dialog still closes.
                val cmd = when (code) {
                    201 -> {
                        waitDataFrom = DATA_FOR_IDLE
                        GatewayCommands.instance.setMeshJoin(0)
                    }
                    202 -> {
                        waitDataFrom = DATA_FOR_IDLE
                        GatewayCommands.instance.setMeshPart(0)
                    }
                    else -> {
                        null
                    }
                }
                if (cmd != null) {
                    val pkt = PacketFactory.INSTANCE.createFromString(cmd, 0)
                    pkt.version = 1
                    PacketSender.INSTANCE.sendPacket(pkt, null, null)
                }
                dlg.cancel()
            }
            holder.findViewById<View>(R.id.btnSure)!!.setOnClickListener {
                //发送确定
                val cmd = when (code) {
                    201 -> {
                        waitDataFrom = DATA_FOR_DEVICE
                        GatewayCommands.instance.setMeshJoin(1)
                    }
                    202 -> {
                        waitDataFrom = DATA_FOR_DEVICE
                        GatewayCommands.instance.setMeshPart(1)
                    }
                    else -> {
                        null
                    }
                }
                if (cmd != null) {
                    val pkt = PacketFactory.INSTANCE.createFromString(cmd, 0)
                    pkt.version = 1
                    PacketSender.INSTANCE.sendPacket(pkt, null, null)
                }
                dlg.cancel()
            }
        }

    }

    /**
     * Shows the old and new devices together. Cancel sends setMeshJoin(0) and moves to
     * DATA_FOR_IDLE; confirm sends setMeshJoin(1).
     */
    private fun replaceFaultPoint() {
        val dlgBinding = Wg103DlgReplaceFaultDeviceBinding.inflate(
            mInflater
        )
        val dlg = MaterialDialog(requireContext())
        dlg.cancelable(false)
        dlg.customView(
            view = dlgBinding.root
        )
        dlg.show()
        dlg.onShow {
            dlgBinding.bean = deviceInfo
            dlgBinding.newBean = deviceInfoNew
            dlgBinding.btnCancel.setOnClickListener {
                waitDataFrom = DATA_FOR_IDLE
                val cmd = GatewayCommands.instance.setMeshJoin(0)
                val pkt = PacketFactory.INSTANCE.createFromString(cmd, 0)
                pkt.version = 1
                PacketSender.INSTANCE.sendPacket(pkt, null, null)
                dlg.cancel()
            }
            dlgBinding.btnSure.setOnClickListener {
                val cmd = GatewayCommands.instance.setMeshJoin(1)
                val pkt = PacketFactory.INSTANCE.createFromString(cmd, 0)
                pkt.version = 1
                // The next packet is read as a result code, which lists both devices as one pair,
                // e.g. 204 or 206 then moves to DATA_FOR_IDLE.
                waitDataFrom = DATA_FOR_AGREE_APPLY_OR_RESULT
                PacketSender.INSTANCE.sendPacket(pkt, null, null)
                dlg.cancel()
            }
        }

    }
}
