/*
 * Shows the wireless device's function menu and opens a connection to the selected device as soon
 * as the screen starts. The device arrives as a Serializable argument and is sent to the shared
 * WirelessBleManager in a connect command. Connecting takes two steps: the send listener's
 * onResult registers this fragment for replies, then onResponse parses the reply into WirelessCONN
 * and either reports success or offers a retry or exit. The singleton manager, the waiting dialog
 * and the lateinit device are the state that the connect path shares. Every button only opens
 * another screen, and five of them refuse to open when protocolVersion is 1.
 */
package com.open.jack.wireless_model.home.functions

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.base.GeneralBackBaseFragment
import com.peltarel.fire.common.base.simple.SimpleBackActivity
import com.peltarel.fire.common.base.simple.SimpleInst
import com.peltarel.fire.common.ble.client.callback.Listener
import com.peltarel.fire.common.permission.PermissionRequester
import com.peltarel.fire.common.widget.loading.WaitingDialogHelper2
import com.open.jack.util.ByteSink
import com.open.jack.wireless_model.R
import com.open.jack.wireless_model.bean.gson.WirelessCONN
import com.open.jack.wireless_model.bean.gson.WirelessDevice
import com.open.jack.wireless_model.ble.WirelessBleManager
import com.open.jack.wireless_model.command.WirelessCmds
import com.open.jack.wireless_model.databinding.WirelessFragmentDebugLayoutBinding
import com.open.jack.wireless_model.home.WirelessConfigurationSynchronizationFragment
import com.open.jack.wireless_model.home.WirelessDeviceContextFragment
import com.open.jack.wireless_model.home.WirelessDeviceTimeFragment
import com.open.jack.wireless_model.home.WirelessHistoryDataFragment
import com.open.jack.wireless_model.home.WirelessHungOnTheVR01DeviceFragment
import com.open.jack.wireless_model.home.WirelessWorkModelFragment
import com.open.jack.wireless_model.home.functions.history.WirelessHistoryFragment
import com.open.jack.wireless_model.home.functions.listenmode.WirelessListenModeFragment
import com.open.jack.wireless_model.home.functions.mode.ModeListFragment
import com.open.jack.wireless_model.home.functions.netsetting.NetSettingFragment
import com.open.jack.wireless_model.home.functions.topo.WirelessTopologyFragment
import com.open.jack.wireless_model.protocol.response.Response
import d.a.a.d_2
import d.d.a.d.k
import g.y.n
import java.io.Serializable

/**
 * Implements ResponseListener so the manager can pass it incoming replies. It is registered only
 * after the connect command reports success, and removed when a successful connect reply arrives
 * or when the view is destroyed.
 */
