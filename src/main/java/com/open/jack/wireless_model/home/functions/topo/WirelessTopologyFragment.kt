/*
 * Shows wireless devices read over BLE as a tree and lets the user export every loaded device to
 * an .xls sheet. initData sends a topology command, and once it succeeds the fragment registers
 * itself as response listener. From then on every frame arrives in onResponse, which reads it
 * according to requestType; each request's success callback sets requestType first. Parsed
 * topology beans go into the tree through addNodeToTree, and new ones are cached in devicesByType
 * and counted. The flags loading, hasMorePages, autoLoading and pageDeviceCount are shared by the
 * next-page button, the auto-loader, loadTimer and onResponse to decide when a page is done and
 * when everything has been loaded.
 */
package com.open.jack.wireless_model.home.functions.topo

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.base.GeneralBackBaseFragment
import com.peltarel.fire.common.base.simple.SimpleBackActivity
import com.peltarel.fire.common.base.simple.SimpleInst
import com.peltarel.fire.common.widget.loading.WaitingDialogHelper2
import com.open.jack.wireless_model.bean.gson.WirelessDevSumBean
import com.open.jack.wireless_model.bean.gson.WirelessDevice
import com.open.jack.wireless_model.bean.gson.WirelessNodeDetail
import com.open.jack.wireless_model.bean.gson.WirelessTopoBean
import com.open.jack.wireless_model.ble.WirelessBleManager
import com.open.jack.wireless_model.databinding.WirelessFragmentDeviceTopologyBinding
import com.open.jack.wireless_model.databinding.WirelessLayNextPageBinding

import d.a.a.d_2
import d.common.core.kit.TaskQueue
import d.common.core.kit.action.NoteListActions
import d.common.core.kit.ble.client.callback.Listener
import d.common.core.kit.tree.widget.NodeView
import d.common.core.kit.tree.widget.TreeEvents
import d.common.core.kit.tree.widget.TreeItem
import d.common.core.kit.tree.widget.TreeNode
import d.common.core.kit.tree.widget.TreeView
import d.d.a.d.b0
import d.d.a.d.d0
import d.d.a.d.f0
import d.d.a.d.f_2
import d.d.a.d.j
import d.d.a.d.k
import d.d.a.d.s
import d.wireless.module.app.ColorIds
import d.wireless.module.app.DrawableIds
import d.wireless.module.app.InstanceStyles
import d.wireless.module.app.LayoutIds
import d.wireless.module.app.StringIds
import d.wireless.module.app.ViewIds
import d.wireless.module.app.ble.data.Response
import d.wireless.module.app.cmd.WirelessCmds
import d.wireless.module.app.share.ShareUtils
import d.wireless.module.app.topo.tree.TreeViewWrapper
import d.wireless.module.bytes.text.toText
import d.wireless.module.excel.export.ExcelExporter

import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * 无线设备拓扑
 */
