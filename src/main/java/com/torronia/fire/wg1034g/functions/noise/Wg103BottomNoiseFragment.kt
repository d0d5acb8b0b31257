/*
 * Shows the gateway's noise floor as a line chart with up to six markers (M1–M6), and lets the
 * user fetch first-power-on or real-time readings, import a saved spreadsheet, or export the
 * current curve. A menu choice sets waitAckFrom and waitDataFrom, then sends a query packet.
 * onParseData branches on waitDataFrom, turns the protobuf RSSI values into dBm and hands them to
 * LineChartController. Marker state lives in checkViewList (the views), checkViewDataList (the
 * point kept for each) and lastCheckViewIndex, which CheckViewListener and the chart's selection
 * callback both update. A reply of type 13009 carries gateway info used to name the exported xlsx
 * file.
 */
package com.torronia.fire.wg1034g.functions.noise

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckedTextView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.highlight.Highlight
import com.google.protobuf.InvalidProtocolBufferException
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.databinding.WgxxFragmentBottomNoiseBinding
import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessGwInfo
import com.torronia.fire.wg1034g.BaseWg103WirelessFragment
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import d.j.a.ble.ImageRes
import d.j.a.e.h0.sharedialog.BottomSelectorDialog
import app.base.BaseSampleActivity
import app.ui.menu.MenuClickListener
import app.params.ActivityParams
import app.params.MenuConfig
import app.tab.model.TabItem
import app.ble.util.BytesUtil
import app.ble.packet.DataPacket
import app.wg.protocol.BleLog
import app.device.command.GatewayCommands
import app.gateway.PacketFactory
import app.gateway.PacketSender
import app.export.ShareFiles
import app.chart.line.LineChartController
import app.eeprom.WgVersionUtil
import app.excel.ExcelUtils
import callbacks.StateListener
import proto.CommonProto.WirelessRssi
import app.export.ShareFiles.Companion as ShareFilesHelper
import theme.ChartStyles

/**
 * 描述：首次上电/实时底噪（实时底噪在基础版本没有，支持更高版本时才有）
 */
class Wg103BottomNoiseFragment : BaseWg103WirelessFragment<WgxxFragmentBottomNoiseBinding>(), MenuClickListener {


    /**
     * Created on first use; it both reads imported files and writes exported ones.
     */
    private val xlsxUtil: ExcelUtils by lazy { ExcelUtils() }
    /**
     * Holds the drawn curve; its entries are the source for export, and its selection events feed
     * lineChartCallback.
     */
    private val chartHelper = LineChartController()

    /**
     * Goes into the export file name; menu choices and a successful import overwrite it.
     */
    private var logPrefix = "首次上电"

    /**
     * Number of markers placed so far, starting at 1 for M1; onClose uses it as the index of the
     * next marker to add.
     */
    private var checkViewCount = 0
    private var checkViewList = ArrayList<CheckedTextView>()
    /**
     * Index-aligned with checkViewList: slot i holds the point chosen for marker i+1, or null when
     * none is kept.
     */
    private var checkViewDataList = ArrayList<Highlight?>()

    /**
     * Set to the name of the most recent export file.
     */
    var realFileName: String? = null
    /**
     * Index of the active marker; stays -1 until initWidget sets it to 0.
     */
    private var lastCheckViewIndex = -1

    /**
     * Lazy, so requireContext is only called once the dialog is first needed.
     */
    private val bottomSelectDlg: BottomSelectorDialog by lazy { BottomSelectorDialog(requireContext(), null) }



