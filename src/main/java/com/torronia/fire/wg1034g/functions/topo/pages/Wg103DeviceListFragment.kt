/*
 * Loads a gateway's wireless device topology, shows it as a collapsible tree and can then fetch
 * every device's detail record, with search, deletion and Excel export. A summary query gives the
 * device total. Topology records are then requested in pages of MAX_PAGE_SIZE, each page confirmed
 * by an ack that moves waitAckFrom into waitDataFrom. onParseData routes each reply by
 * waitDataFrom, which is set by whichever request was sent last. When the received count reaches
 * the total, the beans go into WirelessTopoCache, and detail loading walks that cache one device
 * at a time. The flags isLoading, loadingAllTopoDevice and loadingAllDetail keep the two phases
 * from overlapping, and one checkTimeoutPacket is pushed under a different id for each phase.
 */
package com.torronia.fire.wg1034g.functions.topo.pages

import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ble.packet.DataPacket
import app.ble.util.BytesUtil
import app.device.command.GatewayCommands
import app.eeprom.WGModeManager
import app.eeprom.WgVersionUtil
import app.eeprom.WirelessTopoCache
import app.export.ExcelExporter
import app.export.ShareFiles
import app.export.ShareFiles.Companion as ShareFilesHelper
import app.gateway.GatewayClient
import app.gateway.PacketFactory
import app.gateway.PacketSender
import app.livedata.LiveDataBus
import app.livedata.LiveDataUtils
import app.share.progress.DialogHelper
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import d.j.a.e.h0.sharedialog.BottomSelectorDialog
import app.ui.menu.MenuClickListener
import app.tab.model.TabItem
import app.ui.text.DebouncedTextBinder
import app.ui.tree.BaseTreeNodeView
import app.ui.tree.CollapsibleTitleLayout
import app.wg.protocol.SocketLog
import ble.listener.PacketListener
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.sharesystem.R
import com.peltarel.fire.sharesystem.databinding.RecyclerItemDeviceStatusBinding
import com.peltarel.fire.sharesystem.databinding.WgxxFragmentDeviceListBinding
import com.peltarel.fire.sharesystem.model.response.json.wg103.DeviceTitleTreeNodeView
import com.peltarel.fire.sharesystem.model.response.json.wg103.DeviceTreeNodeData
import com.peltarel.fire.sharesystem.model.response.json.wg103.WgDelDev
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessDevSumBean
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoBean
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoDeviceMore
import com.torronia.fire.wg1034g.BaseWg103WirelessFragment
import com.torronia.fire.wg1034g.functions.topo.Wg03DeviceStatisticFragment
import com.torronia.fire.wg1034g.functions.topo.Wg103DeviceMoreInfoFragment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import app.livedata.FunctionObserver2
import app.share.progress.ProgressDialogHelper
import java.lang.reflect.InvocationTargetException

