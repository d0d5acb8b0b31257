/*
 * Runs the main screen for one BLE device: it binds BluetoothLeService after a delay, and then
 * hands the service, the device and its own handler to BleManager. Replies from the service arrive
 * as handler messages. Device events are posted on EventBus for other screens, and the password
 * result, state text and alarm background are handled here. The three setting modes open only
 * after a four-digit password is verified. The order is onCreate registering listeners, then
 * initView scheduling the bind, then message 1 enabling the 5-second polling that onResume and
 * onPause start and stop; onDestroy undoes all of these.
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
import android.text.InputType
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.base.activity.BaseMvvMActivity
import com.peltarel.fire.bluetooth.BleDevice
import com.peltarel.fire.bluetooth.StateCodes
import com.peltarel.fire.bluetooth.event.DeviceInfoEvent
import com.peltarel.fire.bluetooth.event.EventBase
import com.peltarel.fire.bluetooth.event.OverLimitEvent
import com.peltarel.fire.bluetooth.event.PasswordEvent
import com.peltarel.fire.bluetooth.event.StateEvent
import com.peltarel.fire.bluetooth.service.BluetoothLeService
import com.peltarel.fire.common.LogUtil
import com.peltarel.fire.common.ui.dialog.LoadingUtil
import com.peltarel.fire.linear.ble.BleManager
import com.peltarel.fire.linear.databinding.ActivityMainLinearBinding
import com.peltarel.fire.linear.devicedebug.EditDistanceFragment
import com.peltarel.fire.linear.event.PayloadEvent
import com.peltarel.fire.linear.page.SimplePage
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import app.base.BaseSampleActivity
import com.peltarel.fire.linear.status.StatusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

/**
 * 线性设备主界面 Activity
 */