    /**
     * Writes the point picked on the chart into the active marker's label and slot; a null
     * highlight clears both.
     */
    private val lineChartCallback = object : LineChartController.SelectionListener {

        override fun onValueSelected(highlight: Highlight?) {
            // Ignores selections that arrive before the markers are set up.
            if (lastCheckViewIndex < 0) return
            highlight?.apply {
                val str = mStr(lastCheckViewIndex, x, y)
                checkViewList[lastCheckViewIndex].text = str
                checkViewDataList[lastCheckViewIndex] = highlight
            } ?: kotlin.run {
                checkViewList[lastCheckViewIndex].text = null
                checkViewDataList[lastCheckViewIndex] = null
            }
        }

        // A chart clear drops every marker back to the initial state.
        override fun clear() {
            reset()
        }
    }

    /**
     * 请求底噪的指令
     */
    private fun requestFirstNoise() {
        setMiddleTitleText("首次上电底噪")
        chartHelper.hide() //曲线图不显示，等结果回来后再显示
        // Both keys are set to DATA_FOR_NOISE, so onParseAck dismisses the waiting dialog on the
        // ack and onParseData parses the reply as noise.
        waitAckFrom = DATA_FOR_NOISE
        waitDataFrom = DATA_FOR_NOISE
        val packet = PacketFactory.INSTANCE.createFromString(GatewayCommands.instance.queryRssi(), 0)
        PacketSender.INSTANCE.sendPacket(packet, null, null)
    }

    /**
     * 请求实时底噪
     */
    private fun requestRealTimeNoise() {
        this@Wg103BottomNoiseFragment.setMiddleTitleText("实时底噪")
        waitingDlg.show()
        chartHelper.hide() //曲线图不显示，等结果回来后再显示
        // waitAckFrom is moved off DATA_FOR_NOISE, so the waiting dialog is dismissed when the data
        // arrives, not on the ack.
        waitAckFrom = DATA_FOR_REAL_TIME_NOISE
        waitDataFrom = DATA_FOR_REAL_TIME_NOISE
        val packet = PacketFactory.INSTANCE.createFromString(GatewayCommands.instance.queryCurrentRssi(), 0)
        PacketSender.INSTANCE.sendPacket(packet, null, null)
    }

