/*
 * Runs one gateway mesh mode over BLE and lists the outcome for each device as a row: single or
 * multiple register or unregister, fault point replacement, or offline point deletion. launch
 * stores the mode in the bundle and initBundle reads it back. sendCmd then sends the matching
 * setMeshSwitch command, on start and again from the button. Each data packet comes through the
 * pack listener to onParseData, where the waitDataFrom state chooses the JSON type to parse and
 * the next state. Dialogs send the join, part or replace answers, and deviceInfo and deviceInfoNew
 * carry device data between packets until a result code turns them into a row.
 */
package com.peltarel.fire.wireless_module.home.functions.modeNew

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import app.device.command.GatewayCommands
import app.ble.packet.DataPacket
import d.j.a.e.h0.sharedialog.ShareDialogManager
import com.peltarel.fire.sharesystem.R
import d.j.a.ble.send.PackFactory
import d.j.a.ble.send.PackRequestQueue
import com.peltarel.fire.sharesystem.databinding.Wg103DlgDeviceInfoBinding
import com.peltarel.fire.sharesystem.databinding.Wg103DlgReplaceFaultDeviceBinding
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentModeListBinding
import com.peltarel.fire.sharesystem.databinding.Wg103RecyclerItemDevice2Binding
import com.peltarel.fire.sharesystem.databinding.Wg103RecyclerItemDeviceBinding
import com.peltarel.fire.sharesystem.model.response.json.wg103.WgxxModeRep
import com.peltarel.fire.sharesystem.model.response.json.wg103.WgxxRegDevicePair
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessOperateResult
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice
import com.peltarel.fire.wireless_module.ble.WirelessBleManager
import app.base.BaseSampleActivity
import app.livedata.LiveDataBus
import app.params.ActivityParams
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import com.open.jack.baselibrary.CommonViewModel
import app.ble.util.BytesUtil
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment

/**
 * 模式功能展示界面
 *
 */
