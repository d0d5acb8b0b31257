/*
 * Shows a list of gateway debug functions and opens the matching screen when a row is tapped. It
 * also runs a handshake with the shared GatewayClient. When the connection first opens, it
 * requests the protocol. The ACK to that request sets the listen port, and one second later a JOIN
 * is sent. The JOIN's ACK triggers a connect command; a data reply with res 1 triggers a model
 * query, and the model reply stores the version and appends the rows that depend on it.
 * waitAckFrom and waitDataFrom record which reply is expected, and onReceiveNewPack routes ACK and
 * data packets by them. onDestroyView resets the client, clears the send queue and unregisters the
 * listener.
 */
package com.torronia.fire.wg1034g.functions

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import app.base.BaseSampleActivity
import app.params.ActivityParams
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import app.ble.util.BytesUtil
import app.share.progress.ProgressDialogHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.R
import app.channel.control.ChannelCounters
import d.j.a.e.h0.sharedialog.ShareDialog
import d.j.a.e.h0.sharedialog.ShareDialogManager
import app.eeprom.WGModeManager
import app.eeprom.WgVersionUtil
import app.wg.protocol.SocketLog
import app.device.command.GatewayCommands
import app.ble.packet.DataPacket
import com.peltarel.fire.sharesystem.databinding.RecyclerItemTitleTextArrowBinding
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentFunctionListBinding
import com.peltarel.fire.sharesystem.model.IconViewBean
import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean
import com.peltarel.fire.sharesystem.model.response.json.wg103.Wg10NetVersion
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessCONN
import com.torronia.fire.wg1034g.Wg1034gMainActivity
import com.torronia.fire.wg1034g.WgxxAppTestFragment
import com.torronia.fire.wg1034g.functions.config_network.Wg103NetConfigFragment
import com.torronia.fire.wg1034g.functions.history.Wg103HistoryFragment
import com.torronia.fire.wg1034g.functions.mode.Wg103ModeTypesFragment
import com.torronia.fire.wg1034g.functions.noise.Wg103BottomNoiseFragment
import com.torronia.fire.wg1034g.functions.topo.Wg103TopoViewPagerFragment
import com.torronia.fire.wg1034g.functions.topple.ToppleToggleFragment
import com.torronia.fire.wg1034g.functions.transferfile.Wg103ReadFileFragment
import com.torronia.fire.wg1034g.functions.transferfile.Wg103WriteFileFragment
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment
import app.gateway.GatewayClient
import app.gateway.PacketFactory
import app.gateway.PacketSender

/**
 * Serves as both packet listener and connection listener for GatewayClient.instance; initListener
 * registers it and onDestroyView removes it.
 */