    /**
     * Shared by the chart's clear callback, so clearing the chart also clears every marker label
     * and stored point.
     */
    private fun reset() {
        // Restores the same marker state that initWidget sets up. Only M1 is left checked, and the
        // mark button is usable again.
        lastCheckViewIndex = 0
        checkViewCount = 1
        chartHelper.showLabel(0)//初始设置到第一个曲线
        checkViewList.forEachIndexed { index, view ->
            view.text = null
            view.isChecked = index == 0
        }
        // Slots are nulled in place, not removed, so the list keeps six entries that stay
        // index-aligned with the views.
        checkViewDataList.forEachIndexed { index, _ ->
            checkViewDataList[index] = null
        }
        binding.btnMark.apply {
            background = null
            // Undoes the disabled styling that onClose applies once six markers exist.
            setTextColor(Color.parseColor("#FF1E6FD9"))
            isClickable = true
        }
    }


    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        binding.apply {
            //点击下一处事件
            btnNextPeak.setOnClickListener {
                chartHelper.refreshHighlight()
            }
        }
    }

    /**
     * 切换M1-M6时，改变数据实体，切换完数据实体后，重新高亮上一次的位置(如果没有高亮，或者，高亮是无的位置，则不进行操作)
     */
    inner class CheckViewListener : StateListener {
        /**
         * Pins the point of the marker being left with updateEntry, clears the arriving marker's
         * entry, then makes it active. For example, with M1 active, selecting index 2 unchecks M1,
         * stores its point on the chart and re-highlights M3's stored point.
         */
        override fun onStateChanged(index: Int) {
            // Selecting the marker that is already active does nothing.
            if (lastCheckViewIndex == index) return
            if (lastCheckViewIndex >= 0) {
                checkViewList[lastCheckViewIndex].isChecked = false
                chartHelper.updateEntry(lastCheckViewIndex, checkViewDataList[lastCheckViewIndex])
            }
            chartHelper.clearEntry(index)
            lastCheckViewIndex = index
            chartHelper.showLabel(lastCheckViewIndex)
            checkViewList[index].isChecked = true
            // Re-highlights only when a point was stored for this marker.
            if (checkViewDataList[index] != null) chartHelper.highlight(checkViewDataList[index]!!)
        }

        /**
         * 高亮最高点
         */
        override fun onOpen() {
            chartHelper.highlightMax()
        }

        override fun onClose() {
            // Adds the next marker. With checkViewCount 1 it switches to index 1 (M2), highlights
            // the maximum and raises the count to 2. Once the count reaches 6, the mark button is
            // disabled and later calls do nothing.
            if (checkViewCount < 6) {
                onStateChanged(checkViewCount) //先切到指定的位置
                chartHelper.highlightMax()//再寻找最大值
                checkViewCount++
                if (checkViewCount >= 6) {
                    binding.btnMark.apply {
                        setBackgroundResource(ImageRes.markDisabled)
                        setTextColor(Color.parseColor("#FF979797"))
                        isClickable = false
                    }
                }//最多支持6个M
            }
        }

        override fun onReset() {
            chartHelper.refreshHighlight()
        }
    }

    /**
     * The index is 0-based, so index 0 prints as M1. x is scaled to MHz: x = 10 gives 10 × 0.2 +
     * 463.2 = 465.2 MHz. y is printed unchanged.
     */
    private fun mStr(index: Int, x: Float, y: Float?): String {
        return "M${index + 1}:${x * 0.2f + 463.2f}MHz ${y}dBm"
    }


    override fun initListener() {
        super.initListener()
        // M1 starts checked, matching lastCheckViewIndex = 0 from initWidget.
        binding.tvM1.isChecked = true
        binding.setListener(CheckViewListener())
        chartHelper.setListener(lineChartCallback)
        //导入文件监听
        Wg103NoiseFileListFragment.Companion().observeSavedFile(this) {
            binding.tvFileName.text = "当前导入文件:${FileUtils.getFileName(it)}"
            //读取底噪数据放到图表中
            try {
                val excelList = xlsxUtil.readExcel(it)
                // A file with only a header row, or no rows, leaves the chart, title and prefix
                // unchanged.
                excelList.takeIf { it.size > 1 }?.let { // 确保有数据可读取
                    val chartList = ArrayList<Int>()
                    // 从第二行开始读取，因为第一行是标题
                    for (i in 1 until excelList.size) {
                        val row = excelList[i]
                        // 取第二列（y）的值
                        row.get(1)?.let {
                            // Decimal text is truncated toward zero: "-87.6" becomes -87. An empty
                            // cell becomes 0, so the row count stays the same.
                            chartList.add(it.toFloat().toInt())
                        } ?: chartList.add(0)
                    }
                    setMiddleTitleText("导入底噪展示")
                    chartHelper.show(chartList)
                    // A later export of this curve is named with the import prefix.
                    logPrefix = "导入"
                }
            } catch (e: Exception) {
                // Any read or parse failure is reported as a toast with the exception text.
                e.printStackTrace()
                ToastUtils.showLong("底噪文件读取失败：$e")
            }
        }
    }


    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        binding.lineChart.apply {
            // The chart is configured before the markers call showLabel on it.
            chartHelper.setupChart(this)
        }
        // This order fixes the mapping from index to marker: 0 is M1 and 5 is M6.
        checkViewList.addAll(listOf(binding.tvM1, binding.tvM2, binding.tvM3, binding.tvM4, binding.tvM5, binding.tvM6))
        // Six empty slots, so every marker index has a matching data slot.
        checkViewDataList.addAll(listOf<Highlight?>(null, null, null, null, null, null))
        lastCheckViewIndex = 0
        checkViewCount = 1
        chartHelper.showLabel(0)//初始设置到第一个曲线
    }



    override fun onLeftMenuClick(): Boolean = MenuClickListener.Defaults.defaultLeftMenuClick(this)


    override fun onParseAck(parseResult: DataPacket) {
        // Only first-power-on requests close the dialog on the ack; a real-time request waits for
        // its data.
        if (waitAckFrom == DATA_FOR_NOISE) waitingDlg.dismissDialog()
    }

    override fun onParseData(parseResult: DataPacket) {
        super.onParseData(parseResult)
        // Packets with no payload are dropped before any branch runs.
        val parseBytes = parseResult.payload ?: return
        try {
            when (waitDataFrom) {
                DATA_FOR_REAL_TIME_NOISE -> {
                    // Cleared to -1 so a later data packet is not drawn again as real-time noise.
                    waitDataFrom = -1
                    waitingDlg.dismissDialog()
                    parseResult.payload?.let {
                        try {
                            val resultList = WirelessRssi.parseFrom(it)
                            val rssiList = mutableListOf<Int>()
                            resultList.rssi.forEach {
                                // Each value is masked to 0..255 and shifted by -200, so a raw 146
                                // (or a signed byte -110) becomes -54.
                                var i = it.toInt()
                                i = i and 0xff
                                rssiList.add(i - 200)
                            }
                            chartHelper.show(rssiList)
                        } catch (e: InvalidProtocolBufferException) {
                            BleLog.logger.logError("Protocol buffer parse error, ignoring packet", e)
                        } catch (e: Exception) {
                            BleLog.logger.logError("Unexpected error parsing data", e)
                        }
                    }

                }

                DATA_FOR_NOISE -> {
                    try {
                        // Same conversion as the real-time branch, but waitDataFrom keeps
                        // DATA_FOR_NOISE.
                        val rssiResult = WirelessRssi.parseFrom(parseBytes)
                        val rssiList = mutableListOf<Int>()
                        rssiResult.rssi.forEach {
                            val i = it.toInt()
                            rssiList.add((i and 0xff) - 200)
                        }
                        chartHelper.show(rssiList)
                    } catch (e: InvalidProtocolBufferException) {
                        BleLog.logger.logError("Protocol buffer parse error, ignoring packet", e)
                    } catch (e: Exception) {
                        BleLog.logger.logError("Unexpected error parsing data", e)
                    }
                }

                // 网关信息，用于导出
                13009 -> {
                    // Gateway info reply: clears the wait key and closes the dialog before any
                    // parsing.
                    waitDataFrom = -1
                    waitingDlg.dismissDialog()
                    val check = WirelessGwInfo.CHECK
                    val gwInfo: WirelessGwInfo? = run {
                        val bytes = parseResult.payload ?: return@run null
                        // Payloads shorter than 10 bytes count as no gateway info.
                        if (bytes.size < 10) return@run null
                        // Trailing CR and LF are stripped so the CHECK predicate and Gson see only
                        // the JSON text.
                        val json = BytesUtil.toText(bytes, Charsets.UTF_8).trim('\r', '\n')
                        // Text rejected by WirelessGwInfo.CHECK is logged and never reaches Gson.
                        if (!check(json)) {
                            Log.e("IotJsonUtil", " predicate fail: $json")
                            return@run null
                        }
                        try {
                            GsonUtils.fromJson(json, WirelessGwInfo::class.java)
                        } catch (e: Exception) {
                            Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $json----end")
                            Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
                            e.printStackTrace()
                            null
                        }
                    }
                    // Without gateway info, nothing is exported and no message is shown.
                    gwInfo?.let {
                        val stamp = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd-HH-mm-ss"))
                        // The name takes the form NOISE-<prefix>-<netpsn>-<timestamp>.xlsx.
                        val fileName = "NOISE-$logPrefix-${it.netpsn}-$stamp.xlsx"
                        realFileName = fileName
                        val path = ShareFilesHelper.buildDirPath("noise", fileName, true)
                        // The sheet is written only if the file exists or could be created.
                        if (FileUtils.createOrExistsFile(path)) { //判断文件是否存在
                            // If the chart has no entries, nothing is written.
                            chartHelper.entries?.also { entries ->
                                val excelList = entries.map {
                                    // x uses the same MHz formula as mStr with one decimal (x = 10
                                    // gives "465.2"); y is truncated to an integer.
                                    listOf(String.format("%.1f", it.x * 0.2f + 463.2f), it.y.toInt().toString())
                                }
                                // Writes the sheet "NOISE0" with the header x, y. On failure it
                                // shows a toast and stops before the success dialog.
                                if (!xlsxUtil.writeExcel(path, "NOISE0", listOf("x", "y"), excelList)) {
                                    ToastUtils.showShort("导出失败")
                                    return@also
                                }
                                // The success dialog cannot be dismissed by tapping outside; it
                                // offers to share the file or cancel.
                                MaterialDialog(requireContext()).apply {
                                    cancelable(false)
                                    message(text = "导出成功，文件位置：$path")
                                    positiveButton(text = "分享") {
                                        ShareFiles.Companion.shareFile(path, requireContext())
                                    }
                                    negativeButton(text = "取消")
                                }.show()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any other failure while handling a packet is only logged.
            Log.d("WirelessBottomNoise", "WirelessBottomNoiseFragment : ${e.localizedMessage}")
            e.printStackTrace()
        }
    }

    override fun onRightMenuClick() {
        MenuClickListener.Defaults.defaultRightMenuClick(this)
        // Item types 1 and 2 reuse the request constants; 3 is export and 4 is import. Real-time
        // appears only when specIndex is at least THRESHOLD_TWO.
        val entries = mutableListOf<TabItem>()
        entries.add(TabItem("首次上电底噪", DATA_FOR_NOISE, null))
        if (WgVersionUtil.INSTANCE.specIndex >= WgVersionUtil.SpecTable.THRESHOLD_TWO)
            entries.add(TabItem("实时底噪", DATA_FOR_REAL_TIME_NOISE, null))

        entries.add(TabItem("导出", 3, null))
        entries.add(TabItem("导入", 4, null))

        bottomSelectDlg.showWithDatas(entries) { _, data ->
            when (data.type) {
                3 -> {
                    // Export is refused with a toast when the chart has no entries. Otherwise
                    // gwInfo() is called, and the file is written in the 13009 branch of
                    // onParseData.
                    chartHelper.entries ?: ToastUtils.showShort("暂无底噪数据").run { return@showWithDatas }
                    gwInfo()
                }
                4 -> Wg103NoiseFileListFragment.Companion().openNoiseList(requireContext())
                DATA_FOR_NOISE -> {
                    // The prefix is set before the request, so a later export names the data
                    // source.
                    logPrefix = "首次上电"
                    requestFirstNoise()
                }
                DATA_FOR_REAL_TIME_NOISE -> {
                    logPrefix = "实时"
                    requestRealTimeNoise()
                }
            }
        }
    }

    override fun requestData() {
        super.requestData()
        // The first load always shows first-power-on noise.
        requestFirstNoise()
    }

    companion object {

        private const val TAG = "Wg103BottomNoiseFragment"

        /**
         * These values serve as both the wait keys and the menu item types.
         */
        const val DATA_FOR_NOISE = 1
        const val DATA_FOR_REAL_TIME_NOISE = 2

        const val ACK_FOR_NOISE = 1

        fun start(cxt: Context, item: FacilityItemBean) {
            // The facility item is passed under "BUNDLE_KEY0", and this fragment is hosted in
            // IotSimpleActivity under the title 底噪信息.
            val b = Bundle().apply {
                putParcelable("BUNDLE_KEY0", item)
            }
            val params = ActivityParams(
                Wg103BottomNoiseFragment::class.java,
                null,
                "底噪信息",
                MenuConfig(
                    endStyle = ChartStyles.titleStyle
                ),
                true
            )
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, params, b))
        }


    }
}