class Wg103DeviceListFragment : BaseWg103WirelessFragment<WgxxFragmentDeviceListBinding>(),
    MenuClickListener {

    /**
     * Listener for every tree node. A tap opens the detail screen for the node's psn. A long-press
     * starts deletion, which is gated by mode, version and load state.
     */
    private val nodeViewListener = object : DeviceTitleTreeNodeView.ClickNodeViewListener {
        override fun onClick(data: WirelessTopoBean) {
            // Taps are refused while a page or detail request is in flight, so a new screen can't
            // interleave with the waitDataFrom routing.
            if (isLoading) {
                ToastUtils.showShort("加载中,请稍后...")
                return
            }
            // Remembered so that the status string the detail screen posts back, observed in
            // initListener, is applied to this bean.
            targetTopoBean = data
            data.psn?.let {
                Wg103DeviceMoreInfoFragment.Companion().launch(requireContext(), it)
            }
        }

        override fun onLongClickItem(
            view: View, psn: String, nodeView: DeviceTitleTreeNodeView
        ) {
            // Deletion is offered only in debug mode with specIndex at or above THRESHOLD_ONE. In
            // any other case the long-press does nothing at all.
            if (!(WGModeManager.INSTANCE.isDebugMode() && WgVersionUtil.INSTANCE.specIndex >= WgVersionUtil.SpecTable.THRESHOLD_ONE)) {
                return
            }
            if (isLoading) {
                ToastUtils.showShort("加载中,请稍后...")
                return
            }
            // Deletion needs the whole topology loaded. Confirming sets autoLoadAllTopoDevice, so
            // paging keeps going past each full page instead of stopping at STATE_MORE.
            if (!loadedAllDevice) {
                DialogHelper.INSTANCE.showConfirm(
                    requireContext(), "长按删除设备需加载完所有设备才可使用，是否加载?"
                ) {
                    if (!isLoading) {
                        autoLoadAllTopoDevice = true
                        if (!loadedAllDevice) {
                            manualRequestNextPage()
                        }
                    } else {
                        ToastUtils.showShort("正在加载中,请稍后...")
                    }
                }
                return
            }

            // The view and node are stored before the command is sent, so delDeviceView can hide
            // them when a DATA_FOR_DEVDEL reply with code 207 arrives.
            DialogHelper.INSTANCE.showConfirm(requireContext(), "是否删除设备（$psn）?") {
                delNodeView = DeviceNodePair(view, nodeView)
                DEVDEL(psn)
            }
        }
    }
    /**
     * Header rows for the two export types. excelColumn (3 columns) is used when exportType is 0.
     * excelColumn2 is used for type 1 and lines up with the ten values startExport appends for
     * each detail record.
     */
    private val excelColumn = arrayOf("设备类型", "设备标识", "地址号")
    private val excelColumn2 = arrayOf("设备类型", "设备标识", "地址号", "离在线状态", "设备状态", "电量", "信号强度", "信噪比", "信号质量", "所属中继PSN")

    /**
     * Flat list used only for search results. It is shown in recyclerView while the tree's scroll
     * container is hidden.
     */
    inner class DeviceItemAdapter : LayoutIdBindingAdapter<RecyclerItemDeviceStatusBinding, WirelessTopoBean>(
        requireContext(), app.ui.adapter.BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
    ) {

        override fun getLayoutId(position: Int): Int? {
            return R.layout.recycler_item_device_status
        }

        override fun onBindItem(
            binding: RecyclerItemDeviceStatusBinding, position: Int, item: WirelessTopoBean, holder: RecyclerView.ViewHolder?
        ) {
            super.onBindItem(binding, position, item, holder)
            binding.tvName.text = item.displayName
            // Signal values 4 and 5 both get the strongest icon. Any value outside 0..5, for
            // example -1, falls through to the no-signal icon.
            val signalIcon = when (item.signal) {
                0 -> R.drawable.signalNone
                1 -> R.drawable.signalWeak
                2 -> R.drawable.signalFair
                3 -> R.drawable.signalGood
                4 -> R.drawable.signalStrong
                5 -> R.drawable.signalStrong
                else -> R.drawable.signalNone
            }
            binding.imgSignal.setImageResource(signalIcon)
        }

        // Opens the same detail screen as a tree tap but does not set targetTopoBean, so the
        // status posted back is applied to whichever bean the tree last set.
        override fun onItemClick2(item: WirelessTopoBean, position: Int, binding: RecyclerItemDeviceStatusBinding) {
            super.onItemClick2(item, position, binding)
            item.psn?.let {
                Wg103DeviceMoreInfoFragment.Companion().launch(requireContext(), it)
            }
        }
    }

    internal lateinit var itemAdapter: DeviceItemAdapter
    private lateinit var treeRoot: DeviceTitleTreeNodeView

    /**
     * deviceTotalNum comes from the summary reply and is lowered by deletions. nextStartIndex
     * counts unique topology records received, and it is both the start index of the next page
     * request and the progress shown in tvTotal.
     */
    private var deviceTotalNum = 0
    /**
     * Counts new records within the current page. It is reset to 0 by every requestNextPage call
     * and compared with MAX_PAGE_SIZE.
     */
    private var tmpReceiveCount = 0
    private var nextStartIndex = 0
    /**
     * True while a page chain or detail chain is in flight. Taps, long-presses, loadAllDevice and
     * the export menu all check it before acting.
     */
    internal var isLoading = false

    /**
     * For each phase, the loading flag means a request chain is active, the auto flag means the
     * chain should continue without user action, and the loaded flag is set once that phase
     * reaches deviceTotalNum.
     */
    private var loadingAllTopoDevice = false
    internal var autoLoadAllTopoDevice = false
    internal var loadedAllDevice = false

    private var loadingAllDetail = false
    private var autoLoadAllDeviceDetail = false
    private var loadedAllDeviceDetail = false
    /**
     * Last STATE_ value passed to setFooterState. The footer click handler and the timeout check
     * in RECV_TOPO read it.
     */
    private var currentState = 0
    override var reuseViewEveryTime: Boolean = true
    private val bottomSelectDlg by lazy { BottomSelectorDialog(requireContext(), null) }
    init { needTimeOutListener = true }

    /**
     * Pending deletion target. It is set when the user confirms deletion and cleared by
     * delDeviceView after a successful reply.
     */
    var delNodeView: DeviceNodePair? = null

    var targetTopoBean: WirelessTopoBean? = null

    private var exportType = 0
    private var isExporting = false

    // Registered with the timeout listener under id 84738 while loading topology pages
    // and under id 84739 while loading device details.
    private var checkTimeoutPacket = object : PacketListener<Any?>(10) {
        // In the page phase the footer switches to STATE_TIMEOUT, so a footer click resends from
        // the unchanged nextStartIndex. In the detail phase the user is asked, then the same
        // requestDetailIndex is retried, because that index only advances on a matching reply.
        override fun onTimeout() {
            super.onTimeout()
            if (loadingAllTopoDevice) {
                loadingAllTopoDevice = false
                ToastUtils.showShort("请求已超时，请点击继续加载")
                setFooterState(STATE_TIMEOUT)
                isLoading = false
            } else if (loadingAllDetail) {
                loadingAllDetail = false
                isLoading = false
                waitingDlg.dismissDialog()
                Log.d("TAG", "onTimeout: loadingAllDetail")
                // The message shows requestDetailIndex + 1 as a one-based position, so a timeout
                // at index 4 reports the 5th detail.
                DialogHelper.INSTANCE.showConfirm(
                    requireContext(), "加载第" + (requestDetailIndex + 1) + "个详情超时，是否继续加载？"
                ) {
                    requestDetailWhenTimeout()
                }
            }
        }
    }
    /**
     * Beans grouped by their `class` value. Clicking tvTotal turns each entry into "type:count",
     * for example three beans of one class give "type:3".
     */
    private val deviceCountMap = SparseArray<ArrayList<WirelessTopoBean>>()

    /**
     * Intentionally empty: loading starts with devSum in initDataAfterWidget instead.
     */
    override fun requestData() {

    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // Root node with its title hidden. addTreeNode attaches first-level nodes directly under
        // it.
        treeRoot = DeviceTitleTreeNodeView(requireContext(), null, null, null)
        treeRoot.visibleTitleContainer(false)
        (treeRoot.rootView as CollapsibleTitleLayout).toggleExpanded()
        binding.layContainer.addView(treeRoot.rootView)
        // The cache is cleared before the new summary request, so search and export cannot return
        // devices from an earlier load.
        WirelessTopoCache.INSTANCE.clearAll()
        devSum()
    }

    override fun initListener() {
        super.initListener()
        // The detail screen posts a status string under this key, and it is copied into
        // targetTopoBean, the bean last tapped in the tree.
        LiveDataBus.getInstance().getOrCreate("Wg103DeviceMoreInfoFragment", String::class.java)
            .observe(
                this, FunctionObserver2 { deviceStatus ->
                    targetTopoBean?.updateFromDetail(deviceStatus as String)
                }
            )
        // Started once here. checkTimeoutPacket is pushed and popped under ids 84738 and 84739 as
        // each loading phase begins and ends.
        timeoutListener.start()

        binding.layState.setOnClickListener {
            // The footer works as a retry button in STATE_TIMEOUT and as load-more in STATE_MORE,
            // and clicks in other states are ignored. Both paths go through requestWhenTimeout,
            // which re-arms 84738 and requests from nextStartIndex.
            when (currentState) {
                STATE_TIMEOUT -> requestWhenTimeout()
                STATE_MORE -> manualRequestNextPage()
            }
        }
        binding.tvTotal.setOnClickListener {
            // Statistics open only after at least one device has been counted. nextStartIndex is
            // passed along as the loaded count.
            if (deviceCountMap.size() > 0) {
                val countList = ArrayList<String>()
                val size = deviceCountMap.size()
                for (i in 0 until size) {
                    val key = deviceCountMap.keyAt(i)
                    val deviceList = deviceCountMap.valueAt(i)
                    val s = WirelessTopoBean.getDeviceType(key) + ":" + deviceList.size
                    countList.add(s)
                }
                Wg03DeviceStatisticFragment.start(requireActivity(), deviceTotalNum, nextStartIndex, countList)
            }
        }
        // A non-null keyword swaps the tree for the flat list and fills it from findByPsn. A null
        // keyword restores the tree. The cache is filled only when all pages have arrived, which
        // is also when the filter row becomes visible.
        DebouncedTextBinder.bindTextChanges(binding.laySearchFilter.etKeyword) { keyword: String? ->
            if (keyword != null) {
                binding.scroll.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                val topoBeans = WirelessTopoCache.INSTANCE.findByPsn(keyword)
                itemAdapter.clear()
                if (topoBeans != null) {
                    itemAdapter.addAll(topoBeans)
                } else {
                    itemAdapter.addAll(emptyList())
                }
            } else {
                binding.scroll.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        }
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        binding.refreshLayout.setEnabled(false)
        binding.laySearchFilter.btnFilter.setVisibility(View.GONE)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        itemAdapter = DeviceItemAdapter()
        binding.recyclerView.setAdapter(itemAdapter)
    }

    override fun onParseAck(parseResult: DataPacket) {
        // Handshake for paging: requestNextPage sets waitAckFrom to RECV_TOPO, and this ack moves
        // it into waitDataFrom so the following data packets are parsed as topology records. Other
        // acks are ignored.
        if (waitAckFrom == RECV_TOPO) {
            waitAckFrom = -1
            waitDataFrom = RECV_TOPO
        }
    }

    /**
     * Decodes a JSON bean from the packet payload; payloads shorter than 10 bytes,
     * failing [check] or not parseable yield null.
     */
    private inline fun <reified T> fromJson(bytes: ByteArray?, check: (String) -> Boolean): T? {
        // Payloads under 10 bytes are treated as not being JSON at all.
        if (bytes == null || bytes.size < 10) {
            return null
        }
        // Only carriage returns and line feeds are trimmed from both ends, before the predicate
        // runs, so a trailing line ending cannot make the check fail.
        val json = BytesUtil.toText(bytes, Charsets.UTF_8).trim('\r', '\n')
        if (!check(json)) {
            Log.e("IotJsonUtil", " predicate fail: $json")
            return null
        }
        // A Gson failure is logged and returns null. Every caller skips null beans, so a malformed
        // packet leaves all state as it was.
        return try {
            GsonUtils.fromJson(json, T::class.java)
        } catch (e: Exception) {
            Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $json----end")
            Log.d("IotJsonUtil", "getJsonBean ex: " + e.localizedMessage)
            e.printStackTrace()
            null
        }
    }

    override fun onParseData(result: DataPacket) {
        super.onParseData(result)
        // waitDataFrom is set by the request sent last: devSum, the page ack,
        // requestNextDeviceDetail or DEVDEL. Any other value ignores the packet.
        when (waitDataFrom) {
            RECV_DEVSUM -> {
                val devSumBean: WirelessDevSumBean? = fromJson(result.payload, WirelessDevSumBean.CHECK)
                if (devSumBean != null) {
                    // A total of 0 shows STATE_NO_DATA without arming the timeout or requesting a
                    // page. A null bean from a bad payload changes nothing.
                    if (devSumBean.total > 0) {
                        deviceTotalNum = devSumBean.total
                        updateDeviceCountTip()
                        // The page-phase timeout is armed before the first page is requested.
                        timeoutListener.push(84738, checkTimeoutPacket)
                        updateDeviceCountTip()
                        requestNextPage()
                    } else {
                        updateDeviceCountTip()
                        setFooterState(STATE_NO_DATA)
                    }
                }
            }
            RECV_TOPO -> {
                val wirelessTopoBean: WirelessTopoBean? = fromJson(result.payload, WirelessTopoBean.CHECK)
                if (wirelessTopoBean != null) {
                    // Records that arrive after a timeout are dropped, because the retry asks for
                    // them again starting from nextStartIndex.
                    if (currentState == STATE_TIMEOUT) {
                        SocketLog.logger.log("--------RECV_TOPO but STATE_TIMEOUT!!")
                        return
                    }
                    // addTreeNode returns true both for duplicates and for records without ids, so
                    // neither is added, counted or allowed to advance nextStartIndex.
                    val repeated = addTreeNode(wirelessTopoBean)
                    // Every parsed record refreshes the timer, duplicates included, so a page
                    // times out only when packets stop arriving.
                    checkTimeoutPacket.refreshCreateTime()
                    if (!repeated) {
                        allTopoDevices.add(wirelessTopoBean)
                        statisticDevice(wirelessTopoBean)
                        // This counter advances only for new devices. With a total of 40, pages
                        // start at indexes 0, 15 and 30, and the last page stops at 40.
                        nextStartIndex++
                        updateDeviceCountTip()
                        tmpReceiveCount++
                    } else {
                        SocketLog.logger.log("--------device repeated")
                    }

                    // End of paging: the timeout is popped, the unique beans are cached, the
                    // filter row is shown and LOADED_ALL_DEVICE is posted. Detail loading then
                    // starts from index 0 if clickLoadAllDeviceDetail asked for it.
                    if (nextStartIndex >= deviceTotalNum) {
                        loadingAllTopoDevice = false
                        loadedAllDevice = true
                        isLoading = false
                        setFooterState(STATE_NO_MORE)
                        timeoutListener.pop(84738)
                        WirelessTopoCache.INSTANCE.setTopoBeans(allTopoDevices)
                        binding.laySearchFilter.root.visibility = View.VISIBLE
                        LiveDataBus.getInstance().getOrCreate(LOADED_ALL_DEVICE, String::class.java)
                            .postValue("all")
                        if (autoLoadAllDeviceDetail) {
                            requestAllDeviceDetail(true)
                        }
                    } else {
                        SocketLog.logger.log("--------parse topo device---$tmpReceiveCount")
                        // A page counts as complete after MAX_PAGE_SIZE new records. If it has
                        // fewer new records and the total is not reached, nothing happens until
                        // more records arrive or the timeout fires.
                        if (tmpReceiveCount >= MAX_PAGE_SIZE) {
                            if (autoLoadAllTopoDevice) {
                                requestNextPage()
                            } else {
                                loadingAllTopoDevice = false
                                isLoading = false
                                setFooterState(STATE_MORE)
                                timeoutListener.pop(84738)
                            }
                        }
                    }
                }
            }
            DATA_FOR_DEVINFO -> {
                var receiveDetail = false
                val deviceMore: WirelessTopoDeviceMore? = fromJson(result.payload, WirelessTopoDeviceMore.CHECK)
                if (deviceMore != null) {
                    // A reply is accepted only when its psn matches the requested device. A
                    // mismatch is logged and the index stays put, so waiting continues until the
                    // right reply arrives or the timeout fires.
                    if (curReqDetailDevice != null) {
                        Log.d(TAG, "recv DATA_FOR_DEVINFO: " + deviceMore.psn)
                        if (curReqDetailDevice!!.psn.equals(deviceMore.psn)) {
                            // The status string goes into the topology bean, and that bean's sta
                            // is copied back, so both objects carry the same status. bus_addr and
                            // parentPSN come from the topology side, with the parent's psn read
                            // from the parent tree node's data.
                            curReqDetailDevice!!.updateFromDetail(deviceMore.staStr())
                            deviceMore.sta = curReqDetailDevice!!.sta
                            receiveDetail = true
                            checkTimeoutPacket.refreshCreateTime()
                            deviceMore.bus_addr = curReqDetailDevice!!.bus_addr
                            val parentView = curReqDetailDevice!!.parentView
                            if (parentView != null && parentView is DeviceTitleTreeNodeView) {
                                deviceMore.parentPSN = parentView.treeNodeData?.data?.psn
                            }
                            allDeviceDetails.add(deviceMore)
                            // The index advances only here, on a matching reply.
                            // requestNextDeviceDetail sets waitDataFrom again before the next
                            // send.
                            requestDetailIndex++
                            waitDataFrom = -1
                        } else {
                            Log.e(
                                TAG, "topoDevice.psn not equal: 期望：" + curReqDetailDevice!!.psn + " 收到：" + deviceMore.psn
                            )
                        }
                    }
                    // Checked after every parsed detail reply. The list is indexed from the cache
                    // but the limit is deviceTotalNum, which deletions lower.
                    if (requestDetailIndex >= deviceTotalNum) {
                        loadingAllDetail = false
                        waitDataFrom = -1
                        isLoading = false
                        loadedAllDeviceDetail = true
                        WirelessTopoCache.INSTANCE.setDeviceMores(allDeviceDetails)
                        LiveDataBus.getInstance()
                            .getOrCreate(LOADED_ALL_DEVICE_DETAIL, String::class.java)
                            .postValue("all detail")
                        timeoutListener.pop(84739)
                        waitingDlg.dismissDialog()
                        setFooterState(STATE_ALL_DETAIL_LOADED)
                        DialogHelper.INSTANCE.showMessage(requireContext(), "所有设备详情已加载完", null)
                    } else {
                        // The next request is sent only after a matching reply, so exactly one
                        // detail query is outstanding at a time.
                        if (receiveDetail) {
                            requestNextDeviceDetail()
                        }
                    }
                }
            }
            DATA_FOR_DEVDEL -> {
                // The expectation is cleared before parsing, so a reply that fails to parse is
                // neither retried nor reported.
                waitDataFrom = -1
                val wgDelDev: WgDelDev? = fromJson(result.payload, WgDelDev.CHECK)
                if (wgDelDev != null) {
                    // Only code 207 counts as a completed deletion. Any other code leaves the tree
                    // and the counts unchanged.
                    if (wgDelDev.code == 207) {
                        ToastUtils.showShort("设备已删除！")
                        delDeviceView()
                    }
                }
            }
        }
    }

    /**
     * Creates the list for a class on its first occurrence and appends to it afterwards.
     */
    private fun statisticDevice(bean: WirelessTopoBean) {
        val deviceList = deviceCountMap[bean.`class`]
        if (deviceList == null) {
            val devices = ArrayList<WirelessTopoBean>()
            devices.add(bean)
            deviceCountMap.put(bean.`class`, devices)
        } else {
            deviceList.add(bean)
        }
    }

    private fun updateDeviceCountTip() {
        // The string resource receives the total first and the loaded count second.
        binding.tvTotal.text = StringUtils.getString(R.string.deviceCount, deviceTotalNum, nextStartIndex);
    }

    /**
     * Places a record by its getIds() depth. Depth 1 hangs under the root keyed by parentId. Depth
     * 2 hangs under a parentId group, keyed by child1Id. Depth 3 hangs under parentId, then
     * child1Id, keyed by child2Id. Missing groups are created as placeholders titled with the id
     * and no data. Example: depth 2, parentId 5, child1Id 9 lands in group "5" as child 9. Returns
     * true for duplicates.
     */
    private fun addTreeNode(topoDevice: WirelessTopoBean): Boolean {
        // Int.MIN_VALUE marks a record without ids. Returning true makes the caller treat it like
        // a duplicate, so it is not counted.
        if (topoDevice.getIds() == Int.MIN_VALUE) {
            ToastUtils.showShort("拓扑信息为空")
            return true
        }
        var isExist = false
        when (topoDevice.getIds()) {
            // At depth 1 a parentId of Int.MIN_VALUE adds no node, but isExist stays false, so the
            // record is still counted.
            1 -> if (topoDevice.parentId != Int.MIN_VALUE) {
                val data = DeviceTreeNodeData(topoDevice.displayName, topoDevice, topoDevice.parentId)
                var nodeView = treeRoot.findChildView(data)
                if (nodeView == null) {
                    nodeView = DeviceTitleTreeNodeView(requireContext(), data, null, nodeViewListener)
                    nodeView.let { topoDevice.treeNodeView = it }
                    treeRoot.addChildView(nodeView)
                } else {
                    // A placeholder node (data null) is given the device's title. A node that
                    // already holds data marks a duplicate. In both cases the data is replaced by
                    // the newest record.
                    if (nodeView.treeNodeData?.data == null) {
                        val title = topoDevice.displayName
                        nodeView.treeNodeData?.title = title
                        if (nodeView is DeviceTitleTreeNodeView) {
                            nodeView.setTitle(title)
                        }
                    } else {
                        isExist = true
                    }
                    nodeView.treeNodeData?.data = topoDevice
                }
            }
            2 -> {
                var nodes = treeRoot.findChildView(DeviceTreeNodeData("" + topoDevice.parentId, null, topoDevice.parentId))
                if (nodes == null) {
                    nodes = DeviceTitleTreeNodeView(requireContext(), DeviceTreeNodeData("" + topoDevice.parentId, null, topoDevice.parentId), null, nodeViewListener)
                    treeRoot.addChildView(nodes)
                }
                var node2 = nodes.findChildView(DeviceTreeNodeData(topoDevice.displayName, topoDevice, topoDevice.child1Id))
                if (node2 == null) {
                    node2 = DeviceTitleTreeNodeView(requireContext(), DeviceTreeNodeData(topoDevice.displayName, topoDevice, topoDevice.child1Id), null, nodeViewListener)
                    node2.let { topoDevice.treeNodeView = it }
                    nodes.addChildView(node2)
                } else {
                    if (node2.treeNodeData?.data == null) {
                        val title = topoDevice.displayName
                        node2.treeNodeData?.title = title
                        if (node2 is DeviceTitleTreeNodeView) {
                            node2.setTitle(title)
                        }
                    } else {
                        isExist = true
                    }
                    node2.treeNodeData?.data = topoDevice
                }
                // parentView is what detail loading reads to fill parentPSN.
                topoDevice.parentView = nodes
            }
            3 -> {
                var nodes = treeRoot.findChildView(DeviceTreeNodeData("" + topoDevice.parentId, null, topoDevice.parentId))
                if (nodes == null) {
                    nodes = DeviceTitleTreeNodeView(requireContext(), DeviceTreeNodeData("" + topoDevice.parentId, null, topoDevice.parentId), null, nodeViewListener)
                    treeRoot.addChildView(nodes)
                }
                // The intermediate depth-2 group is looked up by child1Id and created without data
                // if it is absent.
                var node2 = nodes.findChildView(DeviceTreeNodeData("" + topoDevice.child1Id, null, topoDevice.child1Id))
                if (node2 == null) {
                    node2 = DeviceTitleTreeNodeView(requireContext(), DeviceTreeNodeData("" + topoDevice.child1Id, null, topoDevice.child1Id), null, nodeViewListener)
                    nodes.addChildView(node2)
                }
                var node3 = node2.findChildView(DeviceTreeNodeData(topoDevice.displayName, topoDevice, topoDevice.child2Id))
                // At depth 3 an existing node always counts as a duplicate. Unlike depths 1 and 2
                // there is no placeholder check here, and the stored data is not replaced.
                if (node3 == null) {
                    node3 = DeviceTitleTreeNodeView(requireContext(), DeviceTreeNodeData(topoDevice.displayName, topoDevice, topoDevice.child2Id), null, nodeViewListener)
                    node3.let { topoDevice.treeNodeView = it }
                    node2.addChildView(node3)
                } else {
                    isExist = true
                }
                topoDevice.parentView = node2
            }
        }
        return isExist
    }

    private fun devSum() {
        // waitDataFrom is set before sending so the reply goes to RECV_DEVSUM. This request has no
        // ack step.
        waitDataFrom = RECV_DEVSUM
        val cmdDevInfo = PacketFactory.INSTANCE.createFromString(GatewayCommands.instance.queryDeviceSummary(), 0)
        PacketSender.INSTANCE.sendPacket(cmdDevInfo, null, null)
    }

    private var curReqDetailDevice: WirelessTopoBean? = null
    private var requestDetailIndex = 0

    /**
     * Sends the detail query for the cached device at requestDetailIndex. If the cache is null it
     * returns without touching the flags. If psn is null it only logs, so no reply or timer
     * refresh will move the chain forward.
     */
    private fun requestNextDeviceDetail() {
        SocketLog.logger.log("--------requestNextDeviceDetail--------$requestDetailIndex")
        val allDevices = WirelessTopoCache.INSTANCE.getTopoBeans()
        if (allDevices == null) {
            return
        }
        // The progress dialog shows the one-based position of the device being requested.
        waitingDlg?.let {
            if (!it.isShowing()) {
                it.show()
            }
            it.updateMessage("开始加载第" + (requestDetailIndex + 1) + "个详情")
        }

        // Reads from WirelessTopoCache, which holds the unique beans stored when paging finished.
        curReqDetailDevice = allDevices[requestDetailIndex]
        val psn = curReqDetailDevice?.psn
        if (psn != null) {
            isLoading = true
            loadingAllDetail = true
            waitDataFrom = DATA_FOR_DEVINFO
            val commandContent = GatewayCommands.instance.queryDeviceInfo(psn)
            val command = PacketFactory.INSTANCE.createFromString(commandContent, 0)
            PacketSender.INSTANCE.sendPacket(command, null, null)
        } else {
            Log.e(TAG, "requestNextDeviceDetail: psn ==null!!")
        }
    }

    internal fun DEVDEL(psn: String) {
        val commandContent = GatewayCommands.instance.deleteDevice(psn)
        val cmdDevDel = PacketFactory.INSTANCE.createFromString(commandContent, 0)
        // The expectation is set before sending so the reply is routed to DATA_FOR_DEVDEL.
        waitDataFrom = DATA_FOR_DEVDEL
        PacketSender.INSTANCE.sendPacket(cmdDevDel, null, null)
    }

    /**
     * Asks for confirmation, and only the positive button starts the export. The negative button
     * does nothing.
     */
    private fun exportNow() {
        val dialog = MaterialDialog(requireContext())
        dialog.message(text = "开始导出？")
        dialog.positiveButton(text = "是") {
            startExport()
        }
        dialog.negativeButton(text = "否") {

        }
        dialog.show()
    }

    private fun startExport() {
        isExporting = true
        val prefix = "topo"
        // The timestamp pattern yyyy-MM-dd-HH-mm-ss gives each export its own file name, and the
        // names sort in time order.
        val fileName = prefix + "-" + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd-HH-mm-ss")) + ".xls"
        val path = ShareFilesHelper.buildDirPath(prefix, fileName, true)
        // If the file can't be created, only a toast appears and no rows are read.
        val isRight = FileUtils.createOrExistsFile(path)
        if (isRight) {
            val totalDatas = ArrayList<ArrayList<String>>()
            try {
                // Type 0 writes three columns per cached topology bean. Type 1 writes ten columns
                // per cached detail record, and the online column is derived from the status text:
                // "离线" (offline) anywhere in it gives offline, anything else gives online.
                if (exportType == 0) {
                    ExcelExporter.INSTANCE.writeHeaders(path, "拓扑数据", excelColumn)
                    val topoBeans = WirelessTopoCache.INSTANCE.getTopoBeans()
                    if (topoBeans != null) {
                        for (topoBean in topoBeans) {
                            val data = ArrayList<String>()
                            data.add(WirelessTopoBean.getDeviceType(topoBean.`class`, topoBean.type_id))
                            val psn = topoBean.psn ?: ""
                            data.add(psn)
                            data.add("" + topoBean.bus_addr)
                            totalDatas.add(data)
                        }
                    }
                } else {
                    ExcelExporter.INSTANCE.writeHeaders(path, "拓扑数据", excelColumn2)
                    val deviceMores = WirelessTopoCache.INSTANCE.getDeviceMores()
                    if (deviceMores != null) {
                        for (detail in deviceMores) {
                            val data = ArrayList<String>()
                            data.add(WirelessTopoBean.getDeviceType(detail.class_, detail.type_id))
                            val psn = detail.psn ?: ""
                            data.add(psn)
                            data.add("" + detail.bus_addr)
                            val deviceStatus = detail.staStr() ?: ""
                            data.add(if (deviceStatus.contains("离线")) "离线" else "在线")
                            data.add(deviceStatus)
                            val voltage = detail.voltageStr() ?: "" // 电量
                            data.add(voltage)
                            val signal = detail.rssiStr() ?: ""// 信号强度
                            data.add(signal)
                            val snr = detail.snrStr() ?: ""// 信噪比
                            data.add(snr)
                            val signalLevel = detail.signalString() ?: ""// 信号质量
                            data.add(signalLevel)
                            val parentPsn = detail.parentPSN ?: ""// 所属中继PSN
                            data.add(parentPsn)
                            totalDatas.add(data)
                        }
                    }
                }
            } catch (e: Exception) {
                // The exception's own message is preferred. An InvocationTargetException without
                // one falls back to its target's message, and the exception itself is shown when
                // both are null.
                var errorMsg = e.message
                if (e is InvocationTargetException && errorMsg == null) {
                    errorMsg = e.targetException.message
                }
                if (errorMsg == null) {
                    ToastUtils.showLong("发生异常：$e")
                } else {
                    ToastUtils.showLong("发生异常：$errorMsg")
                }
            }
            // Rows collected before an exception are still written. If no rows were collected, the
            // export ends with a toast.
            if (totalDatas.size > 0) {
                // The callback compares the returned code with getSuccessCode, and on success
                // offers to share the file. isExporting is cleared in either case.
                ExcelExporter.INSTANCE.exportData(totalDatas, path) { code ->
                    isExporting = false
                    if (ExcelExporter.INSTANCE.getSuccessCode() == code) {
                        val dialog1 = MaterialDialog(requireContext())
                        dialog1.message(text = "导出成功，文件位置：$path")
                        dialog1.positiveButton(text = "分享") { ShareFiles.Companion.shareFile(path, null) }
                        dialog1.negativeButton(text = "取消")
                        dialog1.show()
                    } else {
                        ToastUtils.showShort("导出失败")
                    }
                }
            } else {
                isExporting = false
                ToastUtils.showShort("导出数量为0")
            }
        } else {
            isExporting = false
            ToastUtils.showShort("导出文件创建失败")
        }
    }

    /**
     * The first call sets both auto flags. It then resumes paging if the topology is incomplete,
     * and detail loading follows automatically when paging ends. If the topology is already
     * complete it starts detail loading from the current index. Later calls only resume detail
     * loading when it is not running.
     */
    fun clickLoadAllDeviceDetail() {
        if (!autoLoadAllDeviceDetail) {
            autoLoadAllTopoDevice = true
            autoLoadAllDeviceDetail = true
            if (!isLoading) {
                if (!loadedAllDevice) {
                    manualRequestNextPage()
                } else if (!loadedAllDeviceDetail) {
                    checkAndRequestDetail()
                }
            }
        } else {
            ToastUtils.showShort("正在自动加载所有设备详情中...")
            if (loadingAllDetail) {
                ToastUtils.showShort("正在自动加载所有设备详情中...")
            } else {
                if (!loadedAllDeviceDetail) {
                    checkAndRequestDetail()
                }
            }
        }
    }

    private fun checkAndRequestDetail() {
        if (!loadingAllDetail) {
            // Passing false keeps requestDetailIndex and the collected details, so an interrupted
            // detail run resumes where it stopped.
            requestAllDeviceDetail(false)
        }
    }

    /**
     * Starts or resumes paging with the auto flag set, so pages chain until the total is reached.
     */
    fun loadAllDevice() {
        if (!isLoading) {
            autoLoadAllTopoDevice = true
            if (!loadedAllDevice) {
                manualRequestNextPage()
            }
        } else {
            ToastUtils.showShort("正在加载中,请稍后...")
        }
    }

    /**
     * true starts over with an empty detail list from index 0, while false resumes from the
     * current index. The waiting dialog is shown even when the cache is null and no request is
     * sent.
     */
    fun requestAllDeviceDetail(firstLoadAll: Boolean) {
        waitingDlg.show()
        if (firstLoadAll) {
            Log.d(TAG, "requestAllDeviceDetail: 开始加载所有设备详情")
            allDeviceDetails.clear()
            requestDetailIndex = 0
        }
        val allDevices = WirelessTopoCache.INSTANCE.getTopoBeans()
        if (allDevices != null && checkTimeoutPacket != null) {
            checkTimeoutPacket!!.refreshCreateTime()
            timeoutListener.push(84739, checkTimeoutPacket)
            setFooterState(STATE_ALL_DETAIL_LOADING)
            requestNextDeviceDetail()
        }
    }

    /**
     * Re-arms the page timeout under 84738 and resends the page starting at nextStartIndex, so
     * records already counted are not requested again.
     */
    private fun requestWhenTimeout() {
        SocketLog.logger.log("--------requestWhenTimeout--------")
        if (checkTimeoutPacket != null) {
            checkTimeoutPacket!!.refreshCreateTime()
            timeoutListener.push(84738, checkTimeoutPacket)
            requestNextPage()
        }
    }

    /**
     * Manual load-more uses exactly the same path as a timeout retry.
     */
    internal fun manualRequestNextPage() {
        requestWhenTimeout()
    }

    private fun requestNextPage() {
        SocketLog.logger.log("--------requestNextPage--------")
        setFooterState(STATE_LOADING)
        loadingAllTopoDevice = true
        isLoading = true
        // The command carries the start index and the page size, for example (15, 15) after the
        // first full page.
        val cmdContent = GatewayCommands.instance.setNodeSecurity(nextStartIndex, MAX_PAGE_SIZE)
        tmpReceiveCount = 0
        // Setting the ack expectation makes onParseAck switch waitDataFrom to RECV_TOPO for this
        // page.
        waitAckFrom = RECV_TOPO
        val cmdDevInfo = PacketFactory.INSTANCE.createFromString(cmdContent, 0)
        PacketSender.INSTANCE.sendPacket(cmdDevInfo, null, null)
    }

    /**
     * Retries the same requestDetailIndex after re-arming the detail timeout under 84739.
     */
    private fun requestDetailWhenTimeout() {
        SocketLog.logger.log("--------requestDetailWhenTimeout--------")
        if (checkTimeoutPacket != null) {
            checkTimeoutPacket!!.refreshCreateTime()
            timeoutListener.push(84739, checkTimeoutPacket)
            setFooterState(STATE_ALL_DETAIL_LOADING)
            requestNextDeviceDetail()
        }
    }

    private fun setFooterState(stateNoMore: Int) {
        // The state is recorded before the text changes. STATE_NONE only records the state and
        // leaves the text as it is.
        currentState = stateNoMore
        when (stateNoMore) {
            STATE_NONE -> {}
            STATE_LOADING -> binding.layState.text = getString(R.string.loading)
            STATE_TIMEOUT -> binding.layState.text = getString(R.string.timeout)
            STATE_NO_DATA -> binding.layState.text = getString(R.string.noData)
            STATE_NO_MORE -> binding.layState.text = getString(R.string.noMore)
            STATE_MORE -> binding.layState.text = getString(R.string.loadMore)
            STATE_ALL_DETAIL_LOADING -> binding.layState.text = "加载所有设备详情中..."
            STATE_ALL_DETAIL_LOADED -> binding.layState.text = "所有设备详情中加载完毕"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this fragment from packet delivery when it is destroyed.
        GatewayClient.instance.removePackListener(this)
    }

    override fun onLeftMenuClick(): Boolean = false

    // Export reads the caches, so it waits until the current load is over (the older copy's menu).
    override fun onRightMenuClick() {
        if (isLoading) {
            ToastUtils.showShort("正在加载中，请加载完所有设备再试！")
            return
        }
        // Offers two choices: type 0 exports the list data and type 1 exports the full detail
        // data. The chosen type goes to export.
        bottomSelectDlg.showWithDatas(listOf(TabItem("列表信息导出", 0, null), TabItem("全部信息导出", 1, null))) { _, item -> export(item.type) }
    }

    fun export(type: Int) {
        // Any type other than 0 or 1 keeps the previous exportType and still opens the export
        // prompt.
        if (type == 0) {
            exportType = 0
        } else if (type == 1) {
            exportType = 1
        }
        exportNow()
    }

    /**
     * allTopoDevices keeps unique beans in arrival order and is cached when paging ends.
     * allDeviceDetails keeps detail records in request order and is cleared by a fresh detail run.
     */
    private var allTopoDevices = ArrayList<WirelessTopoBean>()
    private var allDeviceDetails = ArrayList<WirelessTopoDeviceMore>()

    /**
     * Removes from the cache each node that carries data, together with its subtree, and returns
     * the count. Placeholder nodes without data are skipped with their children and are not
     * counted. Example: a relay with two children holding data gives 3.
     */
    private fun delTreeNode(children: List<BaseTreeNodeView<WirelessTopoBean>>?): Int {
        var count = 0
        if (children != null && children.size > 0) {
            for (node in children) {
                val nodeData = node.treeNodeData
                if (nodeData != null) {
                    val data = nodeData.data
                    if (data != null) {
                        WirelessTopoCache.INSTANCE.removeDevice(data)
                        count++
                        count += delTreeNode(node.items)
                    }
                }
            }
        } else {
            Log.d(TAG, "delTreeNode: children ==null")
        }
        return count
    }

    private fun delDeviceView() {
        if (delNodeView != null) {
            val children = listOf(delNodeView!!.nodeView)
            // The total is lowered by the number of removed devices and clamped at 0, which also
            // affects the end check in the detail phase.
            deviceTotalNum -= delTreeNode(children)
            if (deviceTotalNum < 0) {
                deviceTotalNum = 0
                Log.e(TAG, "delDeviceView: $deviceTotalNum")
            }
            // Only the long-pressed view is hidden here. delNodeView is then cleared so a repeated
            // reply has no effect.
            delNodeView!!.deviceView.visibility = View.GONE
            delNodeView = null
        }
    }

    /**
     * Pairs the view that was long-pressed with the tree node whose subtree gets removed.
     */
    class DeviceNodePair(val deviceView: View, val nodeView: DeviceTitleTreeNodeView)

    companion object {
        const val TAG = "Wg103DeviceListFragment"
        /**
         * Records requested per page. It is also the number of new records that completes a page.
         */
        const val MAX_PAGE_SIZE = 15
        const val STATE_NONE = 0
        const val STATE_LOADING = 1
        const val STATE_TIMEOUT = 2
        const val STATE_NO_DATA = 3
        const val STATE_NO_MORE = 4
        const val STATE_MORE = 5
        const val STATE_ALL_DETAIL_LOADING = 6
        const val STATE_ALL_DETAIL_LOADED = 7
        /**
         * Values for waitDataFrom. DATA_FOR_DEVINFO and DATA_FOR_DEVDEL share numbers with STATE_
         * constants, but they are stored in a different variable.
         */
        const val RECV_DEVSUM = 0
        const val RECV_TOPO = 1
        const val DATA_FOR_DEVINFO = 7
        const val DATA_FOR_DEVDEL = 6
        /**
         * LiveDataBus keys, posted when paging completes and when all details have been loaded.
         */
        const val LOADED_ALL_DEVICE = "LOADED_ALL_DEVICE"
        const val LOADED_ALL_DEVICE_DETAIL = "LOADED_ALL_DEVICE_DETAIL"

        fun newInstance(): Wg103DeviceListFragment {
            return Wg103DeviceListFragment()
        }
    }
}