class Wg103FunctionListFragment :
    BaseGeneralRecyclerFragment<Wg103FragmentFunctionListBinding, CommonViewModel, IconViewBean>(),
    GatewayClient.PackListener,
    GatewayClient.ConnectionListener {
    /**
     * Read from bundle key "BUNDLE_KEY0" in initBundle. While null, only a type 102 row opens
     * anything, and conn() sends nothing.
     */
    private var facilityItem: FacilityItemBean? = null
    override fun getAdapter(): BaseRecyclerAdapter<IconViewBean> {
        return FunctionAdapter()
    }

    /**
     * Created on first use with requireContext, so it needs an attached fragment; the same
     * instance then serves the handshake, restart and recovery.
     */
    val waitingDlg: ShareDialog by lazy {
        ShareDialogManager.INSTANCE.showDialog(requireContext(), R.string.tip_waiting)
    }

    /**
     * The handshake only starts while isFirst is true. Once the first version reply is handled, or
     * the view is destroyed, a new onOpen does not repeat it.
     */
    override fun onOpen() {
        SocketLog.logger.log("onOpen")
        if (isFirst) {
            ProgressDialogHelper.showDialog(waitingDlg)
            ChannelCounters.INSTANCE.resetCounters(null)
            requestWgProtocol()
        }
    }

    /**
     * Dismisses the waiting dialog and shows the close reason in a dialog that ignores outside
     * touches; confirming starts Wg1034gMainActivity.
     */
    override fun onClosedDirectly(reason: String) {
        waitingDlg.dismiss()
        MaterialDialog(ActivityUtils.getTopActivity())
            .cancelOnTouchOutside(false)
            .title(text = "连接已断开")
            .message(text = reason)
            .positiveButton(text = "确定") {
                ActivityUtils.startActivity(Wg1034gMainActivity::class.java)
            }
            .show()
    }


    /**
     * Names the data reply the next data packet is taken as: DATA_FOR_CONN or DATA_FOR_CGMR, or -1
     * when none is pending.
     */
    var waitDataFrom = -1
    /**
     * Each request method sets this before sending, so an ACK is matched against the most recent
     * request; onParseAck puts it back to -1.
     */
    var waitAckFrom = -1

    /**
     * Packets that are neither ACK nor data are dropped.
     */
    override fun onReceiveNewPack(parseResult: DataPacket) {
        if (parseResult.isAck()) onParseAck(parseResult)
        else if (parseResult.isData()) onParseData(parseResult)
    }

    companion object {
        private const val TAG = "Wg103FunctionListFragment"
        const val ACK_FOR_JOIN = 1
        const val ACK_FOR_RECOVERY = 2
        const val ACK_FOR_RESTART = 3
        const val ACK_FOR_WG_PROTOCOL = 4
        const val DATA_FOR_CONN = 1
        const val DATA_FOR_CGMR = 2
        const val DATA_FOR_RESTART = 3

        /**
         * Delay in milliseconds between the protocol ACK and the JOIN request.
         */
        const val RECONNECTED_INTERVAL_MIN = 1000L

        /**
         * Puts the item under the key initBundle reads and opens IotSimpleActivity hosting this
         * fragment, titled "调试功能".
         */
        fun start(cxt: Context, item: FacilityItemBean) {
            val bundle = Bundle()
            bundle.putParcelable("BUNDLE_KEY0", item)
            cxt.startActivity(
                BaseSampleActivity.Companion.createIntent(
                    cxt, IotSimpleActivity::class.java,
                    ActivityParams(Wg103FunctionListFragment::class.java, null, "调试功能", null, true),
                    bundle
                )
            )
        }
    }

    /**
     * Stays true until the first version reply is handled or the view is destroyed. It gates the
     * handshake in onOpen and makes sure the version-dependent rows are appended only once.
     */
    var isFirst = true

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        // The title shows the gateway's net value only when it is present.
        facilityItem?.net?.let {
            setMiddleTitleText(it)
        }
    }

    override fun initBundle(bundle: Bundle) {
        super.initBundle(bundle)
        facilityItem = bundle.getParcelable("BUNDLE_KEY0")
    }

    override fun initListener() {
        super.initListener()
        // Passing this fragment to connect and addPackListener is what routes the connection
        // callbacks and packets back here.
        GatewayClient.instance.run {
            connect(this@Wg103FunctionListFragment)
            addPackListener(this@Wg103FunctionListFragment)
        }
    }

    /**
     * Types 1–3 are always listed; types 4–7 and 9 only in debug mode. Types 8 and 10–13 are
     * appended later by updateVersionFunction, once the version is known. Pull-to-refresh is off
     * because the list is built locally.
     */
    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        val list = ArrayList<IconViewBean>()
        list.add(IconViewBean("网关详情", null, 1))
        list.add(IconViewBean("拓扑", null, 2))
        list.add(IconViewBean("底噪查询", null, 3))
        if (WGModeManager.INSTANCE.isDebugMode) {
            list.add(IconViewBean("网关时间设置", null, 4))
            list.add(IconViewBean("写入配置文件", null, 5))
            list.add(IconViewBean("读取配置文件", null, 6))
            list.add(IconViewBean("历史消息", null, 7))
            list.add(IconViewBean("网络配置", null, 9))
        }
        setRefreshEnable(false)
        appendRequestData(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing isFirst stops a later onOpen from restarting the handshake. The steps that
        // follow reset the version, the client and the pending send queue, then unregister so that
        // no packet reaches a destroyed view.
        isFirst = false
        WgVersionUtil.INSTANCE.reset()
        SocketLog.logger.log("-----------Wg103FunctionListFragment onDestroyView--------")
        GatewayClient.instance.run {
            reset()
            PacketSender.INSTANCE.queue.clear()
            removePackListener(this@Wg103FunctionListFragment)
        }
    }


    /**
     * Built with requireContext, so it can only be created while the fragment is attached;
     * getAdapter makes a new one on each call.
     */
    inner class FunctionAdapter :
        LayoutIdBindingAdapter<RecyclerItemTitleTextArrowBinding, IconViewBean>(
            requireContext(),
            BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
        ) {
        /**
         * Every row uses the same title-text-arrow layout.
         */
        override fun getLayoutId(position: Int): Int? {
            return R.layout.recycler_item_title_text_arrow
        }

        override fun onBindItemData(
            binding: RecyclerItemTitleTextArrowBinding,
            item: IconViewBean,
            holder: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, holder)
            binding.includeItemTitle.setTitle(item.name)
        }

        override fun onItemClick2(
            item: IconViewBean,
            position: Int,
            binding: RecyclerItemTitleTextArrowBinding
        ) {
            super.onItemClick2(item, position, binding)
            // Type 102 is handled before the facilityItem check, so it opens even without an item;
            // every other type needs facilityItem.
            if (item.type == 102) {
                WgxxAppTestFragment.Companion.launch(requireContext())
                return
            }
            facilityItem?.let { item2 ->
                when (item.type) {
                    1 -> {
                        Wg103NetInfoFragment.Companion.launch(requireContext(), item2)
                    }// 网关详情
                    2 -> {
                        Wg103TopoViewPagerFragment.launch(requireContext(), item2)
                    }// 拓扑
                    3 -> {
                        Wg103BottomNoiseFragment.start(requireContext(), item2)// 底噪查询
                    }
                    4 -> {
                        Wg103NetTimeFragment.Companion.start(requireContext(), item2)
                    }// 网关时间设置

                    5 -> {
                        // The write-file screen gets null and ".bin" instead of the facility item.
                        Wg103WriteFileFragment.Companion.start(requireContext(), null, ".bin")
                    }
                    6 -> {
                        Wg103ReadFileFragment.start(requireContext(), item2)

                    }

                    7 -> {
                        Wg103HistoryFragment.Companion.launch(requireContext(), item2)
                    }

                    8 -> {
                        Wg103ModeTypesFragment.start(requireContext(), item2)
                    }

                    9 -> {
                        Wg103NetConfigFragment.launch(requireContext(), item2)
                    }// 网络配置

                    // Restart (10) and factory reset (11) first ask for confirmation in a dialog
                    // that cannot be cancelled.
                    10 -> {
                        MaterialDialog(requireContext())
                            .cancelable(false)
                            .title(text = "提示：")
                            .message(text = "确定重启网关?")
                            .positiveButton(text = "确定") {
                                restart()
                            }
                            .negativeButton(text = "取消")
                            .show()
                    }

                    11 -> {
                        MaterialDialog(requireContext())
                            .cancelable(false)
                            .title(text = "提示：")
                            .message(text = "确定网关恢复出厂设置?")
                            .positiveButton(text = "确定") {
                                recovery()
                            }
                            .negativeButton(text = "取消")
                            .show()
                    }

                    12 -> {
                        ToppleToggleFragment.launch(requireContext())
                    }

                    13 -> {
                        WG4GATCmdTransFragment.launch(requireContext())
                    }
                }
            }

        }
    }

    /**
     * Sends a default packet; onParseAck answers its ACK by calling conn().
     */
    private fun requestJOIN() {
        waitAckFrom = ACK_FOR_JOIN
        val packet = PacketFactory.INSTANCE.createDefault()
        PacketSender.INSTANCE.sendPacket(packet, null, null)
    }

    /**
     * Shows the waiting dialog, then sends the reset-system command as a version 1 packet. Its ACK
     * makes onParseAck show a toast and finish the activity.
     */
    fun recovery() {
        ProgressDialogHelper.showDialog(waitingDlg)


        waitAckFrom = ACK_FOR_RECOVERY
        val tempPacket = GatewayCommands.instance.resetSystem()
        val packet = PacketFactory.INSTANCE.createFromString(tempPacket, 0)
        packet.version = 1
        PacketSender.INSTANCE.sendPacket(packet, null, null)
    }

    /**
     * Same flow as recovery, but with the restart command and ACK_FOR_RESTART.
     */
    fun restart() {
        ProgressDialogHelper.showDialog(waitingDlg)


        waitAckFrom = ACK_FOR_RESTART
        val tempPacket = GatewayCommands.instance.restart()
        val packet = PacketFactory.INSTANCE.createFromString(tempPacket, 0)
        packet.version = 1
        PacketSender.INSTANCE.sendPacket(packet, null, null)
    }

    /**
     * If the item or its net is null, nothing is sent and waitDataFrom keeps its previous value.
     */
    private fun conn() {
        facilityItem?.net?.let {
            waitDataFrom = DATA_FOR_CONN
            val tempPacket = GatewayCommands.instance.setNtConnect(it, "1234")
            val packet = PacketFactory.INSTANCE.createFromString(tempPacket, 0)
            PacketSender.INSTANCE.sendPacket(packet, null, null)
        }
    }

    /**
     * Sends the model query; the reply is read in the DATA_FOR_CGMR branch of onParseData.
     */
    private fun cgmr() {
        waitDataFrom = DATA_FOR_CGMR
        val tempPacket = GatewayCommands.instance.queryModel()
        val packet = PacketFactory.INSTANCE.createFromString(tempPacket, 0)
        PacketSender.INSTANCE.sendPacket(packet, null, null)
    }

    /**
     * Sends the factory's dispatcher packet; the ACK's magicType becomes the client's listen port.
     */
    private fun requestWgProtocol() {
        waitAckFrom = ACK_FOR_WG_PROTOCOL
        PacketSender.INSTANCE.sendPacket(PacketFactory.INSTANCE.dispatcher, null, null)
    }

    /**
     * Dispatches on waitAckFrom and then always resets it to -1, so each ACK is used at most once,
     * and ACKs that arrive while it is -1 are ignored.
     */
    fun onParseAck(parseResult: DataPacket) {
        when (waitAckFrom) {
            ACK_FOR_JOIN -> {
                conn()
            }

            ACK_FOR_WG_PROTOCOL -> {
                GatewayClient.instance.listenPort = parseResult.magicType
                SocketLog.logger.log("获取协议成功:${GatewayClient.instance.listenPort}")
                // The JOIN runs 1000 ms later on the UI thread. This reset happens first, and
                // requestJOIN sets ACK_FOR_JOIN again when it runs.
                ThreadUtils.runOnUiThreadDelayed({
                    requestJOIN()
                }, RECONNECTED_INTERVAL_MIN)
            }

            ACK_FOR_RECOVERY, ACK_FOR_RESTART -> {
                waitAckFrom = -1
                kotlin.run {
                    ToastUtils.showShort(R.string.tip_after_restart)
                    // The activity closes right after the restart or recovery ACK; no further
                    // reply is awaited.
                    requireActivity().finish()
                }
            }
        }
        // Runs after every branch, including when no branch matches.
        waitAckFrom = -1
    }

    var currentWaitingDlg: ShareDialog? = null

    /**
     * Shows the dialog on the top activity rather than on this fragment's context.
     */
    fun createCurrentWaitingDlg() {
        currentWaitingDlg =
            ShareDialogManager.INSTANCE.showDialog(
                ActivityUtils.getTopActivity(),
                R.string.tip_waiting
            )
    }

    /**
     * Dispatches on waitDataFrom; data packets that arrive while it is -1 are ignored.
     */
    fun onParseData(parseResult: DataPacket) {
        when (waitDataFrom) {
            DATA_FOR_CONN -> {
                val check = WirelessCONN.CHECK
                var conn: WirelessCONN? = null
                val bytes = parseResult.payload
                // Payloads shorter than 10 bytes cannot hold a JSON answer
                if (bytes != null && bytes.size >= 10) {
                    // The text is decoded as UTF-8 and trimmed of CR/LF before the CHECK predicate
                    // and the Gson parse. Either failing leaves conn null, which then counts as a
                    // failed connection.
                    val json = BytesUtil.toText(bytes, Charsets.UTF_8).trim('\r', '\n')
                    if (check(json)) {
                        try {
                            conn = GsonUtils.fromJson(json, WirelessCONN::class.java)
                        } catch (e: Exception) {
                            Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $json----end")
                            Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
                            e.printStackTrace()
                        }
                    } else {
                        Log.e("IotJsonUtil", " predicate fail: $json")
                    }
                }
                // Only res == 1 moves on to the model query; any other answer closes the waiting
                // dialog and leaves waitDataFrom at DATA_FOR_CONN.
                if (conn != null && conn.res == 1) {
                    cgmr()
                } else {
                    waitingDlg.dismiss()
                    ToastUtils.showShort("连接网关失败")
                }
            }

            DATA_FOR_CGMR -> {
                // Dismissed before parsing, so the waiting dialog closes whether or not the
                // version parses.
                waitingDlg.dismiss()
                val check = Wg10NetVersion.CHECK
                var version: Wg10NetVersion? = null
                val bytes = parseResult.payload
                // Payloads shorter than 10 bytes cannot hold a JSON answer
                if (bytes != null && bytes.size >= 10) {
                    // Decoded and checked the same way as the connect reply; any failure leaves
                    // version null.
                    val json = BytesUtil.toText(bytes, Charsets.UTF_8).trim('\r', '\n')
                    if (check(json)) {
                        try {
                            version = GsonUtils.fromJson(json, Wg10NetVersion::class.java)
                        } catch (e: Exception) {
                            Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $json----end")
                            Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
                            e.printStackTrace()
                        }
                    } else {
                        Log.e("IotJsonUtil", " predicate fail: $json")
                    }
                }
                // The version is stored on every valid reply, but the rows are appended only the
                // first time, which keeps them from being duplicated. If parsing fails, isFirst
                // stays true and no rows are added.
                version?.let {
                    WgVersionUtil.INSTANCE.setVersion(it)
                    if (isFirst) {
                        isFirst = false
                        updateVersionFunction()
                    }
                }
                // Reset so that later data packets fall through both branches.
                waitDataFrom = -1
            }
        }
    }

    /**
     * Appends to the rows already in the list. Example: debug mode, not WG101, a WG103 with
     * specIndex at or above both mainCode and THRESHOLD_ONE, and tempMode false appends 8, 10, 11
     * and 12. With no debug mode and tempMode true, only 13 is appended.
     */
    private fun updateVersionFunction() {
        val list = ArrayList<IconViewBean>()
        if (WGModeManager.INSTANCE.isDebugMode && !WgVersionUtil.INSTANCE.isWg101()) {
            list.add(IconViewBean("模式管理", null, 8))
        }
        if (WGModeManager.INSTANCE.isDebugMode) {
            // Restart and factory reset need specIndex of at least mainCode. The tilt toggle also
            // needs isWg103 and THRESHOLD_ONE.
            if (WgVersionUtil.INSTANCE.specIndex >= WgVersionUtil.SpecTable.INSTANCE.mainCode) {
                list.add(IconViewBean("网关手动重启", null, 10))
                list.add(IconViewBean("恢复出厂设置", null, 11))
                if (WgVersionUtil.INSTANCE.isWg103() && WgVersionUtil.INSTANCE.specIndex >= WgVersionUtil.SpecTable.INSTANCE.getTHRESHOLD_ONE()) {
                    list.add(IconViewBean("倾倒检测开关", null, 12))
                }
            }
        }
        // The AT command row depends only on tempMode, not on debug mode.
        if (WGModeManager.INSTANCE.tempMode) {
            list.add(IconViewBean("AT指令透传", null, 13))
        }
        appendRequestData(list)
    }

}