class WirelessTopologyFragment :
    GeneralBackBaseFragment<WirelessFragmentDeviceTopologyBinding>(), TreeEvents.Handler,
    WirelessBleManager.ResponseListener, TreeView.NodeListener, NoteListActions {

    companion object {
        /**
         * Puts the bean into the bundle under this class's simple name, which is the key
         * initBundle reads back, and opens the fragment inside SimpleBackActivity with the
         * topology title.
         */
        fun start(cxt: Context, bean: Serializable) {
            val bundle = Bundle()
            bundle.putSerializable(WirelessTopologyFragment::class.java.simpleName, bean)
            SimpleBackActivity.start(
                cxt,
                SimpleInst(
                    StringIds.topologyTitle,
                    WirelessTopologyFragment::class.java,
                    InstanceStyles.defaultStyle
                ),
                bundle
            )
        }
    }

    // 是否正在导出
    private var exporting = false

    // 是否自动加载
    private var autoLoading = false

    // 点击的节点视图
    private var selectedView: View? = null

    // 请求类型，那个接口 0="设备数量" 1="request topo page" 2="request node detail" 3="more device info"
    private var requestType = 0

    // 树形控件封装类
    private lateinit var treeViewWrapper: TreeViewWrapper
    /**
     * Page counter, post-incremented each time a new page is requested. Its value is passed to
     * loadTopologyPage, which only uses it for the timeout retry; the page offset actually sent
     * comes from loadedCount.
     */
    private var pageIndex = 0

    // 当前页已加载的节点数，每页15个
    private var pageDeviceCount = 0

    // 已加载设备数
    private var loadedCount = 0

    // 是否正在加载中
    private var loading = false

    // 为true时重新加载当前页
    private var autoLoadNext = false

    // 下一页
    private lateinit var btnNextPage: TextView

    // 设备数量有关等
    private var deviceSummary: WirelessDevSumBean? = null

    /**
     * Column titles for the export sheet, in the same order as the three cells exportTopology
     * builds for each row: type label, psn, bus_addr.
     */
    private val exportHeaders = arrayOf("设备类型", "设备标识", "地址号")

    private fun setDevice(device: WirelessDevice) {
    }

    /**
     * 返回当前页面的布局
     */
    @LayoutRes
    override fun getLayoutId(): Int = layoutId

    private val layoutId = LayoutIds.fragmentDeviceTopology

    private val buttonEnabledColor = f_2.a(ColorIds.buttonEnabled)
    private val buttonDisabledColor = f_2.a(ColorIds.buttonDisabled)

    // 按设备的类型来保存
    private val devicesByType = SparseArray<ArrayList<WirelessTopoBean>>()

    // 等待对话框
    private val waitingDialog: WaitingDialogHelper2 = WaitingDialogHelper2()

    // 是否还有更多
    private var hasMorePages = true

    // 加载计时器
    private val loadTimer = TaskQueue()

    override fun initWidget() {
        super.initWidget()
        setRefreshEnable(false)
        // The wrapper gets the shared treeRoot plus this fragment as its two listener arguments,
        // so node clicks and view binding come back to onNodeClick and onBindNodeView.
        treeViewWrapper = TreeViewWrapper(
            requireContext(),
            treeRoot,
            this,
            this
        )
        mDataBind.layRoot.addView(treeViewWrapper.getRootView())

        // 下一页
        btnNextPage = WirelessLayNextPageBinding.inflate(mLayoutInflater).btnNextPage
        val params = LinearLayout.LayoutParams(-1, b0.a(48f))
        params.setMargins(10, 0, 10, 0)
        btnNextPage.layoutParams = params
        // Manual paging is refused while auto-loading runs. requestType is set to 1 before loading
        // so that frames arriving for the page are read as topology beans.
        btnNextPage.setOnClickListener {
            if (autoLoading) ToastUtils.x("自动加载中...")
            else {
                requestType = 1
                if (hasMorePages) {
                    if (autoLoadNext) {
                        loadTopologyPage(pageIndex)
                    } else {
                        // Post-increment: the current index is passed and then pageIndex moves on,
                        // so the first click after index 1 passes 1 and leaves 2.
                        loadTopologyPage(pageIndex++)
                    }
                }
            }

        }
        mDataBind.layRoot.addView(btnNextPage)
    }

    override fun initListener() {
        super.initListener()
        mDataBind.btnTest.setOnClickListener {
            ToastUtils.x("test")
        }
        // Only reacts once at least one device type is cached. Each type becomes a "label:count"
        // string; for example, 3 devices of type 2 give "<label of 2>:3". These strings go to the
        // count page together with the total text and loadedCount.
        mDataBind.tvTip.setOnClickListener {
            if (devicesByType.size() > 0) {
                val childrenInfo = ArrayList<String>()
                val count = devicesByType.size()
                if (count > 0) {
                    for (index in 0 until count) {
                        val type = devicesByType.keyAt(index)
                        val devices = devicesByType.valueAt(index)
                        val info = "${WirelessTopoBean.getDeviceType(type)}:${devices.size}"
                        childrenInfo.add(info)
                    }
                }
                WirelessDeviceCountFragment.start(
                    requireActivity(),
                    totalCountText,
                    loadedCount,
                    childrenInfo
                )
            }
        }
    }

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        // The device is read back with the key written by start.
        val device = bundle?.getSerializable(WirelessTopologyFragment::class.java.simpleName)
        setDevice(device as WirelessDevice)
    }

    override fun initData() {
        super.initData()
        requestTopology()
    }

    /**
     * 请求拓扑
     */
    private fun requestTopology() {
        // On a successful topology command the fragment starts listening for frames with
        // requestType 0, meaning a device-count reply. pageLoadCallback is handed to d0.f with 3
        // and SECONDS as the fallback for when no count frame arrives. The view check skips all of
        // this if the fragment's view is already gone.
        val cmd = WirelessCmds.builder.topoCmd()
        WirelessBleManager.getInstance3()
            .sendMessage(4, cmd, object : Listener<Response>() {
                override fun onSuccess(response: Response) {
                    super.onSuccess(response)
                    if (response.isOk && this@WirelessTopologyFragment.view != null) {
                        requestType = 0
                        WirelessBleManager.getInstance3().addOperateListener(this@WirelessTopologyFragment)
                        btnNextPage.text = "请求中..."
                        d0.f(pageLoadCallback, 3, TimeUnit.SECONDS)
                    }
                }
            })
    }

    // 请求拓扑后3秒内未收到设备数量时，直接加载下一页
    private val pageLoadCallback = object : d0.e_2<Any>() {
        // f returns 1 and l starts paging by loading pageIndex and advancing it. onResponse calls
        // d() on this object once a count is parsed, and onDestroyView calls it as well.
        override fun f(): Any? {
            return 1
        }

        // 填充数据修改UI
        override fun l(bean: Any?) {
            loadTopologyPage(pageIndex++)
        }

        override fun i() {
        }

        override fun k(error: Throwable?) {
        }
    }

    /**
     * Shared by the tree wrapper and addNodeToTree; every top-level node is added here first and
     * then handed to the wrapper.
     */
    private val treeRoot = TreeNode.create()
    private val offlineTextColor = f_2.a(ColorIds.statAbnormal)
    private val onlineTextColor = f_2.a(ColorIds.statNormal)
    // 点击端点
    override fun onNodeClick(view: View, node: TreeNode) {
        // Taps are ignored while a page is loading, because a detail request would switch
        // requestType away from 1 while page frames are still arriving.
        if (loading) {
            ToastUtils.x("加载中,请稍后...")
            return
        }
        val value = node.data
        if (value is TreeItem) {
            val topoBean = value.data
            var psn: String? = null
            if (topoBean is WirelessTopoBean) {
                psn = topoBean.psn
            }
            if (psn == null) ToastUtils.x("未查找到PSN")
            else {
                // Kept so that the detail reply in onResponse can bind the detail into this same
                // view, provided it is a NodeView.
                selectedView = view
                requestNodeDetail(psn)
            }
        }
    }

    /**
     * Long press only toasts the node label; it sends no request.
     */
    override fun onNodeLongClick(node: TreeNode) {
        val value = node.data
        if (value is TreeItem) {
            ToastUtils.x(value.label)
        }
    }

    override fun onBindNodeView(lay: View, treeNode: TreeNode) {
        val value = treeNode.data
        if (value is TreeItem) {
            // Placeholder nodes created by addNodeToTree carry no data, so they only get the
            // no-signal icon and keep their default text color.
            val topoBean = value.data ?: run {
                val iv = lay.findViewById<ImageView>(ViewIds.ivSignal)
                iv.setImageResource(DrawableIds.signalNone)
                return
            }
            if (topoBean is WirelessTopoBean) {
                // Signal levels 1 to 4 map to their own icons. Any other value, including 0 or a
                // negative number, shows the no-signal icon.
                val iconId = when (topoBean.signal) {
                    1 -> {
                        DrawableIds.signal1
                    }
                    2 -> {
                        DrawableIds.signal2
                    }
                    3 -> {
                        DrawableIds.signal3
                    }
                    4 -> {
                        DrawableIds.signal4
                    }
                    else -> {
                        DrawableIds.signalNone
                    }
                }
                val iv = lay.findViewById<ImageView>(ViewIds.ivSignal)
                iv.setImageResource(iconId)
                val tv = lay.findViewById<TextView>(ViewIds.tvName)
                tv.setTextColor(
                    if (topoBean.statNormal()) {
                        onlineTextColor
                    } else {
                        offlineTextColor
                    }
                )
            }
        }
    }

    // 加载下一页
    private fun loadTopologyPage(page: Int) {
        // Only one page request may be in flight. loading is cleared again by a full page, by
        // reaching the total, by the timer block, or by a timeout.
        if (loading) {
            ToastUtils.x("正在加载中，请稍后...")
            return
        }
        loading = true
        btnNextPage.text = "加载中..."
        // If this block runs before it is cancelled (by a full page, by reaching the total, or by
        // a timeout), the current page is treated as the last one. Paging and auto-loading stop,
        // and the total text becomes loadedCount, so a total of 40 with 37 loaded then shows 37.
        loadTimer.schedule {
            autoLoadNext = false
            loading = false
            hasMorePages = false
            autoLoading = false
            mDataBind.tipAutoLoading.text = "所有设备加载完毕"
            totalCountText = loadedCount.toString()
            updateLoadTip()
            btnNextPage.text = "没有更多了"
        }
        waitingDialog.showDialog(requireContext(), "请求拓扑数据...")
        // Each request asks for 15 entries starting at loadedCount. After 30 devices have been
        // loaded, the next request is pageCmd(30, 15). pageDeviceCount restarts at 0 so that
        // onResponse can tell when these 15 have arrived.
        val cmd = WirelessCmds.builder.pageCmd(loadedCount, 15)
        pageDeviceCount = 0
        WirelessBleManager.getInstance3()
            .sendMessage(4, cmd, object : Listener<Response>() {
                override fun onSuccess(res: Response) {
                    super.onSuccess(res)
                    waitingDialog.hideDialog()
                    if (res.isOk) {
                        requestType = 1
                    }
                }

                // On timeout, loading is cleared and the timer is cancelled so a retry is allowed.
                // If the fragment is detached, no dialog is shown. Retry requests the same page
                // again, and cancel closes the whole activity.
                override fun onTimeout() {
                    super.onTimeout()
                    waitingDialog.hideDialog()
                    loading = false
                    loadTimer.cancel()
                    if (!isAdded) return
                    d_2(requireContext()).apply {
                        d_2.o(this, null, "请求超时", null, 5, null)
                        d_2.u(this, null, "重新请求", { loadTopologyPage(page) }, 1, null)
                        d_2.q(this, null, "取消", { requireActivity().finish() }, 1, null)
                        show()
                    }
                }
            })
    }

    /**
     * 设备总数文本
     */
    private var totalCountText = "--"
    /**
     * Export is refused while the count is still pending (requestType stays 0 until a request
     * changes it), while a page is loading, during auto-load or a running export, and when the
     * known total is 0 or less. If no summary has arrived, the total check is skipped.
     */
    override fun onExport() {
        if (autoLoading) {
            ToastUtils.x("自动加载中,请稍后...")
            return
        }
        if (requestType == 0) {
            ToastUtils.x("请求中...")
            return
        }
        if (loading) {
            ToastUtils.x("加载中...")
            return
        }
        if (exporting) {
            ToastUtils.x("导出中...")
            return
        }
        deviceSummary?.let {
            if (it.total <= 0) {
                ToastUtils.x("无数据导出，设备数量为0")
                return
            }
        }
        d_2(requireContext()).apply {
            d_2.o(this, null, "所有设备加载完毕方可导出，开启自动加载可能花费较长时间，是否导出？", null, 5, null)
            d_2.u(this, null, "是", {
                confirmLoadAll()
            }, 1, null)
            d_2.q(this, null, "否", {}, 1, null)
            show()
        }
    }

    /**
     * 加载所有
     */
    private fun confirmLoadAll() {
        // Once every page has been loaded the user can confirm the export directly. Otherwise
        // auto-loading starts, and the export is not started from here: when loading finishes the
        // user calls onExport again and arrives at this first branch.
        if (hasMorePages.not()) {
            d_2(requireContext()).apply {
                d_2.o(this, null, "所有设备已加载完毕，开始导出？", null, 5, null)
                d_2.u(this, null, "是", {
                    exportTopology()
                }, 1, null)
                d_2.q(this, null, "否", {}, 1, null)
                show()
            }
        } else {
            autoLoading = true
            // 显示正在自动加载
            mDataBind.tipAutoLoading.visibility = View.VISIBLE
            scheduleAutoLoad()
        }
    }

    private fun scheduleAutoLoad() {
        // Only acts while autoLoading is set. The lambda and 1000 are handed to d0.n. onResponse
        // calls this method after each full page, so auto-loading moves forward one page at a
        // time.
        if (autoLoading) d0.n({
            if (autoLoadNext) {
                loadTopologyPage(pageIndex)
            } else {
                loadTopologyPage(pageIndex++)
            }
        }, 1000)
    }

    override fun onDestroyView() {
        // Stops both pending page triggers before the view is torn down. The fragment is then
        // removed as BLE response listener, so frames arriving afterwards do not reach the
        // destroyed view.
        loadTimer.cancel()
        pageLoadCallback.d()
        super.onDestroyView()
        WirelessBleManager.getInstance3().removeOperateListener(this@WirelessTopologyFragment)
        WirelessBleManager.sendStop()
    }

    override fun onResponse(res: Response) {
        if (res.isSuccess) {
            val data = res.data() ?: return
            if (requestType == 0) {
                // 查询设备数量
                if (data.isNotEmpty()) {
                    val bytes = data[0]
                    val predicate = WirelessDevSumBean.predicate
                    // Result codes: 2 means the frame was not parsed (shorter than 10 bytes or
                    // rejected by the predicate), 1 means parsing threw, 0 means it parsed. Only
                    // the first frame is checked for the count.
                    var result = Pair<Int, WirelessDevSumBean?>(2, null)
                    if (bytes.size >= 10) {
                        val json = bytes.toText().trim('\r', '\n')
                        if (predicate(json)) {
                            result = try {
                                Pair(0, k.c(json, WirelessDevSumBean::class.java))
                            } catch (e: Exception) {
                                Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $json----end")
                                Log.d("BleManager", "getJsonBean ex: ${e.localizedMessage}")
                                e.printStackTrace()
                                Pair(1, null)
                            }
                        }
                    }
                    // A parsed count stops the 3-second fallback. A positive total starts the
                    // first page and records the summary that the paging logic compares
                    // loadedCount against. A zero or missing total ends paging with the total
                    // shown as 0.
                    if (result.first == 0) {
                        pageLoadCallback.d()
                        val sumBean = result.second
                        if (sumBean != null && sumBean.total > 0) {
                            loadTopologyPage(pageIndex++)
                            deviceSummary = sumBean
                            totalCountText = sumBean.total.toString()
                            updateLoadTip()
                        } else {
                            hasMorePages = false
                            btnNextPage.text = "没有更多了"
                            totalCountText = "0"
                            updateLoadTip()
                        }
                    }
                }
            } else if (requestType == 1) {
                // 请求拓扑数据
                data.forEach { rsp ->
                    val predicate = WirelessTopoBean.predicate
                    // Every frame in the batch is parsed on its own with the same 0/1/2 result
                    // codes. A single bad frame is skipped without affecting the others.
                    var result = Pair<Int, WirelessTopoBean?>(2, null)
                    if (rsp.size >= 10) {
                        val json = rsp.toText().trim('\r', '\n')
                        if (predicate(json)) {
                            result = try {
                                Pair(0, k.c(json, WirelessTopoBean::class.java))
                            } catch (e: Exception) {
                                Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $json----end")
                                Log.d("BleManager", "getJsonBean ex: ${e.localizedMessage}")
                                e.printStackTrace()
                                Pair(1, null)
                            }
                        }
                    }
                    if (result.first == 0) {
                        val nodeBean = result.second!!
                        // 添加一个节点到树形控件
                        val hasNode: Boolean = addNodeToTree(nodeBean)
                        // Duplicates, and beans whose ids is Int.MIN_VALUE, are neither cached for
                        // export nor counted, so loadedCount and pageDeviceCount only grow for new
                        // nodes.
                        if (hasNode.not()) {
                            cacheTopoNode(nodeBean)

                            loadedCount++
                            updateLoadTip()
                            pageDeviceCount++
                        }

                        // 本页已满15个
                        if (pageDeviceCount >= 15) {
                            autoLoadNext = false
                            loading = false
                            loadTimer.cancel()
                            btnNextPage.text = "点击加载下一页"
                            scheduleAutoLoad()
                        }

                        // Reaching the total from the count frame ends paging for good. With a
                        // total of 20, the 20th new node clears hasMorePages even though that page
                        // only held 5 nodes.
                        deviceSummary?.let { sumBean ->
                            if (loadedCount >= sumBean.total) {
                                autoLoadNext = false
                                loading = false
                                hasMorePages = false
                                loadTimer.cancel()
                                autoLoading = false
                                mDataBind.tipAutoLoading.text = "所有设备加载完毕"
                                btnNextPage.text = "没有更多了"
                            }
                        }
                    }
                }
            } else if (requestType == 2) {
                // 查询单个设备节点信息
                for (rsp in data) {
                    val predicate = WirelessNodeDetail.predicate
                    var result = Pair<Int, WirelessNodeDetail?>(2, null)
                    if (rsp.size >= 10) {
                        val json = rsp.toText().trim('\r', '\n')
                        if (predicate(json)) {
                            result = try {
                                Pair(0, k.c(json, WirelessNodeDetail::class.java))
                            } catch (e: Exception) {
                                Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $json----end")
                                Log.d("BleManager", "getJsonBean ex: ${e.localizedMessage}")
                                e.printStackTrace()
                                Pair(1, null)
                            }
                        }
                    }
                    // The first frame that parses opens the detail dialog, and the break skips the
                    // remaining frames.
                    val detailBean = result.second
                    if (result.first == 0 && detailBean != null) {
                        val dialog = d_2(requireContext())
                        d.a.a.q.a.b(dialog, LayoutIds.dialogNodeDetail, null, false, false, false, false, 62, null)
                        val contentLay = d.a.a.q.a.c(dialog)
                        // 外面的Node视图
                        val nodeView = selectedView
                        if (nodeView is NodeView) {
                            treeViewWrapper.bindNodeDetail(nodeView, detailBean)
                        }

                        val psn = detailBean.psn?.trim() ?: ""
                        contentLay.findViewById<TextView>(ViewIds.tvPsn).text = psn
                        contentLay.findViewById<TextView>(ViewIds.tvType).text = detailBean.type ?: ""
                        contentLay.findViewById<TextView>(ViewIds.tvStat).text = detailBean.statString()
                        contentLay.findViewById<TextView>(ViewIds.tvRssi).text =
                            detailBean.rssi?.toString() ?: ""
                        contentLay.findViewById<TextView>(ViewIds.tvSignal).text =
                            WirelessNodeDetail.getSignalString(detailBean.signal)
                        contentLay.findViewById<TextView>(ViewIds.tvSnr).text =
                            detailBean.snr?.toString() ?: ""

                        // Refresh starts disabled so the node cannot be re-queried at once.
                        // Tapping it re-requests the same psn, or only toasts when the psn is
                        // empty, and closes this dialog in both cases.
                        val btnRefresh = contentLay.findViewById<TextView>(ViewIds.btnRefresh).apply {
                            setTextColor(buttonDisabledColor)
                            isEnabled = false
                            text = "5s"
                            setOnClickListener {
                                if (psn.isEmpty()) ToastUtils.x("PSN为空！")
                                else requestNodeDetail(psn)
                                dialog.dismiss()
                            }
                        }

                        contentLay.findViewById<TextView>(ViewIds.btnMoreInfo).apply {
                            setOnClickListener { requestDeviceMoreInfo(psn) }
                        }
                        // 刷新倒计时
                        val countdown = e.a.a.h(0, 6, 0, 1, TimeUnit.SECONDS)
                            .j(e.a.g.b.a.a())
                            .f { btnRefresh.text = "${5 - it}s" }
                            .d {
                                btnRefresh.setTextColor(buttonEnabledColor)
                                btnRefresh.text = "刷新"
                                btnRefresh.isEnabled = true
                            }
                            .l()
                        d.a.a.o.a.b(dialog) {
                            countdown.dispose()
                        }
                        dialog.show()
                        break
                    }
                }
            } else if (requestType == 3) {
                // 查询更多信息
                if (data.isNotEmpty()) {
                    // Only the first frame is used, and it is passed on as raw trimmed text, not
                    // parsed into a bean.
                    val infoJson = data[0].toText().trim('\r', '\n')
                    WirelessDeviceMoreInfoFragment.start(requireActivity(), infoJson)
                }
            }
        }
    }


    /**
     * 把节点保存起来，导出用
     */
    private fun cacheTopoNode(bean: WirelessTopoBean) {
        // Groups beans by deviceClass, creating the list on the first bean of a class. The
        // grouping drives both the per-type counts on the tip click and the order of rows in the
        // export.
        var devices = devicesByType.get(bean.deviceClass)
        if (devices == null) {
            // 没有
            devices = ArrayList()
            devices.add(bean)
            devicesByType.put(bean.deviceClass, devices)
        } else {
            // 有了
            devices.add(bean)
        }
    }

    /**
     * 导出
     */
    private fun exportTopology() {
        // exporting stays true until the async export reports back, or until one of the early
        // failure branches resets it.
        exporting = true
        val exportName: String =
            "topo-" + f0.g(f0.h("yyyy-MM-dd-HH-mm-ss")) + ".xls"
        val exportPath = s.c() + "/topo/" + exportName
        if (j.d(exportPath)) {
            try {
                //初始化
                ExcelExporter.export(exportPath, "拓扑数据", exportHeaders)
            } catch (e: Exception) {
                // If the exception has no message of its own, the message of a wrapped reflective
                // target exception is used instead. Rows are still built and exported after this
                // toast.
                val msg: String? = e.message ?: run {
                    if (e is InvocationTargetException) {
                        return@run e.targetException.message
                    }
                    return@run null
                }
                if (msg == null) {
                    ToastUtils.u("发生异常：$e")
                } else {
                    ToastUtils.u("发生异常：$msg")
                }
            }

            val recordResults = mutableListOf<List<String>>()
            // 生成要保存的数据
            val count = devicesByType.size()
            if (count > 0) {
                // One row per cached bean, grouped by type. For example, types {1: [A, B], 3: [C]}
                // give three rows, A, B, then C, each holding the type label, the psn (or an empty
                // string) and bus_addr.
                for (i in 0 until count) {
                    val type = devicesByType.keyAt(i)
                    val devices = devicesByType.valueAt(i)
                    devices.forEach {
                        val row = mutableListOf<String>()
                        row.add(WirelessTopoBean.getDeviceType(type))
                        row.add(it.psn ?: "")
                        row.add(it.bus_addr.toString())
                        recordResults.add(row)
                    }
                }
            }
            if (recordResults.size > 0) {
                // The callback compares its code with ExcelExporter.successCode(). On success a
                // dialog shows the path and offers to share the file.
                ExcelExporter.exportAsync(recordResults, exportPath) {
                    exporting = false
                    // 导出完成
                    if (ExcelExporter.successCode() == it) {
                        d_2(requireContext()).apply {
                            d_2.o(this, null, "导出成功，文件位置：$exportPath", null, 5, null)
                            d_2.u(this, null, "分享", { // 分享
                                ShareUtils.shareFile(exportPath, requireContext())
                            }, 1, null)
                            d_2.q(this, null, "取消", null, 5, null)
                            show()
                        }
                    } else {
                        ToastUtils.x("导出失败")
                    }
                }
            } else {
                exporting = false
                ToastUtils.x("导出数量为0")
            }
        } else {
            // 导出失败
            exporting = false
            ToastUtils.x("导出文件创建失败")
        }
    }

    /**
     * 更新已加载的数量
     */
    @SuppressLint("SetTextI18n")
    private fun updateLoadTip() {
        mDataBind.tvTip.text = "设备数共：$totalCountText 已加载数：$loadedCount"
    }

    /**
     * 添加拓扑节点到树形图
     * @return hasNode 是否已存在该节点（拓扑信息为空时也为true），是的话不再缓存和计数
     */
    private fun addNodeToTree(it: WirelessTopoBean): Boolean {
        // Returns true when the node is already in the tree or the bean has no topology, so the
        // caller neither caches nor counts it. The bean's ids value picks the depth: 1 is a
        // top-level node, 2 hangs under a parent, and 3 hangs two levels down.
        var hasNode = false
        when (it.ids) {
            // Top-level device. Its item is built from parentId, and a bean whose parentId is
            // Int.MIN_VALUE adds nothing. Finding an existing match marks it as a duplicate.
            1 -> {
                // 所有的根节点
                if (it.parentId != Int.MIN_VALUE) {
                    val parentItem = TreeItem(
                        it.displayName,
                        it,
                        it.parentId
                    )
                    val parentFind = treeRoot.find(parentItem)
                    if (parentFind == null) {
                        val parentNode = treeRoot.add(parentItem)
                        treeViewWrapper.addRootNode(parentNode)
                    } else {
                        // 根节点已存在
                        hasNode = true
                    }
                }
            }
            3 -> {
                // Example: parentId 5, child1Id 12, child2Id 40 makes or reuses placeholder "5",
                // then placeholder "12" under it, then the named leaf under that. Only an existing
                // leaf counts as a duplicate; reused placeholders do not.
                val parentItem = TreeItem(
                    it.parentId.toString(),
                    null,
                    it.parentId
                )
                val parentFind = treeRoot.find(parentItem)
                val parentNode = parentFind ?: run {
                    val node = treeRoot.add(parentItem)
                    treeViewWrapper.addRootNode(node)
                    node
                }

                val itItem = TreeItem(
                    it.child1Id.toString(),
                    null,
                    it.child1Id
                )
                val itFind = parentNode.find(itItem)
                val itNode = itFind ?: parentNode.add(itItem)
                treeViewWrapper.linkNodes(parentNode, itNode)

                val itemItem = TreeItem(
                    it.displayName,
                    it,
                    it.child2Id
                )
                val itemFind = itNode.find(itemItem)
                val itemNode = itemFind?.also { hasNode = true } ?: itNode.add(itemItem)
                treeViewWrapper.linkNodes(itNode, itemNode)
            }
            2 -> {
                // Two levels: the parent placeholder is created if it is missing, and the device
                // is attached under it keyed by child1Id. An existing device node marks a
                // duplicate.
                val parentItem = TreeItem(
                    it.parentId.toString(),
                    null,
                    it.parentId
                )
                val parentFind = treeRoot.find(parentItem)
                val parentNode: TreeNode = parentFind ?: run {
                    val node = treeRoot.add(parentItem)
                    treeViewWrapper.addRootNode(node)
                    node
                }

                val itItem = TreeItem(
                    it.displayName,
                    it,
                    it.child1Id
                )
                val itFind = parentNode.find(itItem)
                val itNode = itFind?.also { hasNode = true } ?: parentNode.add(itItem)
                treeViewWrapper.linkNodes(parentNode, itNode)
            }
            Int.MIN_VALUE -> {
                ToastUtils.x("拓扑信息为空")
                hasNode = true
            }
        }
        return hasNode
    }

    private fun requestNodeDetail(psn: String) {
        // Sets requestType to 2 only after the command succeeds, so the detail frames that follow
        // are read as WirelessNodeDetail. On timeout the user can retry with the same psn.
        waitingDialog.showDialog(requireContext(), "请求节点信息...")
        val cmd = WirelessCmds.builder.nodeDetailCmd(psn)
        WirelessBleManager.getInstance3()
            .sendMessage(4, cmd, object : Listener<Response>() {
                override fun onSuccess(response: Response) {
                    waitingDialog.hideDialog()
                    super.onSuccess(response)
                    if (response.isOk) {
                        requestType = 2
                    }
                }

                override fun onTimeout() {
                    waitingDialog.hideDialog()
                    super.onTimeout()
                    d_2(requireContext()).apply {
                        d_2.o(this, null, "请求超时", null, 5, null)
                        d_2.u(this, null, "重新请求", { requestNodeDetail(psn) }, 1, null)
                        d_2.q(this, null, "取消", {}, 1, null)
                        show()
                    }
                }
            })
    }

    private fun requestDeviceMoreInfo(psn: String) {
        // Sets requestType to 3 on success, so the next frames are passed on as raw text to the
        // more-info page. On timeout the user can retry with the same psn.
        waitingDialog.showDialog(requireContext(), "请求更多信息...")
        val cmd = WirelessCmds.builder.moreInfoCmd(psn)
        WirelessBleManager.getInstance3()
            .sendMessage(4, cmd, object : Listener<Response>() {
                override fun onSuccess(response: Response) {
                    waitingDialog.hideDialog()
                    super.onSuccess(response)
                    if (response.isOk) {
                        requestType = 3
                    }
                }

                override fun onTimeout() {
                    waitingDialog.hideDialog()
                    super.onTimeout()
                    d_2(requireContext()).apply {
                        d_2.o(this, null, "请求超时", null, 5, null)
                        d_2.u(this, null, "重新请求", { requestDeviceMoreInfo(psn) }, 1, null)
                        d_2.q(this, null, "取消", {}, 1, null)
                        show()
                    }
                }
            })
    }
}