class MainLinearActivity : BaseMvvMActivity<ActivityMainLinearBinding, MainLinearViewModel>(),
    ServiceConnection {
    /**
     * Created when the activity is constructed; createViewModel returns this same instance every
     * time.
     */
    private val viewModel = MainLinearViewModel()
    /**
     * The timer and its task are replaced together by startPolling and cleared together by
     * stopPolling.
     */
    private var pollTimer: Timer? = null
    private var pollTask: TimerTask? = null
    var bleDevice: BleDevice? = null
    /**
     * Set true by a successful password result and back to false by a reset code; openMode checks
     * it.
     */
    var passwordVerified = false
    /**
     * Remembers the mode the user asked for before the password dialog, so it can be reopened
     * after verification; -1 matches no mode in openMode.
     */
    var pendingMode = -1
    /**
     * Becomes true on handler message 1 and false on message 100. startPolling does nothing while
     * it is false.
     */
    var commEstablished = false
    /**
     * Set once the bind is issued, so onDestroy unbinds only when a bind actually happened.
     */
    private var serviceBound = false

    
    override fun createViewModel(): MainLinearViewModel {
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main_linear
    }


    override fun readIntent(extras: Bundle?) {
        super.readIntent(extras)
        // 读取传入的蓝牙设备信息
        if (extras != null) {
            // The scan list puts the device in the starting intent's extras. Without them it stays
            // null and the name shows empty.
            bleDevice = extras.getSerializable("BleDevice") as BleDevice
        }
    }

    override fun initView() {
        super.initView()
        LoadingUtil.show(this)
        // The bind is posted on the same handler that receives service messages. The loading
        // dialog stays up until message 1, 4 or 100, or a password result, dismisses it.
        handler.postDelayed({
            bindBleService()
        }, 3000)

        // 设置设备名称
        binding.tvName.text = bleDevice?.name ?: ""
        createViewModel()
    }

    private fun bindBleService() {
        // This activity is the ServiceConnection, so the result arrives in onServiceConnected and
        // onServiceDisconnected below.
        BluetoothLeService.bindService(this, this)
        serviceBound = true
    }

    override fun initListener() {
        super.initListener()
        binding.btnLinkSetting.setOnClickListener(this::onLinkSettingClick)
        binding.btnDeviceSetting.setOnClickListener(this::onDeviceSettingClick)
        binding.btnDeviceDebug.setOnClickListener(this::onDeviceDebugClick)
    }

    /**
     * 链接设定
     */
    fun onLinkSettingClick(view: View) {
        openMode(1)
    }

    /**
     * 设备设定
     */
    fun onDeviceSettingClick(view: View) {
        openMode(2)
    }

    /**
     * 设备调试
     */
    fun onDeviceDebugClick(view: View) {
        openMode(3)
    }

    /**
     * 显示密码验证对话框
     */
    fun showPasswordDialog(mode: Int) {
        // The password result arrives later in the handler, which reads this value to reopen the
        // chosen mode.
        pendingMode = mode
        MaterialDialog(this).title(text = "提示：").input(
            hint = "请输入四位数密码",
            inputType = InputType.TYPE_CLASS_NUMBER,
            maxLength = 4
        ) { _, text ->
            text.toString().trim().let {
                // Input is capped at four characters, so after trimming only empty or short input
                // is left to reject; for example, "12" gets the four-digit message.
                if (it.isEmpty()) {
                    ToastUtils.showShort("请输入四位数密码")
                } else if (it.length != 4) {
                    ToastUtils.showShort("密码为四位数字!")
                } else {
                    // 发送密码进行校验
                    LoadingUtil.show(this@MainLinearActivity)
                    // The reply comes back as handler message 2 with the passwordResult code. That
                    // code, or send-timeout message 4, dismisses the loading dialog.
                    BleManager.verifyPassword(it)
                }
            }
        }.positiveButton(
            R.string.positive
        ).negativeButton(R.string.negative).show()
    }

    /**
     * 打开界面
     */
    fun openMode(mode: Int) {
        // Without verification, the mode is stored and the dialog is shown instead.
        if (!passwordVerified) {
            showPasswordDialog(mode)
            return
        }
        pendingMode = mode
        // Mode 1 passes bleDevice under "deviceBean", mode 2 passes no extras, and mode 3 starts
        // EditDistanceFragment; any other value does nothing.
        when (mode) {
            1 -> {
                val bundle = Bundle().apply {
                    putSerializable("deviceBean", bleDevice)
                }
                startActivity(BaseSampleActivity.Companion.createIntent(this, IotSimpleActivity::class.java, SimplePage.LINK_SETTING.params, bundle))
            }

            2 -> {
                startActivity(BaseSampleActivity.Companion.createIntent(this, IotSimpleActivity::class.java, SimplePage.DEVICE_SETTING.params, null))
            }

            3 -> {
                EditDistanceFragment.start(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册广播接收器
        val filter = IntentFilter("ACTION_SYNC_STATE")
        // Registered here and unregistered in onDestroy; each "ACTION_SYNC_STATE" broadcast
        // triggers one BleManager.syncState.
        registerReceiver(statusReceiver, filter)
        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        LogUtil.debug("linear onDestroy")
        // A bind still waiting on the handler is dropped, and a bound service is let go.
        handler.removeCallbacksAndMessages(null)
        if (serviceBound) unbindService(this)
        // Also called from onServiceDisconnected.
        BleManager.release()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        unregisterReceiver(statusReceiver)
        createViewModel()
        super.onDestroy()
    }

    /**
     * Code 1001 forwards data and extra to the device through BleManager.send, and 999 closes this
     * screen; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LinearEvent) {
        when (event.code) {
            1001 -> {
                BleManager.send(event.data, event.extra)
            }

            999 -> {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
       // Returns early until message 1 arrives, and message 1 then starts polling itself.
       startPolling()
    }

    override fun onPause() {
        super.onPause()
       stopPolling()
    }


    private fun startPolling() {
        // 开始定时轮询
        if (!commEstablished) return
        // Cancelling the old timer first keeps only one timer running when polling restarts, for
        // example when onResume follows message 1.
        pollTimer?.cancel()
        pollTimer = Timer()
        // A TimerTask can be scheduled only once, so each start builds a new PollTimerTask.
        pollTask?.cancel()
        val task = PollTimerTask()
        pollTask = task
        // The first sync runs after 1000 ms and then every 5000 ms on the Timer's own thread;
        // started at time 0, it syncs at 1 s, 6 s, 11 s and so on.
        pollTimer?.schedule(task, 1000, 5000)
    }

    private fun stopPolling() {
        pollTask?.cancel()
        pollTask = null
        pollTimer?.cancel()
        pollTimer = null
    }

     /**
     * 广播接收器：接收同步状态广播
     */
    class SyncStateReceiver : BroadcastReceiver() {
        /**
         * Acts only on the "ACTION_SYNC_STATE" action and ignores any other intent.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "ACTION_SYNC_STATE") {
                BleManager.syncState()
                LogUtil.debug("ACTION_SYNC_STATE")
            }
        }
    }

    private val statusReceiver = SyncStateReceiver()

    /**
     * Handler：接收服务回传的消息
     */
    private val handler = object : Handler() {
        // Message 1 means connected, 2 carries data in obj, 3 means disconnected, 4 means a send
        // timed out and 100 means the device is invalid; any other what is ignored.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // 蓝牙服务已连接
                    commEstablished = true
                    LoadingUtil.dismiss()
                    ToastUtils.showLong("通讯已建立")
                    // Polling starts here because the call in onResume returned early before the
                    // connection existed.
                    startPolling()
                }

                3 -> {
                    // 蓝牙服务已断开
                    binding.tvState.text = "蓝牙通讯已断开"
                    ToastUtils.showLong("通讯已断开")
                    // commEstablished is left true, so a later onResume starts polling again.
                    stopPolling()
                }

                4 -> {
                    LoadingUtil.dismiss()
                    // 数据发送超时
                    ToastUtils.showShort("数据发送超时失败")
                }
                2 -> {
                    // 接收到数据
                    val eventBase = msg.obj
                    // An obj that is not an EventBase is dropped without any feedback.
                    if (eventBase is EventBase) {
                        LogUtil.debug("MSG_RECV EventBase；${eventBase.code}")
                        LogUtil.debug(eventBase.toString())
                        // Codes are matched against StateCodes values. connected and disconnected
                        // become a StatusEvent, password and payload become a PayloadEvent, and
                        // passThrough, deviceInfo and state are posted as they are.
                        when (val code = eventBase.code) {
                            StateCodes.passThrough().value -> {
                                postEvent(eventBase)
                            }
                            StateCodes.connected().value ,  StateCodes.disconnected().value-> {
                                // 发送状态事件
                                postEvent(StatusEvent(code, eventBase.payload))
                            }


                            StateCodes.password().value, StateCodes.payload().value -> {
                                // 发送负载事件
                                postEvent(PayloadEvent(code, eventBase.payload))
                            }
                            // 处理密码验证
                            StateCodes.passwordResult().value -> {
                                LoadingUtil.dismiss()
                                val pwEvent = eventBase as PasswordEvent
                                if (pwEvent.success) {
                                    // 密码正确
                                    passwordVerified = true
                                    // passwordVerified is now true, so openMode goes straight to
                                    // the stored mode instead of showing the dialog again.
                                    openMode(pendingMode)
                                } else {
                                    ToastUtils.showLong("密码错误")
                                }
                            }
                            StateCodes.debugExit().value -> {
                               ToastUtils.showLong("已退出调试模式")
                            }
                            StateCodes.reset().value -> {
                                // 发送复位事件
                                passwordVerified = false
                                postEvent(CodeEvent(1003))
                            }

                            // Error, timeout and invalid codes become CodeEvent 1002, 1004 and
                            // 1005 for other subscribers; reset uses 1003.
                            StateCodes.error().value-> {
                                // 发送错误事件
                                postEvent(CodeEvent(1002))
                            }
                            // 处理设备信息
                            StateCodes.deviceInfo().value -> {
                                // 发送设备信息事件
                                postEvent(eventBase as DeviceInfoEvent)
                            }

                            StateCodes.overLimit().value -> {
                                // 提示超限
                                eventBase as OverLimitEvent
                                ToastUtils.showLong("超出${eventBase.distance}，请手动调整！！")
                            }
                            StateCodes.timeout().value -> {
                                // 发送超时事件
                                postEvent(CodeEvent(1004))
                            }
                            StateCodes.invalid().value -> {
                                // 发送无效事件
                                postEvent(CodeEvent(1005))
                            }
                            StateCodes.state().value -> {
                                // 发送状态事件
                                eventBase as StateEvent
                                postEvent(eventBase)
                                // The state is both posted to other screens and shown on this one.
                                updateState(eventBase)
                            }
                        }
                    }
                }
                100 ->{
                    // The device is treated as unusable and the screen closes.
                    commEstablished = false
                    LoadingUtil.dismiss()
                    ToastUtils.showShort("状态异常，该设备无效")
                    finish()
                }
            }
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        LogUtil.debug("bluetoothService onServiceConnected")
        // Only a LocalBinder is handled; any other binder leaves BleManager unattached.
        if (service is BluetoothLeService.LocalBinder) {
            // Passing the handler is how service replies reach handleMessage above.
            BleManager.attach(
                service.getService(),
                bleDevice,
                handler
            )
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        LogUtil.debug("bluetoothService onServiceDisconnected")
        // Frees BleManager when the service drops; onDestroy calls release again.
        BleManager.release()

    }

    /**
     * Posts to the default EventBus, where other screens' subscribers receive it.
     */
    fun postEvent(any: Any) {
        EventBus.getDefault().post(any)
    }

    fun updateState( eventBase: StateEvent) {
        binding.tvState.text = eventBase.text
        // A state of 0 shows the normal background; any other state shows the alarm background.
        if (eventBase.state == 0) {
            binding.layDeviceAbout.setBackgroundResource(R.drawable.bg_normal)
        } else {
            binding.layDeviceAbout.setBackgroundResource(R.drawable.bg_alarm)
        }
    }


    /**
     * 轮询任务
     */
    class PollTimerTask : TimerTask() {
        /**
         * Being a nested class rather than an inner one, it holds no reference to the activity. It
         * runs on the Timer thread, not the main thread.
         */
        override fun run() {
            BleManager.syncState()
        }
    }

}
