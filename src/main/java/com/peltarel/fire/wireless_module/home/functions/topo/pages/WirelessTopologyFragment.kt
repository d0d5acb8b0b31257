/*
 * Builds a gateway's wireless topology view over BLE. It asks for the device count, then pages
 * through the device list 15 at a time, growing a tree of up to three levels and a flat list
 * searchable by psn. After that it can fetch each device's detail in turn and export either set to
 * an Excel file. Requests go through PackRequestQueue, and their ack callbacks set mReceiveType;
 * onReceiveNewPack then uses that field to decide how to parse the data packets that follow, so
 * each request must set it before its data arrives. Flags such as isLoading, loadedAllDevice and
 * the two auto-load flags steer the paging and detail loops. Results are stored in
 * WirelessTopoCache and announced on LiveDataBus under LOADED_ALL_DEVICE and
 * LOADED_ALL_DEVICE_DETAIL.
 */
package com.peltarel.fire.wireless_module.home.functions.topo.pages

import android.content.Intent
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.sharesystem.databinding.RecyclerItemDeviceStatusBinding
import com.peltarel.fire.sharesystem.model.response.json.wg103.WgDelDev
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoBean
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoDeviceMore
import com.peltarel.fire.wireless_module.ble.WirelessBleManager
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentDeviceTopologyBinding
import com.peltarel.fire.wireless_module.databinding.WirelessLayNextPageBinding
import com.peltarel.fire.wireless_module.home.functions.topo.WirelessDeviceCountFragment
import com.peltarel.fire.wireless_module.home.functions.topo.WirelessDeviceMoreInfoFragment
import com.peltarel.fire.wireless_module.home.functions.topo.WirelessDeviceSettingFragment
import com.peltarel.fire.wireless_module.model.json.WirelessDevSumBean
import com.peltarel.fire.wireless_module.model.json.WirelessNodeDetail
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import ble.listener.PacketListener
import app.ble.util.BytesUtil
import app.livedata.LiveDataBus
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.share.progress.DialogHelper
import app.shared.core.widget.text.TextWatcherAdapter
import android.text.Editable
import d.j.a.e.h0.sharedialog.BottomSelectorDialog
import d.j.a.e.h0.sharedialog.ShareDialogManager
import app.export.ExcelExporter
import app.export.ShareFiles
import app.eeprom.WGModeManager
import app.eeprom.WgVersionUtil
import app.eeprom.WirelessTopoCache
import app.device.command.GatewayCommands
import app.ble.packet.DataPacket
import com.peltarel.fire.debugcollection.R
import app.chart.line.TimerHelper
import app.tree.view.NamedData
import app.tree.view.NodeContainerView
import app.tree.view.SignalTreeAdapter
import app.tree.view.TreeItemHolder
import app.tree.view.TreeNode
import app.tree.view.TreeView
import d.j.a.ble.send.PackFactory
import d.j.a.ble.send.PackRequestQueue
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import io.reactivex.Observable
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.TimeUnit

/**
 * Handles tree row clicks and long clicks and row binding through the two tree interfaces, and
 * receives parsed BLE data packets through PackListener once devSum has registered it.
 */