class Wg103ModeListFragment : BaseGeneralRecyclerFragment<Wg103FragmentModeListBinding
        , CommonViewModel, WgxxRegDevicePair>(), WirelessBleManager.PackListener {
    companion object {
        private const val TAG = "ClientSocketLog"

        /**
         * Key of the LiveDataBus channel that onDestroyView posts 1 to when this screen's view is
         * destroyed.
         */
        const val EXIT_MODE = "EXIT_MODE"

        /**
         * MODE_* values are what launch stores under "BUNDLE_KEY0". They are not the setMeshSwitch
         * arguments; sendCmd maps them, so MODE_MULTI_REGISTER (3) sends 2.
         */
        const val MODE_SINGLE_REGISTER = 1
        const val MODE_SINGLE_UNREGISTER = 2
        const val MODE_MULTI_REGISTER = 3
        const val MODE_MULTI_UNREGISTER = 4
        const val MODE_FAULT_POINT_REPLACE = 5
        const val MODE_OFFLINE_POINT_DELETE = 6

        /**
         * DATA_* values are the states waitDataFrom can hold, and each one selects a branch of
         * onParseData. Any other value, such as -1, matches no branch, so incoming data is
         * dropped.
         */
        const val DATA_FOR_IDLE = 10
        const val DATA_FOR_MODE = 1
        const val DATA_FOR_AGREE_APPLY_OR_RESULT = 3
        const val DATA_FOR_DEVICE = 2
        const val DATA_FOR_REPLACE_OLD = 4
        const val DATA_FOR_REPLACE_NEW = 5
        const val DATA_OFFLINE_POINT_DELETE = 6


        /**
         * category goes into ActivityParams and mode goes into the bundle under "BUNDLE_KEY0", the
         * key initBundle reads. For example, launch(cxt, c, MODE_FAULT_POINT_REPLACE) gives mode
         * 5, the replace adapter, the fault-replacement button text and setMeshSwitch(6).
         */
        fun launch(cxt: Context, category: Int, mode: Int) {
            val bundle = Bundle().apply {
                putInt("BUNDLE_KEY0", mode)
            }
            cxt.startActivity(
                BaseSampleActivity.Companion.createIntent(
                    cxt, IotSimpleActivity::class.java,
                    ActivityParams(Wg103ModeListFragment::class.java, category, null, null, true),
                    bundle
                )
            )
        }
    }

    private var mode: Int? = null//模式

    private var waitAckType = -1//等待应答的包类型：1模式应答

    // The state machine for incoming data. It is written by sendCmd, by the dialog button handlers
    // and by onParseData itself, so a packet is read according to the step it arrives in, not by
    // its own content.
    var waitDataFrom = -1//待处理的数据来源：-1无等待；1模式操作；2注册设备；3操作结果；4替换旧 5替换新；6离线点删除；10空闲

    // Device taken from the latest device or old-fault-point packet. The dialogs show it and the
    // result rows are built from it; it is cleared after a result or a cancel.
    private var deviceInfo: WirelessRegDevice? = null//注册设备信息

    // Only set in fault replacement, from the packet after the 202 request. It is cleared together
    // with deviceInfo once a result arrives.
    private var deviceInfoNew : WirelessRegDevice? = null//故障替换新设备信息

    // Fault replacement rows show two devices, so they need the two-device layout; every other
    // mode uses the one-device layout. If mode is still null this picks SingleDeviceAdapter,
    // because null != 5.
    override fun getAdapter(): BaseRecyclerAdapter<WgxxRegDevicePair> {
        return if (mode != MODE_FAULT_POINT_REPLACE)
            SingleDeviceAdapter()
        else
            ReplaceDeviceAdapter()
    }

    override fun initBundle(bundle: Bundle) {
        super.initBundle(bundle)
        // Bundle.getInt returns 0 when the key is missing. Mode 0 matches no branch anywhere, so
        // the button is hidden and sendCmd sends nothing.
        mode = bundle.getInt("BUNDLE_KEY0")
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        setRefreshEnable(false)
        // Only the two single modes and fault replacement show the retry button. Multi register,
        // multi unregister and offline delete are entered only by the automatic sendCmd call in
        // initDataAfterWidget.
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
            else -> {
                binding.btn1.visibility = View.GONE
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Registers for packets from the BLE manager; onDestroyView removes the same listener.
        WirelessBleManager.instance.addPackListener(this)
        binding.btn1.setOnClickListener { sendCmd(true) }
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // Asks the gateway to enter the mode as soon as the widgets exist, so tvTip already exists
        // when sendCmd writes to it.
        sendCmd()
    }

    private fun sendCmd(click: Boolean = false) {
        var cmd: String? = null
        // The switch argument does not match the mode number for every mode: 1→1, 2→3, 3→2, 4→4,
        // 5→6, 6→5.
        when (mode) {
            MODE_SINGLE_REGISTER -> {//单次注册
                cmd = GatewayCommands.instance.setMeshSwitch(1)
            }
            MODE_SINGLE_UNREGISTER -> {//单次注销
                cmd = GatewayCommands.instance.setMeshSwitch(3)
            }
            MODE_MULTI_UNREGISTER -> {//多次注销
                cmd = GatewayCommands.instance.setMeshSwitch(4)
            }

            MODE_MULTI_REGISTER -> {//多次注册
                cmd = GatewayCommands.instance.setMeshSwitch(2)
            }
            MODE_FAULT_POINT_REPLACE -> {//故障替换
                cmd = GatewayCommands.instance.setMeshSwitch(6)
            }

            MODE_OFFLINE_POINT_DELETE -> {//离线点删除
                cmd = GatewayCommands.instance.setMeshSwitch(5)
            }
        }
        // For an unknown mode cmd stays null and no state changes. Otherwise the next data packet
        // is read as a WgxxModeRep mode reply.
        cmd?.let {
            waitAckType = 1
            binding.tvTip.text = "当前状态：进入模式中..."
            waitDataFrom = DATA_FOR_MODE
            send(cmd)
        }
    }

    val waitingDlg by lazy {
        ShareDialogManager.INSTANCE.showDialog(requireContext(), R.style.ShareDialogStyle)
    }

    // Shows a dialog that cannot be cancelled, so the user must choose. The choice is then
    // answered with setMeshJoin when from is 201 or setMeshPart when from is 202.
    private fun applyRegOrUn(from: Int) {//from：201入网请求 202退网请求
        val binding = Wg103DlgDeviceInfoBinding.inflate(mInflater)
        MaterialDialog(requireContext()).apply {
            cancelable(false)
            customView(view = binding.root)
            show()
            // The device is bound and the buttons are wired only once the dialog is shown. The
            // buttons call the overloads that take from, which are kept apart from the
            // replace-dialog overloads by that extra parameter.
            onShow { dialog ->
                binding.setBean(deviceInfo)
                val view = dialog.getCustomView()
                view.findViewById<View>(R.id.btnCancel)!!.setOnClickListener { onCancelClick(this@Wg103ModeListFragment, from, this, it) }
                view.findViewById<View>(R.id.btnSure)!!.setOnClickListener { onSureClick(from, this@Wg103ModeListFragment, this, it) }
            }
        }
    }

    // A declined request is still recorded: the row goes in at index 0, so the newest entries stay
    // on top, and it is marked "已取消". deviceInfo is then cleared so the next request starts empty.
    private fun onCancelClick(fragment: Wg103ModeListFragment, from: Int, dlg: MaterialDialog, view: View?) {
        fragment.apply {
            deviceInfo?.let {
                it.resultStr = "已取消"
                val pair = WgxxRegDevicePair(it, null)
                appendItemData(0, pair)
            }
            deviceInfo = null
            // Answering with argument 0 sets waitDataFrom to DATA_FOR_IDLE. Any from other than
            // 201 or 202 sends nothing and leaves waitDataFrom unchanged.
            val cmd = when (from) {
                201 -> {
                    waitDataFrom = DATA_FOR_IDLE
                    GatewayCommands.instance.setMeshJoin(0)
                }
                202 -> {
                    waitDataFrom = DATA_FOR_IDLE
                    GatewayCommands.instance.setMeshPart(0)
                }
                else -> null
            }
            cmd?.let { send(it) }
        }
        dlg.cancel()
    }

    // Accepting sends argument 1 and sets waitDataFrom to DATA_FOR_DEVICE, so the packet that
    // follows is parsed as a WirelessRegDevice. The dialog is dismissed whatever from is.
    private fun onSureClick(from: Int, fragment: Wg103ModeListFragment, dlg: MaterialDialog, view: View?) {
        fragment.apply {
            val cmd = when (from) {
                201 -> {
                    waitDataFrom = DATA_FOR_DEVICE
                    GatewayCommands.instance.setMeshJoin(1)
                }
                202 -> {
                    waitDataFrom = DATA_FOR_DEVICE
                    GatewayCommands.instance.setMeshPart(1)
                }
                else -> null
            }
            cmd?.let { send(it) }
        }
        dlg.cancel()
    }

    // Shows the old fault point (deviceInfo) next to its replacement (deviceInfoNew) before the
    // replacement is confirmed or rejected.
    private fun replaceFaultPoint() {
        val binding = Wg103DlgReplaceFaultDeviceBinding.inflate(mInflater)
        MaterialDialog(requireContext()).apply {
            cancelable(false)
            customView(view = binding.root)
            show()
            onShow {
                binding.setBean(deviceInfo)
                binding.setNewBean(deviceInfoNew)
                binding.btnCancel.setOnClickListener { onCancelClick(this@Wg103ModeListFragment, this, it) }
                binding.btnSure.setOnClickListener { onSureClick(this@Wg103ModeListFragment, this, it) }
            }
        }
    }

    // Rejecting a replacement answers setMeshJoin(0) and waits in the idle state. No row is added
    // and deviceInfo is kept.
    private fun onCancelClick(fragment: Wg103ModeListFragment, dlg: MaterialDialog, view: View?) {
        fragment.apply {
            waitDataFrom = DATA_FOR_IDLE
            send(GatewayCommands.instance.setMeshJoin(0))
        }
        dlg.cancel()
    }

    // Confirming answers setMeshJoin(1) and waits for the operation result. A 204 result then
    // records one row holding both devices and returns to idle.
    private fun onSureClick(fragment: Wg103ModeListFragment, dlg: MaterialDialog, view: View?) {
        fragment.apply {
            val cmd = GatewayCommands.instance.setMeshJoin(1)
            waitDataFrom = DATA_FOR_AGREE_APPLY_OR_RESULT
            send(cmd)
        }
        dlg.cancel()
    }

    // Every command goes out through the shared PackRequestQueue with no callback. Replies are not
    // tied to a request; they arrive later through onReceiveNewPack.
    fun send(string: String) {
        val packet = PackFactory.createPack(string)
        // The packet is marked valid = false before it is queued.
        packet.valid = false
        PackRequestQueue.INSTANCE.send(packet, null)
    }

    //解析数据包中的json，长度不足、校验不通过或解析失败时返回null
    private inline fun <reified T : Any> parseJsonBean(data: ByteArray?, noinline check: ((String) -> Boolean)? = null): T? {
        // Payloads shorter than 10 bytes are rejected before decoding. The text is decoded as
        // UTF-8 and trailing CR and LF are trimmed before the optional check runs.
        if (data == null || data.size < 10) return null
        val json = BytesUtil.toText(data, Charsets.UTF_8).trim('\r', '\n')
        if (check != null && !check(json)) {
            Log.e("IotJsonUtil", " predicate fail: $json")
            return null
        }
        // reified T lets Gson receive T::class.java. A parse exception is logged and turned into
        // null, so callers only ever see a bean or null.
        return try {
            GsonUtils.fromJson(json, T::class.java)
        } catch (e: Exception) {
            Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $json----end")
            Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
            e.printStackTrace()
            null
        }
    }

    // Packets that are neither ack nor data are ignored.
    override fun onReceiveNewPack(parseResult: DataPacket) {
        if (parseResult.isAck()) {
            onParseAck(parseResult)
        } else if (parseResult.isData()) {
            //接收数据
            onParseData(parseResult)
        }
    }

    // Each branch parses the payload as the type its state expects; a null result means the bean's
    // action is skipped. Several branches still move the state on when parsing fails.
    fun onParseData(parseResult: DataPacket) {
        when (waitDataFrom) {
            DATA_FOR_IDLE -> {//空闲时收到的模式反馈
                // The state resets to -1 before parsing, so only one packet is handled while idle.
                // A 214 reply in single or fault-replace mode is then shown as a failure to enter
                // the mode.
                waitDataFrom = -1
                parseJsonBean<WgxxModeRep>(parseResult.payload, WgxxModeRep.CHECK)
                    ?.let {
                        if (it.code == 214 && (mode == MODE_SINGLE_REGISTER
                                    || mode == MODE_SINGLE_UNREGISTER
                                    || mode == MODE_FAULT_POINT_REPLACE)
                        ) {
                            binding.tvTip.text = "当前状态：进入模式失败"
                        }
                    }
            }
            DATA_FOR_MODE -> {//进入模式反馈
                parseJsonBean<WgxxModeRep>(parseResult.payload, WgxxModeRep.CHECK)
                    ?.let {
                        // Code 214 moves on to the next step for the mode. Codes 215, 216 and 217
                        // end the wait. Any other code leaves the state at DATA_FOR_MODE.
                        when (it.code) {
                            214 -> {
                                //进入成功
                                when (mode) {
                                    MODE_FAULT_POINT_REPLACE -> {
                                        //故障替换
                                        waitDataFrom = DATA_FOR_REPLACE_OLD
                                    }
                                    // Offline deletion asks first. Either button sends deleteMesh,
                                    // with 1 to delete or 0 to cancel, and waits for its reply in
                                    // DATA_OFFLINE_POINT_DELETE.
                                    MODE_OFFLINE_POINT_DELETE -> {
                                        //离线故障点删除
                                        MaterialDialog(requireContext()).apply {
                                            cancelable(false)
                                            message(text = "是否删除所有离线故障点设备")
                                            positiveButton(text = "删除") {
                                                val cmd = GatewayCommands.instance.deleteMesh(1)
                                                waitDataFrom = DATA_OFFLINE_POINT_DELETE
                                                send(cmd)
                                            }
                                            negativeButton(text = "取消") {
                                                val cmd = GatewayCommands.instance.deleteMesh(0)
                                                waitDataFrom = DATA_OFFLINE_POINT_DELETE
                                                send(cmd)
                                            }
                                            show()
                                        }
                                    }
                                    else -> {
                                        //其他模式
                                        waitDataFrom = DATA_FOR_DEVICE
                                    }
                                }
                                // This text is set for every 214 reply, including the offline
                                // case, where the dialog is still open.
                                binding.tvTip.text = "当前状态：进入模式成功"

                            }
                            215 -> {//进入设备模式失败
                                waitDataFrom = -1
                                binding.tvTip.text = "当前状态：进入模式失败"
                            }
                            216 -> {//进入设备模式超时
                                waitDataFrom = -1
                                binding.tvTip.text = "当前状态：超时退出"
                            }
                            217 -> {//离线故障点设备删除成功
                                waitDataFrom = -1
                                binding.tvTip.text = "当前状态：离线故设备删除成功"
                            }
                        }

                    }
            }
            DATA_FOR_DEVICE -> {//请求注册设备反馈
                // The state moves to waiting for the apply or result packet even if this packet
                // fails to parse, in which case deviceInfo keeps its old value.
                parseJsonBean<WirelessRegDevice>(parseResult.payload)?.let {
                    deviceInfo = it
                }
                waitDataFrom = DATA_FOR_AGREE_APPLY_OR_RESULT
            }
            DATA_FOR_AGREE_APPLY_OR_RESULT -> {//同意请求或操作结果
                // In single modes the state drops to -1 before the code is read. A 201 or 202
                // dialog, or a final code, sets it again; otherwise the packet after this one is
                // ignored.
                if (mode == MODE_SINGLE_REGISTER || mode == MODE_SINGLE_UNREGISTER) {
                    waitDataFrom = -1
                    //单个注册或注销，反馈就是操作结果
                }
                parseJsonBean<WirelessOperateResult>(parseResult.payload, WirelessOperateResult.CHECK)
                    ?.also { operationResult ->
                        when (operationResult.code) {
                            201 -> {//入网请求
                                applyRegOrUn(operationResult.code)
                                // return leaves onParseData itself because also is inline. This
                                // skips the row and clear step while the dialog waits for the
                                // user.
                                return
                            }
                            202 -> {//退网请求
                                // In fault replacement the 202 request is not shown to the user.
                                // It marks that the next packet holds the new device that replaces
                                // the old one.
                                if (mode == MODE_FAULT_POINT_REPLACE) {
                                    //故障替换
                                    waitDataFrom = DATA_FOR_REPLACE_NEW
                                } else {
                                    applyRegOrUn(operationResult.code)
                                }
                                return
                            }
                            // The device is rejected without a row. The state goes back to
                            // DATA_FOR_DEVICE so another device can be offered.
                            218 -> {//该类型设备已注册达到最大数量
                                waitDataFrom = DATA_FOR_DEVICE
                                ToastUtils.showShort("该类型设备已注册达到最大数量")
                            }
                            else -> {
                                // The pair is built before deviceInfo and deviceInfoNew are
                                // cleared below, so the row keeps both devices. resultStr is
                                // copied into the pair as well as into deviceInfo.
                                val pair = WgxxRegDevicePair(deviceInfo,deviceInfoNew)
                                when (operationResult.code) {
                                    204 -> {//说明注册成功
                                        // Only single register and fault replacement go idle on
                                        // success. Multi register keeps looping through the check
                                        // after the inner when.
                                        if (mode == MODE_SINGLE_REGISTER || mode == MODE_FAULT_POINT_REPLACE) {
                                            waitDataFrom = DATA_FOR_IDLE
                                        }
                                        ToastUtils.showShort("注册成功")
                                        deviceInfo?.let {
                                            it.resultStr = "成功"
                                            pair.resultStr = it.resultStr
                                            appendItemData(0, pair)//添加到界面
                                        }
                                    }
                                    205 -> {//说明注册失败
                                        if (mode == MODE_SINGLE_REGISTER) {
                                            waitDataFrom = DATA_FOR_IDLE
                                        }
                                        ToastUtils.showShort("注册失败")
                                        deviceInfo?.let {
                                            it.resultStr = "失败"
                                            pair.resultStr = it.resultStr
                                            appendItemData(0, pair)//添加到界面
                                        }
                                    }
                                    206 -> {//设备重复注册
                                        if (mode == MODE_SINGLE_REGISTER || mode == MODE_FAULT_POINT_REPLACE) {
                                            waitDataFrom = DATA_FOR_IDLE
                                        }
                                        ToastUtils.showShort("${deviceInfo?.psn}重复注册")
                                        deviceInfo?.let {
                                            it.resultStr = "重复注册"
                                            pair.resultStr = it.resultStr
                                            appendItemData(0, pair)//添加到界面
                                        }
                                    }
                                    207 -> {//退网成功
                                        if (mode == MODE_SINGLE_UNREGISTER) {
                                            waitDataFrom = DATA_FOR_IDLE
                                        }
                                        ToastUtils.showShort("注销成功")
                                        deviceInfo?.let {
                                            it.resultStr = "成功"
                                            pair.resultStr = it.resultStr
                                            appendItemData(0, pair)//添加到界面
                                        }
                                    }
                                    208 -> {//退网失败
                                        if (mode == MODE_SINGLE_UNREGISTER) {
                                            waitDataFrom = DATA_FOR_IDLE
                                        }
                                        ToastUtils.showShort("注销失败")
                                        deviceInfo?.let {
                                            it.resultStr = "失败"
                                            pair.resultStr = it.resultStr
                                            appendItemData(0, pair)//添加到界面
                                        }
                                    }
                                    // A PSN error gets a "失败" row but does not change
                                    // waitDataFrom.
                                    203 -> {//PSN码错误
                                        ToastUtils.showShort("psn错误")
                                        deviceInfo?.let {
                                            it.resultStr = "失败"
                                            pair.resultStr = it.resultStr
                                            appendItemData(0, pair)//添加到界面
                                        }
                                    }
                                }
                                // Runs for every code that reaches this branch, including codes
                                // with no case above. Those clear the device without adding a row.
                                deviceInfo = null
                                deviceInfoNew = null
                                // Multi modes always return to DATA_FOR_DEVICE after a result, so
                                // the gateway can offer one device after another without a new
                                // mode command.
                                if (mode == MODE_MULTI_REGISTER || mode == MODE_MULTI_UNREGISTER) {
                                    waitDataFrom = DATA_FOR_DEVICE
                                }
                            }
                        }
                    }
            }
            // First step of fault replacement: the faulty point's data is kept in deviceInfo, then
            // the state waits for the 202 request.
            DATA_FOR_REPLACE_OLD -> {//收到故障点信息
                parseJsonBean<WirelessRegDevice>(parseResult.payload)?.let {
                    deviceInfo = it
                }
                waitDataFrom = DATA_FOR_AGREE_APPLY_OR_RESULT

            }
            DATA_FOR_REPLACE_NEW -> {//收到新点信息

                // The state is cleared before the dialog opens. The replace dialog's buttons then
                // set the state again, to idle or to waiting for the result.
                waitDataFrom = -1
                parseJsonBean<WirelessRegDevice>(parseResult.payload)?.let {
                    deviceInfoNew = it
                }
                // The dialog opens even if the new device failed to parse, in which case
                // deviceInfoNew keeps its previous value.
                replaceFaultPoint()
            }
            DATA_OFFLINE_POINT_DELETE -> {//离线删除点
                parseJsonBean<WgxxModeRep>(parseResult.payload, WgxxModeRep.CHECK)
                    ?.let {
                        // Only 214 is handled here: a toast, then the hosting activity closes. Any
                        // other code leaves the state unchanged, so further packets are still read
                        // as delete replies.
                        when (it.code) {
                            214 -> {
                                //离线故障点设备删除成功
                                ToastUtils.showShort(R.string.ble_wireless_offline_failure_device_delete_succed)
                                requireActivity().finish()

                            }
                        }

                    }
            }
        }

    }

    fun onParseAck(parseResult: DataPacket) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters before the exit notice goes out, so this fragment gets no more packets once
        // its view is gone.
        WirelessBleManager.instance.removePackListener(this)

        // Posts 1 on the EXIT_MODE channel for whatever observes it elsewhere.
        LiveDataBus.getInstance().getOrCreate<Int>(Wg103ModeListFragment.EXIT_MODE, Int::class.javaObjectType)
            .postValue(1)
    }

    // An inner class, so it can call requireContext; it is only built by getAdapter while the
    // fragment is attached. It binds only item.bean, the single device of each row.
    inner class SingleDeviceAdapter :
        LayoutIdBindingAdapter<Wg103RecyclerItemDeviceBinding, WgxxRegDevicePair>(
            requireContext(),
            BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
        ) {

        override fun onBindItemData(
            binding: Wg103RecyclerItemDeviceBinding,
            item: WgxxRegDevicePair,
            _p: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, _p)
            binding.setBean(item.bean)
        }

        override fun getLayoutId(viewType: Int): Int? {
            return R.layout.wg103_recycler_item_device
        }
    }

    // Binds the whole pair as well as bean (the old fault point) and newBean (its replacement),
    // for the two-device layout.
    inner class ReplaceDeviceAdapter :
        LayoutIdBindingAdapter<Wg103RecyclerItemDevice2Binding, WgxxRegDevicePair>(
            requireContext(),
            BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
        ) {

        override fun onBindItemData(
            binding: Wg103RecyclerItemDevice2Binding,
            item: WgxxRegDevicePair,
            _p: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, _p)
            binding.setItem(item)
            binding.setBean(item.bean)
            binding.setNewBean(item.newBean)
        }

        override fun getLayoutId(viewType: Int): Int? {
            return R.layout.wg103_recycler_item_device2
        }
    }
}
