/*
 * Provides a test screen for a BLE linear device, with one button method per protocol command.
 * After a 3-second delay, startConnection binds BluetoothLeService, and onServiceConnected hands
 * the service, bleDevice and the handler to BleSession. Messages that reach the handler dismiss
 * the loading dialog, show toasts, or re-post events to EventBus, either as numbered CommandEvents
 * or as the received DeviceEvent. EventBus ServiceEvents and the ACTION_SYNC_STATE broadcast route
 * back into BleSession. onDestroy removes pending handler work, unbinds if bound, releases
 * BleSession and unregisters both EventBus and the receiver.
 */
package com.peltarel.fire.linear

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.view.View

import com.base.lib.util.CharUtils
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.base.activity.BaseMvvMActivity
import com.peltarel.fire.bluetooth.BleDevice
import com.peltarel.fire.bluetooth.ParamIds
import com.peltarel.fire.bluetooth.event.DeviceEvent
import com.peltarel.fire.bluetooth.event.EventBase
import com.peltarel.fire.bluetooth.event.OverLimitEvent
import com.peltarel.fire.bluetooth.service.BluetoothLeService
import com.peltarel.fire.common.LogUtil
import com.peltarel.fire.common.base.vm.CommonViewModel
import com.peltarel.fire.common.widget.dialog.LoadingDialog
import com.peltarel.fire.linear.databinding.LinearActivityTestBinding
import com.peltarel.fire.linear.protocol.BleSession
import com.peltarel.fire.linear.protocol.CommandPacket
import com.peltarel.fire.linear.protocol.DistancePacket
import com.peltarel.fire.linear.protocol.FocusPacket
import com.peltarel.fire.linear.protocol.PacketBuilder
import com.peltarel.fire.linear.protocol.ParamsPacket
import com.peltarel.fire.linear.protocol.PwdPacket
import com.lib.core.data.util.HexUtils
import common.fire.core.ble.protocol.PacketCodec

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TestLinearActivity : BaseMvvMActivity<LinearActivityTestBinding, CommonViewModel>(),
    ServiceConnection {

    /**
     * This instance is what getViewModel returns to the base activity.
     */
    private val viewModel = CommonViewModel()
    var bleDevice: BleDevice? = null
    /**
     * Becomes true only when the delayed bind actually runs, so onDestroy unbinds only a service
     * that was really bound.
     */
    private var serviceBound = false

    /**
     * This one handler both schedules the delayed bind and is passed to BleSession.attach, so
     * clearing it in onDestroy also cancels a bind that has not run yet.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_CONNECTED -> {
                    setConnected(true)
                    LoadingDialog.dismiss()
                    ToastUtils.x("通讯已建立")
                }

                // An invalid device ends the screen after the toast, unlike the send-timeout case,
                // which only dismisses the dialog.
                MSG_NOT_CONNECT -> {
                    setConnected(false)
                    LoadingDialog.dismiss()
                    ToastUtils.u("状态异常，该设备无效")
                    finish()
                }

                MSG_SEND_TIME_OUT -> {
                    LoadingDialog.dismiss()
                    ToastUtils.u("数据发送超时失败")
                }

                MSG_DISCONNECT -> ToastUtils.x("通讯已断开")

                // A msg.obj that is not an EventBase is ignored; otherwise event.id is matched
                // against the first element of each ParamIds pair.
                MSG_RECV -> {
                    (msg.obj as? EventBase)?.also { event ->
                        LogUtil.log("MSG_RECV EventBase；${event.id}")

                        LogUtil.log(event.toString())

                        when (event.id) {
                            ParamIds.COMMAND_ACK.first -> {
                                LoadingDialog.dismiss()
                            }

                            ParamIds.DEBUG_EXIT.first -> {
                                ToastUtils.x("已退出调试模式")
                            }

                            // The received ids map to CommandEvent codes: busy release posts 1003,
                            // state notify 1002, data ready 1004 and data changed 1005.
                            ParamIds.BUSY_RELEASE.first -> {
                                setBusy(false)
                                postEvent(CommandEvent(1003))
                            }

                            ParamIds.STATE_NOTIFY.first -> {
                                postEvent(CommandEvent(1002))
                            }

                            // This branch relies on the object for this id being a DeviceEvent; it
                            // is re-posted to EventBus unchanged.
                            ParamIds.DEVICE_INFO.first -> {
                                val event = msg.obj as DeviceEvent
                                postEvent(event)
                            }

                            // The same kind of cast reads OverLimitEvent.limit into the toast
                            // text.
                            ParamIds.OUT_OF_RANGE.first -> {
                                ToastUtils.x("超出${(msg.obj as OverLimitEvent).limit}，请手动调整！！")
                            }

                            ParamIds.DATA_READY.first -> {
                                postEvent(CommandEvent(1004))
                            }

                            ParamIds.DATA_CHANGED.first -> {
                                postEvent(CommandEvent(1005))

                            }

                            ParamIds.REPORT.first -> {
                            }
                        }
                    }
                }
            }
        }

    }

    override fun getViewModel() = viewModel

    /**
     * Sends a CommandPacket with id 18, length 3 and arguments 1 and 1; nothing is sent while
     * BleSession.service() is null.
     */
    fun controlOutput(view: View) {
        BleSession.service()?.also { srv ->
            val pkt = CommandPacket(Pair(18, 3), 1, 1)
            srv.send(pkt.toBytes())
        }
    }

    fun postEvent(any: Any) {
        EventBus.getDefault().post(any)
    }

    fun setBusy(b: Boolean) {

    }

    override fun getLayoutId(): Int = R.layout.linear_activity_test

    /**
     * A missing bundle leaves bleDevice null, and that null is later passed to BleSession.attach.
     */
    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        bundle?.also {
            bleDevice = it.getSerializable("BleDevice") as BleDevice
        }


    }

    /**
     * The activity serves as both the Context and the ServiceConnection for the bind, which runs
     * 3000 ms after the loading dialog appears.
     */
    override fun startConnection() {
        super.startConnection()
        LoadingDialog.show(this)
        handler.postDelayed({
            BluetoothLeService.bind(this, this)
            serviceBound = true
        }, 3000)


    }


    /**
     * These are the what codes handleMessage switches on; MSG_NOT_CONNECT is 100, while the others
     * run from 1 to 4.
     */
    companion object {
        private const val MSG_NOT_CONNECT = 100
        private const val MSG_CONNECTED = 1
        private const val MSG_RECV = 2
        private const val MSG_DISCONNECT = 3
        private const val MSG_SEND_TIME_OUT = 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter("ACTION_SYNC_STATE")
        // The receiver is unregistered in onDestroy, so both registration calls must stay paired.
        registerReceiver(syncReceiver, filter)

        //注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // A bind still waiting on the handler is dropped, and a bound service is let go.
        handler.removeCallbacksAndMessages(null)
        if (serviceBound) unbindService(this)
        BleSession.release()
        //解注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Unregistration happens before super.onDestroy, mirroring the order in which onCreate
        // registered.
        unregisterReceiver(syncReceiver)
        super.onDestroy()
    }


    // 处理事件
    // MAIN 主线程 POSTING当前线程
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ServiceEvent) {
        // Code 1001 passes the event's data and extra to BleSession.handleEvent, 999 closes the
        // screen, and any other code is ignored.
        when (event.code) {
            1001 -> {
                BleSession.handleEvent(
                    event.data,
                    event.extra
                )
            }
            999 -> {
                finish()
            }
            else -> {}
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        LogUtil.log("bluetoothService onServiceConnected")
        // Only a LocalBinder is attached; any other binder leaves BleSession without a service, so
        // every send method does nothing.
        if (service is BluetoothLeService.LocalBinder) {
            BleSession.attach(service.getService(), bleDevice, handler)
        }

    }

    override fun onServiceDisconnected(name: ComponentName?) {
        LogUtil.log("bluetoothService onServiceDisconnected")
        // BleSession.release can run here and again in onDestroy.
        BleSession.release()
    }

    fun setConnected(isConnected: Boolean) {

    }

    //广播接收同步消息
    private val syncReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val s = intent?.action;
            // The action is checked again even though the filter registers only this action.
            if (s == "ACTION_SYNC_STATE") {
                BleSession.syncState();
                LogUtil.log("ACTION_SYNC_STATE");
            }
        }
    }

    //1.读距离值
    fun readDistance(view: View) {
        // Read-style commands pass PacketBuilder a pair of id and length 1; here the id is 17 for
        // distance, then 19 for the data block and 23 for state sync below.
        val pkt = PacketBuilder.build(Pair(17, 1))
        BleSession.service()?.also { srv ->
            srv.send(pkt)
        }
    }

    //2. 读数据块数据
    fun readData(view: View) {
        val pkt = PacketBuilder.build(Pair(19, 1))
        BleSession.service()?.also { srv ->
            srv.send(pkt)
        }

    }

    //3.同步状态
    fun syncStatus(view: View) {
        val pkt = PacketBuilder.build(Pair(23, 1))
        BleSession.service()?.also { srv ->
            srv.send(pkt)
        }


    }

    //4.设置距离值
    fun setDistance(view: View) {
        // DistancePacket uses id 16 and length 2, and carries the value 10.
        val pkt = DistancePacket(Pair(16, 2), 10).toBytes()
        BleSession.service()?.also { srv ->
            srv.send(pkt)
        }

    }

    //5.输入密码
    fun inputPwd(view: View) {
        val newId = 24
        val lengthNew = 5  //数据部分长度
        // Sends id 24 with a declared data length of 5 and the four values 1, 2, 3 and 4.
        BleSession.service()?.also { srv ->
            val pkt = PwdPacket(Pair(newId, lengthNew), 1, 2, 3, 4)
            srv.send(pkt.toBytes())
        }


    }

    //6.设置密码
    fun setPwd(view: View) {
        val newId = 25
        val lengthNew = 5  //数据部分长度
        // The packet is identical to the one in inputPwd apart from the id, 25.
        BleSession.service()?.also { srv ->
            val pkt = PwdPacket(Pair(newId, lengthNew), 1, 2, 3, 4)
            srv.send(pkt.toBytes())
        }
    }

    //7.设置蓝牙名称
    fun setBleName(view: View) {
        val newId = 26
        var text = "蓝牙4.0"
        var ret = mutableListOf<Byte>()
        // Each character is encoded to GB2312 on its own; when CharUtils.isChinese is true, the
        // bytes are appended in reverse order, otherwise in their original order. For the text
        // here, the two Chinese characters give 2 reversed bytes each and "4", "." and "0" give 1
        // byte each, 7 bytes in all.
        for (i in 0 until text.length) {
            val ch = text.get(i)
            val str = ch.toString()
            val data = str.toByteArray(charset("GB2312"))
            if (CharUtils.isChinese(ch.toString())) {
                //两个字节颠倒
                for (j in data.size - 1 downTo 0) ret.add(data.get(j))
            } else {
                ret.addAll(data.toList())
            }
        }
        // The reordered bytes are logged as hex and sent as the new name.
        LogUtil.log(HexUtils.toHexString(ret))

        BleSession.service()?.also { srv ->
            val pkt =
                PacketCodec.encode(newId, ret.toByteArray())
            srv.send(pkt)
        }
    }

    //8.设置号系数
    fun setParams(view: View) {
        val newId = 30
        BleSession.service()?.also { srv ->
            val pkt = ParamsPacket(Pair(newId, 4), 0, 0x0030)
            srv.send(pkt.toBytes())
        }
    }

    //9. 对焦
    fun setFocus(view: View) {
        val newId = 31
        BleSession.service()?.also { srv ->
            val pkt = FocusPacket(Pair(newId, 2), 0x11)
            srv.send(pkt.toBytes())
        }
    }
}