class WirelessFunctionListFragment : GeneralBackBaseFragment<WirelessFragmentDebugLayoutBinding>(),
    WirelessBleManager.ResponseListener{

    companion object {
        /**
         * Stores the device under a key equal to the class name, which is the key initBundle reads
         * back. It then opens this fragment inside SimpleBackActivity with the debug title. bean
         * must be a WirelessDevice, or the cast in initBundle fails.
         */
        fun start(cxt: Context, bean: Serializable) {
            val bundle = Bundle().apply {
                putSerializable("WirelessFunctionListFragment", bean)
            }
            SimpleBackActivity.start(
                cxt
                , SimpleInst(
                    R.string.wireless_system_debug
                    , WirelessFunctionListFragment::class.java
                )
                , bundle
            )
        }
    }

    /**
     * 设备
     */
    lateinit var device: WirelessDevice

    // 加载进度对话框
    private val waitingDialog = WaitingDialogHelper2()

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        val de = bundle?.getSerializable("WirelessFunctionListFragment")
        // A missing bundle, a missing key or a value of another type makes this cast throw.
        // Because device is lateinit, reading it before this assignment also throws.
        device = de as WirelessDevice
    }

    /**
     * Connects straight away, and connectDevice reads device.psn, so this relies on initBundle
     * having already assigned device.
     */
    override fun initData() {
        super.initData()
        // 连接设备
        connectDevice()
    }

    override fun initListener() {
        super.initListener()

        // ItemListener is handed to the layout's binding variable, so its methods are called from
        // the layout itself rather than through the setOnClickListener calls below.
        binding.listener = ItemListener()

        // 点击设备信息
        findView(R.id.btn_device_info).setOnClickListener { onDeviceInfoClick(it) }

        binding.deviceVersionView.setOnClickListener { onDeviceVersionClick(it) }

        binding.apply {
            // 点击拓扑规划
            btnTopology.setOnClickListener { onTopologyClick(it) }
            // 点击底噪监测
            btnBottomNoise.setOnClickListener { onBottomNoiseClick(it) }
            // 点击读取定值文件
            readSettingFile.setOnClickListener { onReadSettingFileClick(it) }
            // 点击定值下载
            btnDownloadSetting.setOnClickListener { onDownloadSettingClick(it) }
            // 点击IP配置
            btnIpSetting.setOnClickListener { onIpSettingClick(it) }
            // 点击设备时间
            deviceTimeView.setOnClickListener { onDeviceTimeClick(it) }
            // 点击工作模式
            workModelView.setOnClickListener { onWorkModelClick(it) }
            // These entries, like the time and work-mode ones above, open their screens without
            // any protocol-version check.
            deviceContextView.setOnClickListener { onDeviceContextClick(it) }
            hungOnTheEquipmentView.setOnClickListener { onHungOnTheVR01Click(it) }
            configurationSynchronizationView.setOnClickListener { onConfigurationSyncClick(it) }
            historyDataView.setOnClickListener { onHistoryDataClick(it) }
            wirelessConfigurationView1.setOnClickListener { onHungOnTheVG01Click(it) }
        }

    }

    override fun initWidget() {
        super.initWidget()
        setBackEnable(false)
    }

    override val layoutId = R.layout.wireless_fragment_debug_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared manager observes this fragment's lifecycle from creation, while the reply
        // listener is attached later, in connectDevice's onResult.
        lifecycle.addObserver(WirelessBleManager.instance())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Covers the cases where no successful connect reply has removed the listener yet, such as
        // a failed connect or one still pending, so the destroyed view is not left registered.
        WirelessBleManager.instance().removeResponseListener(this)
    }

    /**
     * 连接设备
     */
    private fun connectDevice() {

        // 显示加载进度
        waitingDialog.showDialog(requireContext(), "连接中...")

        // 发送连接指令
        WirelessBleManager.instance().send(
            4,
            WirelessCmds.buildConnect(device.psn, "1234")
            , object : Listener<Response>() {

                override fun onTimeout() {
                    super.onTimeout()

                    // 关闭加载进度对话框
                    waitingDialog.hideDialog()
                    // The waiting dialog is hidden before this check so it closes even after
                    // detachment. The check protects requireContext and requireActivity below,
                    // which throw once the fragment is no longer attached.
                    if (!isAdded) return

                    // 显示对话框
                    d_2(requireContext()).apply {
                        b(false)
                        o(null, "连接超时")
                        // 重新连接
                        u(null, "重新连接") {
                            // A retry re-enters connectDevice, which shows the waiting dialog
                            // again and sends a fresh connect command with a new Listener.
                            connectDevice()
                        }
                        // Cancelling finishes the whole host activity, not just this fragment.
                        q(null, "取消") {
                            // 结束页面
                            requireActivity().finish()
                        }
                    }.show()
                }

                // The fragment starts listening for the connect reply only when the send result
                // reports success. Without that, onResponse is never called and the timeout dialog
                // is the only feedback.
                override fun onResult(result: Response) {
                    super.onResult(result)
                    // 连接成功，去接受回复
                    if (result.isSuccess() && this@WirelessFunctionListFragment.view != null)
                        WirelessBleManager.instance().addResponseListener(this@WirelessFunctionListFragment)
                }
            })

    }

    /**
     * Tries each data item in order. Items that are under 10 bytes, fail the WirelessCONN
     * predicate or fail to convert are skipped, and the first item that converts ends the method.
     */
    override fun onResponse(result: Response) {
        if (result.hasData()) {
            result.dataList()?.forEach {

                // 解析：长度不足或不符合格式时为 2，解析异常时为 1，成功时为 0
                val predicate = WirelessCONN.predicate
                // Only code 0 is acted on below. Codes 1 and 2 lead to the same outcome, apart
                // from the log lines written for 1. For example, an 8-byte item keeps code 2
                // without ever being decoded.
                var pair = Pair<Int, Any?>(2, null)
                if (it.size >= 10) {
                    val text = n.c0(ByteSink.decode(it), '\r', '\n')
                    if (predicate(text)) {
                        pair = try {
                            Pair(0, k.c(text, WirelessCONN::class.java))
                        } catch (e: Exception) {
                            // The raw text is logged with a trailing ----end marker, so the log
                            // shows exactly where the received text stopped.
                            Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $text----end")
                            Log.d("BleManager", "getJsonBean ex: " + e.localizedMessage)
                            e.printStackTrace()
                            Pair(1, null)
                        }
                    }
                }

                // 成功解析
                if (pair.first == 0) {

                    // 关闭加载对话框
                    waitingDialog.hideDialog()

                    // 转换出结果
                    val welcome = pair.second as WirelessCONN?

                    // 连接结果为成功
                    if (null != welcome && welcome.res == 1) {

                        // 返回数据成功
                        WirelessBleManager.instance().removeResponseListener(this)
                        ToastUtils.x("连接设备成功")

                    } else {

                        // 显示对话框
                        d_2(requireContext()).apply {
                            b(false)
                            o(null, "连接失败")
                            // 重新连接
                            u(null, "重新连接") {
                                connectDevice()
                            }
                            q(null, "取消") {
                                // 结束页面
                                requireActivity().finish()
                            }
                        }.show()
                    }


                    // Returns after the first item that converts, whatever its res, so any later
                    // items in the same response are ignored.
                    return


                }
            }
        }
    }

    /**
     * Most of the handlers below follow this pattern: they launch SimpleBackActivity with a title
     * string and a fragment class, and pass no bundle, unlike start above.
     */
    private fun onDeviceInfoClick(v: View) {
        SimpleBackActivity.launch(
            requireContext()
            , SimpleInst(
                R.string.wireless_device_info
                , WirelessDeviceInfoFragment::class.java
            )
        )
    }

    private fun onDeviceVersionClick(v: View) {
        SimpleBackActivity.launch(
            requireContext()
            , SimpleInst(
                R.string.wireless_device_version
                , WirelessDeviceVersionFragment::class.java
            )
        )
    }


    private fun onTopologyClick(v: View) {
        // This is the only entry in this fragment that passes the selected device on to the next
        // screen.
        WirelessTopologyFragment.start(requireContext(), device)
    }

    private fun onBottomNoiseClick(v: View) {
        // 底噪测量
        SimpleBackActivity.launch(
            requireContext()
            , SimpleInst(
                R.string.wireless_bottom_noise
                , WirelessBottomNoiseFragment::class.java
            )
        )
    }

    /**
     * 定值文件读取
     */
    private fun onReadSettingFileClick(v: View) {

        // Protocol version 1 blocks this entry before any permission request. The same check
        // guards the setting download, IP setting, history and listen mode entries.
        if (WirelessBleManager.instance().protocolVersion == 1){
            ToastUtils.x("请升级硬件版本，该版硬件协议版本暂不支持")
            return
        }

        // 请求权限，通过后跳转读取定值文件页面，否则提示权限被拒绝
        PermissionRequester.request(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            {
                SimpleBackActivity.launch(
                    requireContext()
                    , SimpleInst(
                        R.string.wireless_read_device_setting
                        , WirelessReadDeviceSettingFragment::class.java
                    )
                )
            }
        ).onDenied {
            Toast.makeText(requireActivity(), "权限被拒绝", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 定值下载
     */
    private fun onDownloadSettingClick(v: View) {

        if (WirelessBleManager.instance().protocolVersion == 1){
            ToastUtils.x("请升级硬件版本，该版硬件协议版本暂不支持")
            return
        }

        // 请求权限，通过后跳转定值列表页面，否则提示权限被拒绝
        PermissionRequester.request(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            {
                SimpleBackActivity.launch(
                    requireContext()
                    , SimpleInst(
                        R.string.wireless_device_setting
                        , WirelessDeviceSettingListFragment::class.java
                    )
                )
            }
        ).onDenied {
            Toast.makeText(requireActivity(), "权限被拒绝", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 点击IP配置
     */
    private fun onIpSettingClick(v: View) {
        if (WirelessBleManager.instance().protocolVersion == 1){
            ToastUtils.x("请升级硬件版本，该版硬件协议版本暂不支持")
            return
        }
        // Opens through the IP setting fragment's own launch with the host activity, not through
        // SimpleBackActivity.
        WirelessIpSettingFragment.launch(requireActivity())
    }

    /**
     * 点击设备时间
     */
    private fun onDeviceTimeClick(v: View) {
        SimpleBackActivity.launch(
            requireContext()
            , SimpleInst(
                R.string.wireless_device_time
                , WirelessDeviceTimeFragment::class.java
            )
        )
    }

    /**
     * 点击工作模式
     */
    private fun onWorkModelClick(v: View) {
        SimpleBackActivity.launch(
            requireContext()
            , SimpleInst(
                R.string.wireless_work_model_setting
                , WirelessWorkModelFragment::class.java
            )
        )
    }

    /**
     * 设备上下文
     */
    private fun onDeviceContextClick(v: View) {
        SimpleBackActivity.launch(
            requireContext()
            , SimpleInst(
                R.string.wireless_device_context
                , WirelessDeviceContextFragment::class.java
            )
        )
    }


    private fun onHungOnTheVR01Click(v: View) {
        SimpleBackActivity.launch(
            requireContext()
            , SimpleInst(
                R.string.wireless_hung_on_what_de
                , WirelessHungOnTheVR01DeviceFragment::class.java
            )
        )
    }

    private fun onConfigurationSyncClick(view: View) {
        SimpleBackActivity.launch(
            requireContext()
            , SimpleInst(
                R.string.wireless_configuration_synchronization
                , WirelessConfigurationSynchronizationFragment::class.java
            )
        )
    }

    private fun onHistoryDataClick(view: View) {
        SimpleBackActivity.launch(
            requireContext()
            , SimpleInst(
                R.string.wireless_history_data
                , WirelessHistoryDataFragment::class.java
            )
        )
    }

    private fun onHungOnTheVG01Click(view: View) {
        SimpleBackActivity.launch(
            requireContext()
            , SimpleInst(
                R.string.wireless_hung_on_what_de
                , WirelessHungOnTheVG01DeviceFragment::class.java
            )
        )
    }

    /**
     * As an inner class it reaches the enclosing fragment's requireActivity. Three methods take a
     * View and two take none, and the layout's binding expressions must match these signatures.
     */
    inner class ItemListener {
        fun onHistoryClick(v: View) {

            if (WirelessBleManager.instance().protocolVersion == 1){
                ToastUtils.x("请升级硬件版本，该版硬件协议版本暂不支持")
                return
            }

            WirelessHistoryFragment.launch(
                requireActivity()
            )
        }

        fun onNetSettingClick() {
            // Goes through the launcher object that NetSettingFragment exposes, rather than a
            // launch or start function.
            NetSettingFragment.launcher.launch(requireActivity())
        }

        fun onListenModeClick(v: View) {

            if (WirelessBleManager.instance().protocolVersion == 1){
                ToastUtils.x("请升级硬件版本，该版硬件协议版本暂不支持")
                return
            }

            WirelessListenModeFragment.start(requireActivity())
        }

        fun onGatewayTimeClick(v: View) {
            WirelessGatewayTimeFragment.launch(
                requireActivity()
            )
        }

        fun onModeListClick() {
            ModeListFragment.start(requireActivity())
        }
    }
}