class WirelessTopologyFragment : BaseFragment<WirelessFragmentDeviceTopologyBinding, CommonViewModel>(),
    TreeView.TreeNodeListener, TreeItemHolder.ViewHoldListener, WirelessBleManager.PackListener {

    /**
     * The footer button under the tree; setFooterState writes its text. It must be assigned in
     * initWidget before any state change reaches setFooterState.
     */
    private lateinit var btnNextPage: TextView
    /**
     * Renders rootNode; assigned in initWidget through setTreeViewWrapper, and addTreeNode tells
     * it about every node it creates or reuses.
     */
    private lateinit var treeViewWrapper: SignalTreeAdapter
    /**
     * Adapter for the search result list, refilled from allTopoDevices on each keyword edit.
     */
    private lateinit var itemAdapter: DeviceItemAdapter

    override var reuseViewEveryTime: Boolean = true

    /**
     * Footer clicks act only in the timeout and load-more states, and both lead to
     * requestNextPage; in the loading, no-more, no-data and detail states a click does nothing.
     */
    private fun initWidgetClick(fragment: WirelessTopologyFragment, view: View?) {
        when (fragment.currentState) {
            STATE_TIMEOUT -> fragment.requestWhenTimeout()
            STATE_MORE -> fragment.manualRequestNextPage()
        }
    }

    //处于加载状态
    private var isLoading: Boolean = false
    //自动加载所有拓扑设备
    private var autoLoadAllTopoDevice: Boolean = false
    //自动加载所有设备的详情
    private var autoLoadAllDeviceDetail: Boolean = false
    //处于导出数据状态
    private var isExporting = false

    //读取中
    private var requestDetailing: Boolean = false
    /**
     * The device whose single-node detail was last requested; the reply updates its status, and
     * the detail dialog's refresh button asks for it again.
     */
    private var requestNodeDetailItem: WirelessTopoBean? = null
    private val bottomSelectDlg by lazy { BottomSelectorDialog(requireContext(), null) }
    //请求中 提示框
    private val waitingDlg by lazy {
        // lazy caches its first result, so if the first access comes while the fragment is not
        // added, the value stays null for this instance; every use goes through ?. for that
        // reason.
        if (isAdded) ShareDialogManager.INSTANCE.showDialog(requireContext(), R.style.ShareDialogStyle) else null
    }
    //拓扑 根节点
    private val rootNode = TreeNode.Companion().createRoot()

    /**
     * Text colors for the detail dialog's refresh button, which stays disabled during its 5 second
     * countdown.
     */
    private val colorEnable = ColorUtils.getColor(R.color.text_enable)
    private val colorUnEnable = ColorUtils.getColor(R.color.text_unenable)

    //拓扑设备类型 统计
    private val deviceCountMap = SparseArray<ArrayList<WirelessTopoBean>>()
    /**
     * Every device accepted by addTreeNode, in arrival order; feeds the search list and is handed
     * to WirelessTopoCache when paging ends.
     */
    private var allTopoDevices = ArrayList<WirelessTopoBean>()
    //设备总数
    private var deviceTotalNum: Int = -1

    /**
     * Used only as a 3 second timer scheduled by devSum; its background work just returns. If no
     * valid count packet cancels it first, onSuccess starts paging anyway, with deviceTotalNum
     * still -1.
     */
    private val delayTopoTask: ThreadUtils.SimpleTask<Any> = object : ThreadUtils.SimpleTask<Any>() {
        override fun doInBackground(): Any {
            return 1
        }

        override fun onCancel() {
        }

        override fun onFail(e1: Throwable?) {
        }

        override fun onSuccess(result: Any?) {
            // Clearing the receive type means data packets arriving before the page request's ack
            // are not parsed as the count.
            mReceiveType = -1

            if (isAdded) {
                // The delay can outlive the fragment's attachment, so paging starts only while it
                // is still added.
                requestNextPage()
            }
        }
    }

    /**
     * Count of distinct devices accepted so far. It is the start index of the next page request
     * and the loaded figure in the tip; repeated devices do not raise it.
     */
    private var nextStartIndex = 0

    /**
     * Stays null when no count reply arrived; requestNextPage's timer then treats the devices
     * received so far as the whole list.
     */
    private var wirelessDevSumBean: WirelessDevSumBean? = null

    /**
     * Per-page watchdog armed in requestNextPage and disposed when a page of 15 arrives or the
     * known total is reached.
     */
    private var timerHelper: TimerHelper = TimerHelper()
    /**
     * Chooses how onReceiveNewPack parses the next data packet; the RECV_ and DATA_FOR_ constants
     * are its values, and -1 makes data packets ignored.
     */
    private var mReceiveType: Int = 0
    /**
     * Devices accepted in the current page; reset to 0 before each page request, and reaching 15
     * ends the page.
     */
    private var tmpReceiveCount: Int = 0
    /**
     * Set once nextStartIndex reaches the known total; long-press deletion and the load-all entry
     * points check it.
     */
    private var loadedAllDevice: Boolean = false
    /**
     * Last state passed to setFooterState, read by the footer click handler.
     */
    private var currentState: Int = STATE_NONE

    //当前请求详情的设备
    private var curReqDetailDevice: WirelessTopoBean? = null
    //request detail is loaded all
    private var loadedAllDeviceDetail: Boolean = false

    /**
     * Shown in the tip and the count page; "--" until the count reply arrives, "0" for an empty
     * gateway, or the received count once paging ends without one.
     */
    private var totalStr = "--"

    /**
     * The tree row last clicked for detail, so the reply can refresh its signal icon; null when
     * the request came from the search list.
     */
    private var mDetailNodeView: View? = null
    /**
     * Set when the detail sweep sends a request and cleared when an end-of-file packet arrives
     * during it; loadAllDeviceDetail reads it to refuse a second sweep.
     */
    private var loadingAllDetail: Boolean = false
    /**
     * Details collected by the sweep, in the same order as the cached topo list.
     */
    private var allDeviceDetails = ArrayList<WirelessTopoDeviceMore>() //保存所有设备详情
    /**
     * Row and node chosen for deletion, set before the delete command is sent and consumed by
     * delDeviceView when the reply confirms.
     */
    private var delNodeView: DelNodeHolder? = null

    //导出类型
    private var exportType = 0
    /**
     * Headers for export type 0; startExport adds three values per row in this order.
     */
    private val excelColumn = arrayOf("设备类型", "设备标识", "地址号")
    /**
     * Headers for the detailed export; startExport adds ten values per row in this order.
     */
    private val excelColumn2 =
        arrayOf("设备类型", "设备标识", "地址号", "离在线状态", "设备状态", "电量", "信号强度", "信噪比", "信号质量", "所属中继PSN")

    /** 返回 true 表示设备重复（或拓扑信息为空） */
    private fun addTreeNode(topoDevice: WirelessTopoBean): Boolean {
        // getIds() chooses how deep the device sits. Any value other than those handled below
        // leaves the tree untouched and returns false, so the caller still counts the device.
        var repeated = false
        when (topoDevice.getIds()) {
            Int.MIN_VALUE -> {
                ToastUtils.showShort("拓扑信息为空")
                return true
            }
            1 -> {
                // A level-1 device without a parent id adds no node but returns false, so it is
                // counted and searchable without appearing in the tree.
                if (topoDevice.parentId == Int.MIN_VALUE) {
                    return false
                }
                // Level-1 devices sit directly under the root; findChild is given this NamedData
                // to look for an existing node for the same device.
                val bean =
                    NamedData(
                        topoDevice.displayName, topoDevice,
                        topoDevice.parentId
                    )

                val node = rootNode.findChild(bean)
                if (node == null) {
                    val newNode = rootNode.addChild(bean)
                    treeViewWrapper.addNode(newNode)
                } else {
                    val data = node.data
                    if (data is NamedData) {
                        if (data.payload == null) {
                            val displayName = topoDevice.displayName
                            data.name = displayName
                            node.holder?.setTitle(displayName)
                        } else {
                            // A node that already has a payload means the device came again; the
                            // payload is still replaced with the newer bean.
                            repeated = true
                        }
                        data.payload = topoDevice
                    } else {
                        // A root child whose data is not NamedData cannot be matched, so the
                        // device is reported as repeated.
                        return true
                    }
                }
            }

            2 -> {
                // Ensures the parent exists at root level, creating a placeholder titled with the
                // parent id when that device has not been received yet.
                val parentData = NamedData(topoDevice.parentId.toString(), null, topoDevice.parentId)
                var parentNode = rootNode.findChild(parentData)
                if (parentNode == null) {
                    parentNode = rootNode.addChild(parentData)
                    treeViewWrapper.addNode(parentNode) //刷新控件
                }
                // The device node is keyed by child1Id under its parent; an existing placeholder
                // is filled in the same way as at level 1.
                val deviceData = NamedData(topoDevice.displayName, topoDevice, topoDevice.child1Id)
                var deviceNode = parentNode.findChild(deviceData)
                if (deviceNode == null) {
                    deviceNode = parentNode.addChild(deviceData)
                } else {
                    val data = deviceNode.data
                    if (data is NamedData) {
                        if (data.payload == null) {
                            val displayName = topoDevice.displayName
                            data.name = displayName
                            deviceNode.holder?.setTitle(displayName)
                        } else {
                            repeated = true
                        }
                        data.payload = topoDevice
                    } else {
                        repeated = true
                    }
                }
                // Called for both new and reused nodes so the tree view shows the child under its
                // parent.
                treeViewWrapper.onChildAdded(parentNode, deviceNode)
                // Kept so the detail sweep can read the parent's psn from this node for the
                // export.
                topoDevice.parentView = parentNode
            }

            // Level 3 needs two ancestors, and both are created as placeholders when missing: the
            // parent at root and the child1 node under it.
            3 -> {
                val parentData =
                    NamedData(topoDevice.parentId.toString(), null, topoDevice.parentId)
                var parentNode = rootNode.findChild(parentData)
                if (parentNode == null) {
                    parentNode = rootNode.addChild(parentData)
                    treeViewWrapper.addNode(parentNode) //刷新控件
                }

                val childData =
                    NamedData(topoDevice.child1Id.toString(), null, topoDevice.child1Id)
                var childNode = parentNode.findChild(childData)
                if (childNode == null) {
                    childNode = parentNode.addChild(childData)
                }
                treeViewWrapper.onChildAdded(parentNode, childNode)

                val deviceData =
                    NamedData(
                        topoDevice.displayName,
                        topoDevice,
                        topoDevice.child2Id
                    )
                var deviceNode = childNode.findChild(deviceData)
                if (deviceNode == null) {
                    deviceNode = childNode.addChild(deviceData)
                } else {
                    // At this level any existing match counts as repeated and, unlike levels 1 and
                    // 2, the stored payload is not replaced.
                    repeated = true
                }
                treeViewWrapper.onChildAdded(childNode, deviceNode)
                topoDevice.parentView = childNode
            }
        }
        // Example: a level-2 device whose parent was never received creates a placeholder parent
        // and a new device node and returns false.
        return repeated
    }

    /**
     * The tip opens the count page only once at least one device has been counted; each line is a
     * type name from the class key followed by that group's size.
     */
    override fun initListener() {
        super.initListener()
        val binding = this.binding
        binding.tvTip.setOnClickListener {
            if (deviceCountMap.size() > 0) {
                val countLines = ArrayList<String>()
                for (i in 0 until deviceCountMap.size()) { val key = deviceCountMap.keyAt(i); val value = deviceCountMap.valueAt(i)
                    countLines.add("${WirelessTopoBean.getDeviceType(key)}:${value.size}")
                }
                WirelessDeviceCountFragment.launch(
                    requireActivity(),
                    totalStr,
                    nextStartIndex,
                    countLines
                )
            }
        }
        // Typing filters the loaded devices into the list above the tree.
        val etKeyword = binding.laySearchFilter.etKeyword
        etKeyword.addTextChangedListener(object : TextWatcherAdapter() { override fun afterTextChanged(keyword: Editable?) {
            val key = keyword.toString().trim()
            // A blank keyword hides the list and leaves only the tree.
            if (key.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                // The list is rebuilt on every edit from a case-insensitive substring match on
                // psn; devices without a psn never match.
                itemAdapter.clear(); itemAdapter.addAll(allTopoDevices.filter { it.psn?.contains(key, true) == true })
            }
        } })
    }

    /**
     * Removes the payload devices of the given nodes and their descendants from WirelessTopoCache
     * and returns how many were removed. Placeholder nodes and their subtrees are skipped, and
     * tree nodes stay in place. Example: a device with two device children returns 3.
     */
    private fun delTreeNode(children: List<TreeNode>?): Int {
        var count = 0
        if (!children.isNullOrEmpty()) {
            children.forEach { node ->
                val data = node.data
                if (data is NamedData) {
                    if (data.payload is WirelessTopoBean) {
                        val topoBean = data.payload as WirelessTopoBean
                        WirelessTopoCache.INSTANCE.removeDevice(topoBean)
                        count++
                        count += delTreeNode(node.children)
                    }
                }
            }
        } else {
            // Reached on every leaf during the recursion, not only on an empty starting list.
            Log.d("WgTopo", "delTreeNode: children ==null")
        }
        return count
    }

    /**
     * Deletion is offered only in debug mode with a spec index at or above THRESHOLD_ONE, and only
     * once the whole list is loaded, because delDeviceView subtracts from the known total.
     */
    override fun onLongClickItem(view: View, node: TreeNode) {
        if (WGModeManager.INSTANCE.isDebugMode()
            && WgVersionUtil.INSTANCE.getSpecIndex() >= WgVersionUtil.SpecTable.INSTANCE.getTHRESHOLD_ONE()) {
            if (isLoading) {
                ToastUtils.showShort("加载中,请稍后...")
                return
            }
            if (!loadedAllDevice) {
                DialogHelper.INSTANCE.showConfirm(requireContext(), "长按删除设备需加载完所有设备才可使用，是否加载?") {
                    // Loading is checked again inside the callback because it may have started
                    // while the dialog was open.
                    if (!isLoading()) {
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
            val data = node.data
            if (data is NamedData && data.payload is WirelessTopoBean) {
                val topoDevice = data.payload as WirelessTopoBean
                // Devices without a psn cannot be deleted, so the long press does nothing for
                // them.
                topoDevice.psn?.let { psn ->
                    val msg = "是否删除设备（${psn}）"
                    DialogHelper.INSTANCE.showConfirm(
                        requireContext(),
                        msg
                    ) {
                        // The holder is stored before the command goes out so the DATA_FOR_DEVDEL
                        // reply knows which row to hide.
                        setDelNodeView(DelNodeHolder(view, node))
                        DEVDEL(psn)
                    }
                }

            }

        }
    }


    /**
     * Detail is requested only when no page is loading and the node carries a device with a psn;
     * placeholder nodes get the not-found toast.
     */
    override fun onClickItem(view: View, node: TreeNode) {
        if (isLoading) {
            ToastUtils.showShort("加载中,请稍后...")
        } else {
            val data = node.data
            if (data is NamedData) {
                val payload = data.payload
                if (payload is WirelessTopoBean && payload.psn != null) {
                    // Kept so the detail reply can update this row's signal icon.
                    mDetailNodeView = view
                    requestNodeDetail(payload)
                    return
                }
                ToastUtils.showShort("未查找到PSN")
            }
        }

    }

    /**
     * The listener is added only in devSum's ack callback, so this removal pairs with that
     * registration.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed, so no packet reaches this fragment after its views are gone.
        WirelessBleManager.instance.removePackListener(this)
    }

    /** 解析数据包中的 json：至少 10 字节，且需通过校验 */
    private fun <T> parseBean(
        parseResult: DataPacket,
        clazz: Class<T>,
        check: (String) -> Boolean,
        failPrefix: String
    ): T? {
        // A missing payload gives null, so each caller's let block is skipped.
        val bytes = parseResult.payload ?: return null
        if (bytes.size < 10) {
            return null
        }
        // Text is decoded as UTF-8 and trailing or leading CR and LF are trimmed before the
        // class's CHECK predicate sees it.
        val json = BytesUtil.toText(bytes, Charsets.UTF_8).trim('\r', '\n')
        if (!check(json)) {
            Log.e("IotJsonUtil", "$failPrefix predicate fail: $json")
            return null
        }
        // A Gson failure is logged and turned into null, so one malformed packet never stops the
        // packet loop.
        return try {
            GsonUtils.fromJson(json, clazz)
        } catch (e1: Exception) {
            Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $json----end")
            Log.d("IotJsonUtil", "getJsonBean ex: ${e1.localizedMessage}")
            e1.printStackTrace()
            null
        }
    }

    /**
     * Packets are interpreted by mReceiveType, which the latest request set, rather than by
     * anything inside the packet.
     */
    override fun onReceiveNewPack(parseResult: DataPacket) {
        if (parseResult.isEof) {
            Log.e("WgTopo", "$mReceiveType------isEof ")
            // An end-of-file packet matters only during the detail sweep, where it is taken as
            // failure of the current device; requestDetailIndex is not advanced, so retrying asks
            // for the same device.
            if (mReceiveType == DATA_FOR_DEVINFO) {
                mReceiveType = -1
                loadingAllDetail = false
                isLoading = false
                waitingDlg?.dismissDialog()
                // The index is zero-based, so a failure at index 4 asks about the 5th detail.
                val msg = "加载第${requestDetailIndex + 1}个详情失败，是否重试？"
                Log.e("WgTopo", msg)
                //自动加载失败
                DialogHelper.INSTANCE.showConfirm(requireContext(), msg) {
                    requestNextDeviceDetail()
                }
            }
        } else if (parseResult.isData) {
            when (mReceiveType) {
                //设备数量 0
                RECV_DEVSUM -> {
                    val devSumBean: WirelessDevSumBean? =
                        parseBean(parseResult, WirelessDevSumBean::class.java, WirelessDevSumBean.CHECK, "WirelessDevSumBean")
                    // A valid count cancels the 3 second fallback so paging does not start twice.
                    devSumBean?.let {
                        delayTopoTask.cancel()
                        // A zero count ends here with the no-data footer, and no page is
                        // requested.
                        if (it.total > 0) {
                            deviceTotalNum = it.total
                            wirelessDevSumBean = it
                            totalStr = it.total.toString()
                            updateDeviceCountTip()
                            requestNextPage()
                        } else {
                            totalStr = "0"
                            updateDeviceCountTip()
                            setFooterState(STATE_NO_DATA)
                        }
                    }
                }
                //【1】设备列表 1
                RECV_TOPO -> {
                    val topoDevice: WirelessTopoBean? =
                        parseBean(parseResult, WirelessTopoBean::class.java, WirelessTopoBean.CHECK, "WirelessTopoBean---")
                    topoDevice?.let {
                        if ("0000D94A" == topoDevice.psn) {
                            Log.d("WgTopo", "--------0000D94A")
                        }
                        // Only new devices are stored, counted by class and raise nextStartIndex;
                        // a repeat still runs the completion checks below.
                        if (!addTreeNode(it)) {
                            allTopoDevices.add(topoDevice)
                            statisticDevice(topoDevice)
                            ++nextStartIndex
                            updateDeviceCountTip()
                            ++tmpReceiveCount
                        } else {
                            Log.d("WgTopo", "--------device repeated")
                        }
                        // With a known total, loading ends when nextStartIndex reaches it.
                        // Example: total 40 gives pages starting at 0, 15 and 30, and the last
                        // ends when the 10th device of that page brings the index to 40.
                        if (deviceTotalNum != -1) {
                            if (nextStartIndex >= deviceTotalNum) {
                                loadedAllDevice = true
                                isLoading = false
                                setFooterState(STATE_NO_MORE)
                                timerHelper.dispose()
                                WirelessTopoCache.INSTANCE.setTopoBeans(allTopoDevices)
                                binding.laySearchFilter.root.visibility = View.VISIBLE
                                LiveDataBus.getInstance().getOrCreate(LOADED_ALL_DEVICE, String::class.java).postValue("all")
                                if (autoLoadAllDeviceDetail) { //开始加载所有设备详情
                                    requestAllDeviceDetail()
                                }
                            } else {
                                Log.d("WgTopo", "--------parse topo device---${tmpReceiveCount} ${nextStartIndex}")
                                // A page ends after 15 accepted devices; in auto mode the next
                                // page is requested after 1 second, otherwise the footer offers
                                // load more.
                                if (tmpReceiveCount >= 15) {
                                    timerHelper.dispose()
                                    if (autoLoadAllTopoDevice) {
                                        ThreadUtils.runOnUiThreadDelayed({ requestNextPage() }, 1000L)
                                    } else {
                                        isLoading = false
                                        setFooterState(STATE_MORE)
                                    }
                                }
                            }
                        } else {
                            // Without a total only the page size ends a page; the end of the list
                            // is found by requestNextPage's timer when a page falls short.
                            if (tmpReceiveCount >= 15) {
                                timerHelper.dispose()
                                if (autoLoadAllTopoDevice) {
                                    ThreadUtils.runOnUiThreadDelayed({ requestNextPage() }, 1000L)
                                } else {
                                    isLoading = false
                                    setFooterState(STATE_MORE)
                                }
                            }
                        }
                    }
                }

                //【2】设备节点详情 2
                RECV_NODE_DETAIL -> {
                    // Cleared before parsing so a bad reply does not block later detail requests.
                    requestDetailing = false
                    val nodeDetail: WirelessNodeDetail? =
                        parseBean(parseResult, WirelessNodeDetail::class.java, WirelessNodeDetail.CHECK, "")
                    nodeDetail?.let {
                        // Copies the reported status into the cached device, so the tree's warning
                        // state and later exports use it.
                        requestNodeDetailItem?.updateFromDetail(it.staStr())
                        val confirmDialog = MaterialDialog(requireContext())
                        confirmDialog.customView(R.layout.dialog_node_detail)
                        val cv = confirmDialog.getCustomView()
                        // Only tree rows are NodeContainerView; a request from the search list
                        // passes null here and no icon is refreshed.
                        mDetailNodeView?.let { detailView ->
                            if (detailView is NodeContainerView) {
                                getTreeViewWrapper().bindSignalIcon(detailView, nodeDetail)
                            }
                        }

                        // The trimmed psn shown here also gates the refresh button; an empty one
                        // only shows a toast.
                        val psn = nodeDetail.psn?.trim() ?: ""
                        cv.requireViewById<TextView>(R.id.tvPsn).text = psn
                        cv.requireViewById<TextView>(R.id.tvNote).text = nodeDetail.note
                        cv.requireViewById<TextView>(R.id.tvType).text = nodeDetail.type ?: ""
                        cv.requireViewById<TextView>(R.id.tvState).text = nodeDetail.staStr()
                        cv.requireViewById<TextView>(R.id.tvRssi).text = nodeDetail.rssi?.toString() ?: ""
                        cv.requireViewById<TextView>(R.id.tvSignal).text =
                            WirelessNodeDetail.getSignalString(nodeDetail.signal)
                        cv.requireViewById<TextView>(R.id.tvSnr).text = nodeDetail.snr?.toString() ?: ""
                        // The refresh button starts disabled with a 5s label and is enabled by the
                        // countdown below.
                        val btnRefreshDetail = cv.requireViewById<TextView>(R.id.btnRefresh)
                        btnRefreshDetail.setTextColor(colorUnEnable)
                        btnRefreshDetail.isEnabled = false
                        btnRefreshDetail.text = "5s"
                        btnRefreshDetail.setOnClickListener {
                            if (psn.isEmpty()) {
                                ToastUtils.showShort("PSN为空！")
                            } else {
                                // Refresh asks for the stored item again and closes this dialog;
                                // the new reply opens a fresh one.
                                requestNodeDetail(requestNodeDetailItem)
                            }
                            confirmDialog.dismiss()
                        }
                        // The more button is hidden only when a net version is known and the spec
                        // index is below THRESHOLD_ONE; with no net version it stays active and
                        // opens the raw device info.
                        if (WgVersionUtil.INSTANCE.getNetVersion() != null && (WgVersionUtil.INSTANCE.getNetVersion() == null
                                    || WgVersionUtil.INSTANCE.getSpecIndex() < WgVersionUtil.SpecTable.INSTANCE.getTHRESHOLD_ONE())
                        ) {
                            cv.requireViewById<TextView>(R.id.btnMore).visibility = View.INVISIBLE
                        } else {
                            cv.requireViewById<TextView>(R.id.btnMore).setOnClickListener {
                                requestDEVINFO(psn)
                            }
                        }
                        //5s 倒计时结束后才可刷新
                        val disposable = Observable.intervalRange(0L, 6L, 0L, 1L, TimeUnit.SECONDS)
                            .doOnNext { tick -> ThreadUtils.runOnUiThread { btnRefreshDetail.text = "${5 - tick}s" } }
                            .doOnComplete {
                                // intervalRange emits ticks 0 to 5, the first at once and then one
                                // per second, so the label goes 5s, 4s through 0s. RxJava's
                                // interval runs off the main thread, so both updates are posted to
                                // the UI thread.
                                ThreadUtils.runOnUiThread {
                                    btnRefreshDetail.setTextColor(colorEnable)
                                    btnRefreshDetail.text = "刷新"
                                    btnRefreshDetail.isEnabled = true
                                }
                            }
                            .subscribe()
                        // Disposing on dismiss stops the countdown from touching the button after
                        // the dialog closes.
                        confirmDialog.onDismiss { disposable.dispose() }
                        confirmDialog.show()
                    }
                }

                //【3】 设备更多详情 3
                RECV_NODE_MORE -> {
                    // Only the first data packet after the ack is used; the raw text is shown
                    // without parsing.
                    mReceiveType = -1
                    val utf: ByteArray? = parseResult.payload
                    utf?.let {
                        val msg1 = BytesUtil.toText(it).trim('\r', '\n')
                        WirelessDeviceMoreInfoFragment.launch(requireActivity(), msg1)
                    }

                }

                //设备删除成功 6
                DATA_FOR_DEVDEL -> {
                    // Only code 207 counts as a successful deletion; any other code or an
                    // unparsable reply leaves the row and the count unchanged.
                    mReceiveType = -1
                    val powerBean: WgDelDev? = parseBean(parseResult, WgDelDev::class.java, WgDelDev.CHECK, "")
                    powerBean?.let { it ->
                        if (it.code == 207) {
                            ToastUtils.showShort("设备已删除！")
                            delDeviceView()
                        }
                    }
                }

                //单个设备详情 7
                DATA_FOR_DEVINFO -> {
                    // Reset so that only one data packet is taken per sweep request;
                    // requestNextDeviceDetail sets the type again for the next device.
                    mReceiveType = -1
                    val deviceDetail: WirelessTopoDeviceMore? =
                        parseBean(
                            parseResult,
                            WirelessTopoDeviceMore::class.java,
                            WirelessTopoDeviceMore.CHECK,
                            "DATA_FOR_DEVINFO"
                        )
                    deviceDetail?.let {
                        curReqDetailDevice?.let { reqTopoDevice ->
                            reqTopoDevice.updateFromDetail(it.staStr())
                            // The detail receives the status as merged into the topo bean, so the
                            // export shows the same text as the tree.
                            it.sta = reqTopoDevice.sta
                            Log.d("WgTopo", "recv DATA_FOR_DEVINFO: ${it.psn}")
                            // Bus address and parent psn are filled only when the psn matches the
                            // requested device; a placeholder parent leaves parentPSN unset. A
                            // mismatch is logged, but the detail is still stored and the index
                            // still advances.
                            if (reqTopoDevice.psn.equals(it.psn)) {
                                it.bus_addr = reqTopoDevice.bus_addr
                                if (reqTopoDevice.parentView is TreeNode) {
                                    val parentView = reqTopoDevice.parentView as TreeNode
                                    if (parentView.data is NamedData) {
                                        val namedData = parentView.data as NamedData

                                        if (namedData.payload is WirelessTopoBean) {
                                            val topoDevice = namedData.payload as WirelessTopoBean
                                            it.parentPSN = topoDevice.psn
                                        }
                                    }
                                }
                            } else {
                                Log.e(
                                    "WgTopo",
                                    "topoDevice.psn not equal: 期望：${reqTopoDevice.psn} 收到：${it.psn}"
                                )
                            }
                        }
                        allDeviceDetails.add(it)
                        // The sweep ends when the index reaches deviceTotalNum. Example: a total
                        // of 40 requests indices 0 to 39 and finishes after the 40th reply.
                        requestDetailIndex++
                        if (requestDetailIndex >= deviceTotalNum) {
                            isLoading = false
                            loadedAllDeviceDetail = true //所有设备详情加载完毕
                            WirelessTopoCache.INSTANCE.setDeviceMores(allDeviceDetails)
                            LiveDataBus.getInstance().getOrCreate(LOADED_ALL_DEVICE_DETAIL, String::class.java)
                                .postValue("all detail")
                            waitingDlg?.dismissDialog()
                            setFooterState(STATE_ALL_DETAIL_LOADED)
                            DialogHelper.INSTANCE.showMessage(requireContext(), "所有设备详情已加载完", null)
                        } else {
                            requestNextDeviceDetail()
                        }
                    }
                }
            }
        }
    }

    /**
     * Position in the cached topo list of the device whose detail is being requested; reset only
     * by requestAllDeviceDetail.
     */
    private var requestDetailIndex: Int = 0

    //自动加载所有设备详情
    private fun requestNextDeviceDetail() {
        // Reads the list stored in WirelessTopoCache, so it needs the paging to have finished and
        // stored it; without a cached list nothing happens.
        Log.d("WgTopo", "--------requestNextDeviceDetail--------${requestDetailIndex}")
        WirelessTopoCache.INSTANCE.getTopoBeans()?.let { list ->
            waitingDlg?.apply {
                if (!isShowing()) {
                    show()
                }
                updateMessage("开始加载第${requestDetailIndex + 1}个详情")
            }
            // Each call requests exactly one device; the DATA_FOR_DEVINFO reply calls back here
            // for the next index, so only one request is open at a time.
            curReqDetailDevice = list[requestDetailIndex]
            // A device without a psn sends nothing, so no reply arrives to move the sweep past
            // this index.
            curReqDetailDevice?.psn?.let { psn ->
                isLoading = true
                mReceiveType = DATA_FOR_DEVINFO
                loadingAllDetail = true

                // This is the same command requestDEVINFO sends; mReceiveType is set before
                // sending, without waiting for an ack, so the reply is parsed as sweep detail
                // rather than raw text.
                val bytes = GatewayCommands.instance.queryDeviceInfo(psn)
                val pack = PackFactory.createPack(bytes)
                // No listener is passed, so there is no timeout handling here; an end-of-file
                // packet is the only failure path.
                PackRequestQueue.INSTANCE.send(pack, null)
            } ?: kotlin.run {
                Log.e("WgTopo", "requestNextDeviceDetail: psn ==null!!")
            }
        }


    }

    //加载所有设备详情
    fun requestAllDeviceDetail() {
        // Starts a fresh sweep from index 0 and does nothing beyond clearing the list if the cache
        // holds no topo list yet.
        allDeviceDetails.clear()
        Log.d("TAG", "requestAllDeviceDetail: 开始加载所有设备详情")
        WirelessTopoCache.INSTANCE.getTopoBeans()?.also {
            setFooterState(STATE_ALL_DETAIL_LOADING)
            requestDetailIndex = 0
            requestNextDeviceDetail()
        }
    }

    /**
     * Placeholder rows show only the zero-signal icon; device rows also get a warning icon and a
     * settings button.
     */
    override fun initViewHolderData(lay: View, treeNode: TreeNode) {
        if (treeNode.data is NamedData) {
            val data = treeNode.data as NamedData
            if (data.payload == null) {
                lay.requireViewById<ImageView>(R.id.imgSignal)
                    .setImageResource(R.drawable.ic_signal_0)
            } else if (data.payload is WirelessTopoBean) {

                val bean: WirelessTopoBean = data.payload as WirelessTopoBean
                // Signal levels 0 to 4 map to their icons; any other value shows level 0.
                val imageRes = when (bean.signal) {
                    0 -> R.drawable.ic_signal_0
                    1 -> R.drawable.ic_signal_1
                    2 -> R.drawable.ic_signal_2
                    3 -> R.drawable.ic_signal_3
                    4 -> R.drawable.ic_signal_4
                    else -> R.drawable.ic_signal_0
                }
                lay.requireViewById<ImageView>(R.id.imgSignal)
                    .setImageResource(imageRes)
                val imgWarm = lay.requireViewById<ImageView>(R.id.imgWarm)
                // The bean keeps a reference to its warning icon; the icon is hidden while
                // statNormal() holds.
                bean.warmIcon = imgWarm
                imgWarm.visibility = if (bean.statNormal()) View.GONE else View.VISIBLE

                lay.requireViewById<ImageView>(R.id.btnSetting)
                    .setOnClickListener {
                        // The settings page is opened without any device argument.
                        WirelessDeviceSettingFragment.launch(requireContext())
                    }
            }

        }
    }

    /**
     * The adapter must be created before its content view is added, and the footer is added after
     * it so it sits below the tree.
     */
    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        setTreeViewWrapper(SignalTreeAdapter(requireContext(), rootNode, this, this))

        val binding = this.binding
        binding.layRoot.addView(treeViewWrapper.getContentView())
        binding.laySearchFilter.btnFilter.visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter is created here because its constructor calls requireContext, which needs an
        // attached fragment.
        itemAdapter = DeviceItemAdapter().also { binding.recyclerView.adapter = it }

        setBtnNextPage(WirelessLayNextPageBinding.inflate(mInflater).btnNextPage)
        getBtnNextPage().layoutParams =
            LinearLayout.LayoutParams(-1, SizeUtils.dp2px(48f)).apply {
                setMargins(10, 0, 10, 0)
            }
        getBtnNextPage().setOnClickListener { initWidgetClick(this, it) }
        binding.layRoot.addView(getBtnNextPage())
    }

    /**
     * 读取下一页
     */
    private fun requestNextPage() {
        // The watchdog is armed before sending, so a page that never finishes still resets the
        // footer.
        Log.d("WgTopo", "--------requestNextPage--------")
        isLoading = true
        setFooterState(STATE_LOADING)
        // Fires when a page did not finish in time. With a known count, the footer offers load
        // more for a retry; without one, the devices received so far become the full list and the
        // totals are set from them.
        timerHelper.startDelayed {
            Log.d("WgTopo", "--------timerHelper run--------")
            setLoading(false)
            if (getWirelessDevSumBean() != null) {
                setFooterState(STATE_MORE)
            } else {
                setFooterState(STATE_NO_MORE)
                WirelessTopoCache.INSTANCE.setTopoBeans(allTopoDevices)
                binding.laySearchFilter.root.visibility = View.VISIBLE
                LiveDataBus.getInstance().getOrCreate(LOADED_ALL_DEVICE, String::class.java).postValue("all")
                setTotalStr(getNextStartIndex().toString())
                // Example: 23 devices received before the timer with no count reply makes the
                // total 23, so a later detail sweep stops after 23 replies.
                deviceTotalNum = getNextStartIndex()

                if (autoLoadAllDeviceDetail) {
                    requestAllDeviceDetail()
                }
            }
            updateDeviceCountTip()
        }
        // The page request takes the start index and page size; 15 is the size that
        // tmpReceiveCount is checked against.
        val bytes = GatewayCommands.instance.setNodeSecurity(nextStartIndex, 15)
        // Reset before sending so the count covers only this page.
        tmpReceiveCount = 0
        val pack = PackFactory.createPack(bytes)
        PackRequestQueue.INSTANCE.send(pack, object : PacketListener<DataPacket>() {
            override fun finish() {
                super.finish()
                waitingDlg?.dismissDialog()
            }

            override fun onResult(response: DataPacket) {
                super.onResult(response)
                // Only an ack switches parsing to topology devices; until then packets are handled
                // by the previous receive type.
                if (response.isAck) {
                    mReceiveType = RECV_TOPO
                }
            }

            override fun onTimeout() {
                super.onTimeout()
                // The timeout dialog either sends the same page again or sets the timeout state,
                // in which a footer click retries.
                MaterialDialog(requireContext()).apply {
                    message(text = "请求超时")
                    positiveButton(text = "重新请求") {
                        requestWhenTimeout()
                    }
                    negativeButton(text = "取消") {
                        setFooterState(STATE_TIMEOUT)
                    }
                    show()
                }
            }
        })
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // Starts every load from an empty cache, so stale topology is not exported or shown
        // elsewhere.
        WirelessTopoCache.INSTANCE.clearAll() //清理上次拓扑的缓存
        devSum()
    }

    /**获取设备个数*/
    private fun devSum() {
        // Asks for the device count; topology paging starts from its reply or from the 3 second
        // fallback.
        val bytes = GatewayCommands.instance.queryDeviceSummary()
        val pack = PackFactory.createPack(bytes)
        PackRequestQueue.INSTANCE.send(pack, object : PacketListener<DataPacket>(3) {
            override fun finish() {
                super.finish()
            }

            override fun onResult(response: DataPacket) {
                super.onResult(response)
                // The view check avoids registering the listener after the views are gone, since
                // onDestroyView removes it and it would not be removed again.
                if (response.isAck && this@WirelessTopologyFragment.view != null) {
                    mReceiveType = RECV_DEVSUM
                    WirelessBleManager.instance.addPackListener(this@WirelessTopologyFragment)
                    setFooterState(STATE_LOADING)
                    ThreadUtils.executeByCachedWithDelay(delayTopoTask, 3L, TimeUnit.SECONDS)
                }
            }

        })
    }

    /**
     * Both names lead to requestNextPage, which continues from nextStartIndex.
     */
    private fun manualRequestNextPage() {
        requestWhenTimeout()
    }

    private fun requestWhenTimeout() {
        requestNextPage()
    }

    /**
     * Turns on automatic paging and continues from the current page; if everything is already
     * loaded only the flag changes.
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
     * The first call turns on both auto flags. Paging then continues, and the sweep starts when
     * the last page arrives, or the sweep resumes at once if the list is already complete.
     */
    fun loadAllDeviceDetail() {
        if (!autoLoadAllDeviceDetail) {
            autoLoadAllTopoDevice = true
            autoLoadAllDeviceDetail = true
            if (!isLoading) {
                if (!loadedAllDevice) {
                    manualRequestNextPage()
                } else if (!loadedAllDeviceDetail) {
                    // Resumes at requestDetailIndex without clearing allDeviceDetails, unlike
                    // requestAllDeviceDetail, so already collected details are kept.
                    requestNextDeviceDetail()
                }
            } else {
                ToastUtils.showShort("正在加载拓扑设备中...")
            }
        } else if (loadingAllDetail) {
            ToastUtils.showShort("正在自动加载所有设备详情中...")
        } else if (!loadedAllDeviceDetail) {
            // On later calls a sweep that stopped, for example after a declined retry, is resumed
            // from the same index.
            requestNextDeviceDetail()
        }
    }

    /**导出数据 状态*/
    fun isExporting(): Boolean {
        return isExporting
    }

    fun isLoading(): Boolean {
        return isLoading
    }

    /**
     * 设置尾布局状态
     */
    private fun setFooterState(state: Int) {
        // getString needs an attached context, and callers include delayed and BLE callbacks that
        // can run after detachment.
        if (!isAdded) {
            Log.e("WgTopo", "setFooterState: fragment not attached to a context.")
            return
        }
        // The state is stored only when the footer is actually updated, so clicks act on what the
        // button shows.
        currentState = state
        when (state) {
            STATE_LOADING -> {
                btnNextPage.setText(getString(R.string.footer_loading))
            }
            STATE_NO_MORE -> {
                btnNextPage.setText(getString(R.string.footer_no_more))
            }
            STATE_NO_DATA -> {
                btnNextPage.setText(getString(R.string.footer_no_data))
            }
            STATE_MORE -> {
                btnNextPage.setText(getString(R.string.footer_load_more))
            }
            STATE_TIMEOUT -> {
                btnNextPage.setText(getString(R.string.footer_timeout))
            }

            STATE_ALL_DETAIL_LOADING -> {
                btnNextPage.setText("加载所有设备详情中...")
            }
            STATE_ALL_DETAIL_LOADED -> {
                btnNextPage.setText("所有设备详情中加载完毕")
            }
        }


    }

    /**
     * 开始导出数据
     */
    private fun startExport() {
        // The flag is set first so prepareExportData refuses a second export while this one runs.
        setExporting(true)
        val sdf = TimeUtils.getSafeDateFormat("yyyy-MM-dd-HH-mm-ss")
        val dateStr: String = TimeUtils.getNowString(sdf)
        val fileName = "topo-$dateStr.xls"
        // The file name carries the current time, so each export writes a new file in the debug
        // directory "topo".
        val filePath = ShareFiles.Companion.getChildDebugFileDir("topo") + "/" + fileName
        if (FileUtils.createOrExistsFile(filePath)) {
            val dataBeans = ArrayList<ArrayList<String>>()
            try {
                // Type 0 exports the cached topo list with three columns; any other type exports
                // the cached details with ten.
                if (getExportType() == 0) {
                    ExcelExporter.INSTANCE.writeHeaders(filePath, "拓扑数据", excelColumn)
                    WirelessTopoCache.INSTANCE.getTopoBeans()?.forEach {
                        val list = ArrayList<String>()
                        list.add(
                            WirelessTopoBean.getDeviceType(
                                it.`class`,
                                it.type_id
                            )
                        )
                        list.add(it.psn ?: "")
                        list.add(it.bus_addr.toString())
                        dataBeans.add(list)
                    }
                } else {
                    ExcelExporter.INSTANCE.writeHeaders(filePath, "拓扑数据", excelColumn2)
                    WirelessTopoCache.INSTANCE.getDeviceMores()?.forEach {
                        val list = ArrayList<String>()
                        list.add(
                            WirelessTopoBean.getDeviceType(
                                it.class_,
                                it.type_id
                            )
                        )
                        list.add(it.psn ?: "")
                        list.add(it.bus_addr.toString())
                        val sta = it.staStr() ?: ""
                        // A status containing "离线" is shown as offline; any other status,
                        // including an empty one, as online.
                        list.add(if (sta.contains("离线")) "离线" else "在线")
                        list.add(sta)
                        list.add(it.voltageStr() ?: "")
                        list.add(it.rssiStr() ?: "")
                        list.add(it.snrStr() ?: "")
                        list.add(it.signalString() ?: "")
                        list.add(it.parentPSN ?: "")
                        dataBeans.add(list)
                    }
                }
            } catch (e: Exception) {
                // An exception only shows a toast; rows collected before it are still exported
                // below.
                var msg = e.message
                // Reflection wraps errors in InvocationTargetException, whose own message may be
                // null, so the wrapped exception's message is used instead.
                if (e is InvocationTargetException && msg == null) {
                    msg = e.targetException.message
                }
                if (msg == null) {
                    ToastUtils.showLong("发生异常：$e")
                } else {
                    ToastUtils.showLong("发生异常：$msg")
                }
            }

            if (dataBeans.size > 0) {
                // The callback clears the exporting flag on every result; success is the code
                // equal to getSuccessCode.
                ExcelExporter.INSTANCE.exportData(dataBeans, filePath) { code ->
                    setExporting(false)
                    if (ExcelExporter.INSTANCE.getSuccessCode() == code) {
                        MaterialDialog(requireContext()).apply {
                            message(text = "导出成功，文件位置：$filePath")
                            positiveButton(text = "分享") {
                                // The authority must match the FileProvider declared by the app,
                                // which is the package name plus ".fileprovider".
                                val uri = FileProvider.getUriForFile(
                                    requireContext(),
                                    "${requireContext().packageName}.fileprovider",
                                    File(filePath)
                                )
                                val intent = Intent(Intent.ACTION_SEND)
                                    .setType("application/vnd.ms-excel")
                                    .putExtra(Intent.EXTRA_STREAM, uri)
                                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                startActivity(Intent.createChooser(intent, "分享"))
                            }
                            negativeButton(text = "取消")
                            show()
                        }

                    } else {
                        ToastUtils.showShort("导出失败")
                    }
                }
            } else {
                // No rows means nothing to write, so the flag is cleared here because the export
                // callback never runs.
                isExporting = false
                ToastUtils.showShort("导出数量为0")
            }

        } else {
            isExporting = false
            ToastUtils.showShort("导出文件创建失败")
        }
    }


    /**
     * Refuses while exporting or when a known count is 0; with no count reply it still exports
     * whatever the cache holds.
     */
    private fun prepareExportData() {
        if (isExporting) {
            ToastUtils.showShort("导出中...")
            return
        }
        val devSum = getWirelessDevSumBean()
        if (devSum != null) {
            if (devSum.total <= 0) {
                ToastUtils.showShort("无数据导出，设备数量为0")
                return
            }
        }
        startExport()
    }

    fun setExporting(exporting: Boolean) {
        isExporting = exporting
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    /**
     * Groups accepted devices by class for the count page; repeats never reach here.
     */
    private fun statisticDevice(bean: WirelessTopoBean) {
        val list = deviceCountMap.get(bean.`class`)
        if (list == null) {
            val newList = ArrayList<WirelessTopoBean>()
            newList.add(bean)
            deviceCountMap.put(bean.`class`, newList)
        } else {
            list.add(bean)
        }
    }

    /**
     * Example: a total of 40 with 15 accepted shows 40 and 15.
     */
    private fun updateDeviceCountTip() {
        binding.tvTip.text = "设备数共：$totalStr 已加载数：$nextStartIndex"
    }

    /**
     * A plain selection only toasts the node's title.
     */
    override fun selectData(node: TreeNode) {
        if (node.data is NamedData) {
            val data = node.data as NamedData
            ToastUtils.showShort(data.name)
        }
    }

    /**
     * The receive type is set before sending and no listener is passed, so there is no ack check
     * or timeout for deletion.
     */
    private fun DEVDEL(psn: String) {
        val bytes = GatewayCommands.instance.deleteDevice(psn)
        val pack = PackFactory.createPack(bytes)
        mReceiveType = DATA_FOR_DEVDEL
        PackRequestQueue.INSTANCE.send(pack, null)
    }

    /**
     * Removes the chosen subtree's devices from the cache, lowers the total by that number (never
     * below 0) and hides the row view. The tree nodes, allTopoDevices and nextStartIndex stay
     * unchanged.
     */
    private fun delDeviceView() {
        delNodeView?.let { holder ->
            var removed = delTreeNode(listOf(holder.treeNode))
            deviceTotalNum -= removed
            if (deviceTotalNum < 0) {
                deviceTotalNum = 0
                Log.e("WgTopo", "delDeviceView: $deviceTotalNum")
            }
            holder.deviceView.visibility = View.GONE
            delNodeView = null
        }
    }

    /**请求设备详情*/
    private fun requestNodeDetail(item: WirelessTopoBean?) {
        val psn = item?.psn
        // requestDetailing blocks overlapping detail requests. It is cleared when the detail
        // packet arrives, on a reply that is no ack, or on timeout.
        if (requestDetailing || psn == null) {
            return
        }
        requestNodeDetailItem = item
        waitingDlg?.show("请求节点信息...")
        requestDetailing = true
        val bytes = GatewayCommands.instance.setNodeDevice(psn)
        val pack = PackFactory.createPack(bytes)
        PackRequestQueue.INSTANCE.send(pack, object : PacketListener<DataPacket>() {
            override fun finish() {
                super.finish()
                waitingDlg?.dismissDialog()
            }

            override fun onResult(response: DataPacket) {
                super.onResult(response)
                if (response.isAck) {
                    mReceiveType = RECV_NODE_DETAIL
                } else {
                    requestDetailing = false
                }
            }

            override fun onTimeout() {
                super.onTimeout()
                requestDetailing = false
                MaterialDialog(requireContext()).apply {
                    message(text = "请求超时")
                    positiveButton(text = "重新请求") {
                        requestNodeDetail(item)
                    }
                    negativeButton(text = "取消") {

                    }
                    show()
                }
            }
        })
    }

    /**查看设备 原始信息*/
    private fun requestDEVINFO(psn: String) {
        // The same device-info command as the sweep, but the ack sets RECV_NODE_MORE, so the reply
        // is shown as raw text on its own page.
        waitingDlg?.show("请求更多信息...")
        val bytes = GatewayCommands.instance.queryDeviceInfo(psn)
        val pack = PackFactory.createPack(bytes)
        PackRequestQueue.INSTANCE.send(pack, object : PacketListener<DataPacket>() {
            override fun finish() {
                super.finish()
                waitingDlg?.dismissDialog()
            }

            override fun onResult(response: DataPacket) {
                super.onResult(response)
                if (response.isAck) {
                    mReceiveType = RECV_NODE_MORE
                }
            }

            override fun onTimeout() {
                super.onTimeout()
                MaterialDialog(requireContext()).apply {
                    message(text = "请求超时")
                    positiveButton(text = "重新请求") {
                        requestDEVINFO(psn)
                    }
                    negativeButton(text = "取消") {
                    }
                    show()
                }
            }
        })
    }

    /**
     * Type values other than 0 and 1 keep the previous export type.
     */
    fun export(type: Int) {
        if (type == 0) {
            setExportType(0)
        } else if (type == 1) {
            setExportType(1)
        }
        prepareExportData()
    }

    /**
     * Pairs the long-pressed row view with its node so both the view and the subtree can be
     * handled after the delete reply.
     */
    class DelNodeHolder(val deviceView: View, val treeNode: TreeNode)


    fun getDelNodeView(): DelNodeHolder? {
        return delNodeView
    }

    fun getExportType(): Int {
        return exportType
    }

    fun getNextStartIndex(): Int {
        return nextStartIndex
    }

    fun getDeviceCountMap(): SparseArray<ArrayList<WirelessTopoBean>> {
        return deviceCountMap
    }

    fun getWirelessDevSumBean(): WirelessDevSumBean? {
        return wirelessDevSumBean
    }

    fun setNextStartIndex(nextStartIndex: Int) {
        this.nextStartIndex = nextStartIndex
    }

    fun getTotalStr(): String {
        return totalStr
    }

    fun getTmpReceiveCount(): Int {
        return tmpReceiveCount
    }

    fun setTmpReceiveCount(tmpReceiveCount: Int) {
        this.tmpReceiveCount = tmpReceiveCount
    }

    /**
     * Called once from initWidget; the lateinit field must be set before any tree or detail call
     * uses it.
     */
    fun setTreeViewWrapper(treeViewWrapper: SignalTreeAdapter) {
        this.treeViewWrapper = treeViewWrapper
    }

    fun getTreeViewWrapper(): SignalTreeAdapter {
        return treeViewWrapper
    }

    fun getMDetailNodeView(): View? {
        return mDetailNodeView
    }

    fun getRequestNodeDetailItem(): WirelessTopoBean? {
        return requestNodeDetailItem
    }

    /**
     * Set from initWidget with a button inflated outside the fragment's binding and then added to
     * layRoot.
     */
    fun setBtnNextPage(btnNextPage: TextView) {
        this.btnNextPage = btnNextPage
    }

    fun getBtnNextPage(): TextView {
        return btnNextPage
    }

    fun setMDetailNodeView(mDetailNodeView: View?) {
        this.mDetailNodeView = mDetailNodeView
    }

    fun getTimerHelper(): TimerHelper {
        return timerHelper
    }

    fun setTimerHelper(timerHelper: TimerHelper) {
        this.timerHelper = timerHelper
    }

    fun setTotalStr(totalStr: String) {
        this.totalStr = totalStr
    }

    fun getDelayTopoTask(): ThreadUtils.SimpleTask<Any> {
        return delayTopoTask
    }

    fun getColorEnable(): Int {
        return colorEnable
    }

    fun getColorUnEnable(): Int {
        return colorUnEnable
    }

    fun setDelNodeView(delNodeView: DelNodeHolder?) {
        this.delNodeView = delNodeView
    }

    fun setExportType(exportType: Int) {
        this.exportType = exportType
    }

    fun setRequestNodeDetailItem(requestNodeDetailItem: WirelessTopoBean?) {
        this.requestNodeDetailItem = requestNodeDetailItem
    }

    fun setWirelessDevSumBean(wirelessDevSumBean: WirelessDevSumBean?) {
        this.wirelessDevSumBean = wirelessDevSumBean
    }

    /**
     * STATE_ values are footer states used by setFooterState and the footer click; RECV_ and
     * DATA_FOR_ values are values of mReceiveType.
     */
    companion object {
        fun create() = WirelessTopologyFragment()

        /**
         * LiveDataBus keys; LOADED_ALL_DEVICE is posted with "all" when paging ends and
         * LOADED_ALL_DEVICE_DETAIL with "all detail" when the sweep ends.
         */
        const val LOADED_ALL_DEVICE = "LOADED_ALL_DEVICE"
        const val LOADED_ALL_DEVICE_DETAIL = "LOADED_ALL_DEVICE_DETAIL"
        private const val TAG = "WgTopo"

        const val STATE_NONE = 0
        const val STATE_LOADING = 1
        const val STATE_TIMEOUT = 2
        const val STATE_NO_DATA = 3
        const val STATE_NO_MORE = 4
        const val STATE_MORE = 5
        const val STATE_ALL_DETAIL_LOADING = 6 //所有设备详情加载中
        const val STATE_ALL_DETAIL_LOADED = 7 //所有设备详情加载完成

        const val RECV_DEVSUM = 0
        const val RECV_TOPO = 1
        const val RECV_NODE_DETAIL = 2
        const val RECV_NODE_MORE = 3

        //设备删除成功 6
        const val DATA_FOR_DEVDEL = 6
        //单个设备详情 7
        const val DATA_FOR_DEVINFO: Int = 7
    }

    /**
     * Inner class so rows can call requestNodeDetail. It calls requireContext at construction, so
     * it is created only from initWidget.
     */
    inner class DeviceItemAdapter : LayoutIdBindingAdapter<RecyclerItemDeviceStatusBinding, WirelessTopoBean>(
        requireContext(), BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
    ) {
        override fun getLayoutId(viewType: Int): Int? {
            return R.layout.recycler_item_device_status
        }

        /**
         * Clears the stored tree row first so the detail reply does not update the icon of an
         * earlier tree click.
         */
        override fun onItemClick2(item: WirelessTopoBean, position: Int, binding: RecyclerItemDeviceStatusBinding) {
            super.onItemClick2(item, position, binding)
            item.psn?.let {
                setMDetailNodeView(null)
                requestNodeDetail(item)
            } ?: kotlin.run {
                ToastUtils.showShort("未查找到PSN")
            }
        }

        override fun onBindItem(
            binding: RecyclerItemDeviceStatusBinding,
            position: Int,
            item: WirelessTopoBean,
            vh: RecyclerView.ViewHolder?
        ) {
            super.onBindItem(binding, position, item, vh)
            binding.tvName.text = item.displayName
            // Levels 0 to 5 map to icons, with 5 sharing the level-4 icon; any other value shows
            // level 0.
            val imageRes = when (item.signal) {
                0 -> R.drawable.ic_signal_0
                1 -> R.drawable.ic_signal_1
                2 -> R.drawable.ic_signal_2
                3 -> R.drawable.ic_signal_3
                4 -> R.drawable.ic_signal_4
                5 -> R.drawable.ic_signal_4
                else -> R.drawable.ic_signal_0
            }
            binding.imgSignal.setImageResource(imageRes)
        }
    }
}
