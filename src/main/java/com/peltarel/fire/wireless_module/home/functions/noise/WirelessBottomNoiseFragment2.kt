/*
 * Shows a per-frequency noise (RSSI) curve for a wireless gateway and lets the user place up to
 * six markers on it, export it to an xlsx file, or load one back. A menu choice sends a request
 * packet and records in waitDataFrom which reply is awaited. onParseData matches on that value to
 * decode the incoming packet into chart values or gateway info. Markers live in two parallel
 * six-slot lists, one of check views and one of chart highlights, indexed by lastCheckViewIndex
 * and filled in order by checkViewCount. Export takes two steps: the chart must already hold
 * entries, then a gateway info query supplies the netpsn value used in the file name before the
 * rows are written.
 */
package com.peltarel.fire.wireless_module.home.functions.noise

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.CheckedTextView
import com.blankj.utilcode.util.ToastUtils
import com.google.protobuf.InvalidProtocolBufferException
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.databinding.WgxxFragmentBottomNoiseBinding
import com.peltarel.fire.wireless_module.ble.WirelessBleManager
import com.peltarel.fire.wireless_module.home.BaseWirelessFragment
import com.peltarel.fire.wireless_module.model.json.WirelessGwInfo
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import app.base.BaseSampleActivity
import app.ui.menu.MenuClickListener
import app.params.ActivityParams
import app.params.MenuConfig
import app.tab.model.TabItem
import app.ble.util.BytesUtil
import ble.listener.PacketListener
import app.excel.ExcelUtils
import d.j.a.ble.ImageRes
import app.chart.line.LineChartController
import d.j.a.ble.send.PackFactory
import d.j.a.ble.send.PackRequestQueue
import d.j.a.e.h0.sharedialog.BottomSelectorDialog
import app.export.ShareFiles
import theme.ChartStyles
import com.github.mikephil.charting.highlight.Highlight
import proto.CommonProto
import app.wg.protocol.BleLog
import app.ble.packet.DataPacket
import app.device.command.GatewayCommands
import app.eeprom.WgVersionUtil
import callbacks.StateListener
import java.io.File
import java.io.IOException

class WirelessBottomNoiseFragment2 : BaseWirelessFragment<WgxxFragmentBottomNoiseBinding>(), MenuClickListener {

    companion object {
        private const val TAG = "WirelessBottomNoiseFragment"

        // Data source constants for response parsing
        const val DATA_FOR_FIRST_NOISE = 1
        /**
         * Each request method stores one of these in waitDataFrom before sending; onParseData
         * matches on it and sets -1 once a reply is handled.
         */
        const val DATA_FOR_REAL_TIME_NOISE = 2
        const val DATA_FOR_GWINFO = 3

        /**
         * Opens this fragment inside IotSimpleActivity with a fixed title and a menu config built
         * from ChartStyles.bodyStyle.
         */
        fun launch(cxt: Context) {
            val menuConfig = MenuConfig(ChartStyles.bodyStyle)
            val params = ActivityParams(
                WirelessBottomNoiseFragment2::class.java,
                null,
                "首次上电底噪",
                menuConfig,
                true
            )
            cxt.startActivity(
                BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, params, null)
            )
        }
    }

    /**
     * Holds the last export file name, set once gateway info arrives; the export path is built
     * from it.
     */
    var realFileName: String? = null

    private val xlsxUtil: ExcelUtils by lazy { ExcelUtils() }
    /**
     * Owns the chart data; every marker, highlight and export step reads or updates it.
     */
    private val chartHelper: LineChartController = LineChartController()

    // Multi-cursor marker management
    private var checkViewList = ArrayList<CheckedTextView>()
    /**
     * One slot per marker view, at the same index as in checkViewList; null means that marker has
     * no point selected.
     */
    private var checkViewDataList = ArrayList<Highlight?>()
    /**
     * Number of markers placed so far, and so the index the next marker gets; it starts at 1
     * because initWidget makes M1 active.
     */
    private var checkViewCount: Int = 0
    /**
     * Index of the active marker; it stays -1 until initWidget sets it to 0, and the selection
     * callback does nothing while it is negative.
     */
    private var lastCheckViewIndex = -1

    /**
     * Middle part of the export file name; it is set by the menu choice, or to the import label
     * after a file is loaded.
     */
    private var logPrefix = "首次上电"
    private val bottomSelectDlg by lazy { BottomSelectorDialog(requireContext(), null) }

    /**
     * Check view state manager implementing StateListener for clean interface
     */
    inner class CheckViewListener : StateListener {
        /**
         * The old marker is unchecked and its stored highlight written back to the chart. The new
         * marker has its entry cleared and its label shown, then its stored point, if any, is
         * highlighted again. Selecting the marker that is already active does nothing.
         */
        override fun onStateChanged(position: Int) {
            if (lastCheckViewIndex == position) return

            if (lastCheckViewIndex >= 0) {
                checkViewList[lastCheckViewIndex].setChecked(false)
                chartHelper.updateEntry(lastCheckViewIndex, checkViewDataList[lastCheckViewIndex])
            }

            chartHelper.clearEntry(position)
            lastCheckViewIndex = position
            chartHelper.showLabel(lastCheckViewIndex)

            checkViewList[position].setChecked(true)

            checkViewDataList[position]?.let {
                chartHelper.highlight(it)
            }
        }

        override fun onOpen() {
            chartHelper.highlightMax()
        }

        /**
         * Adds the next marker while fewer than six exist: it becomes active at the max point and
         * the count advances. After init the count is 1, so five calls activate M2 to M6. The
         * fifth leaves the count at 6, which greys out the mark button, and later calls do
         * nothing.
         */
        override fun onClose() {
            if (checkViewCount < 6) {
                onStateChanged(checkViewCount)
                chartHelper.highlightMax()
                checkViewCount++
                if (checkViewCount >= 6) {
                    with(binding.btnMark) {
                        setBackgroundResource(ImageRes.markDisabled)
                        setTextColor(Color.parseColor("#FF979797"))
                        isClickable = false
                    }
                }
            }
        }

        override fun onReset() {
            chartHelper.refreshHighlight()
        }
    }

    /**
     * Chart interaction callback for handling data point selection
     */
    private val lineChartCallback = object : LineChartController.SelectionListener {
        // Writes the tapped point into the active marker's label and slot; a null highlight clears
        // both.
        override fun onValueSelected(highlight: Highlight?) {
            if (lastCheckViewIndex >= 0) {
                highlight?.let {
                    val (x, y) = it.x to it.y
                    checkViewList[lastCheckViewIndex].text = mStr(lastCheckViewIndex, x, y)
                    checkViewDataList[lastCheckViewIndex] = it
                } ?: run {
                    checkViewList[lastCheckViewIndex].text = null
                    checkViewDataList[lastCheckViewIndex] = null
                }
            }
        }

        // When the chart clears its selection, all markers are reset through reset().
        override fun clear() {
            reset()
        }
    }

    /**
     * Starts the second export step: it marks gateway info as the pending reply and sends the
     * query. onParseData handles the reply and writes the file; the dialog is dismissed when the
     * packet listener finishes.
     */
    private fun gwInfo() {
        waitingDlg.show()
        waitDataFrom = DATA_FOR_GWINFO

        PackRequestQueue.INSTANCE.send(
            PackFactory.createPack(GatewayCommands.instance.queryGwInfo()),
            object : PacketListener<DataPacket>(3) {
                override fun finish() {
                    super.finish()
                    waitingDlg.dismissDialog()
                }

                override fun onResult(response: DataPacket) {
                    super.onResult(response)
                    response.isAck
                }
            }
        )
    }

    /**
     * Canonicalises both paths and accepts the name only if it resolves to a direct child of dir.
     * So "x.xlsx" passes, while "sub/x.xlsx" or "../x.xlsx" fail; any IOException counts as
     * outside.
     */
    private fun isInsideDir(dir: String, name: String): Boolean {
        return try {
            val base = File(dir).canonicalFile
            File(base, name).canonicalFile.parentFile == base
        } catch (e: IOException) {
            false
        }
    }

    private fun mStr(index: Int, x: Float, y: Float?): String {
        // Chart index x maps to 0.2 MHz steps from 463.2 MHz: x = 10 gives about 465.2 MHz, so M1
        // reads roughly "M1:465.2MHz" followed by y and dBm. y is printed as given, including
        // null.
        val frequency = 463.2f + 0.2f * x
        return "M${index + 1}:${frequency}MHz ${y}dBm"
    }

    /**
     * Requests the first power-on noise curve: it hides the old chart, marks the pending reply and
     * sends the RSSI query. On an ACK the BLE manager gets the session key "RSSI", which the reply
     * handler and onDestroyView set back to null.
     */
    private fun requestFirstNoise() {
        setMiddleTitleText("首次上电底噪")
        waitingDlg.show()
        chartHelper.hide()
        waitDataFrom = DATA_FOR_FIRST_NOISE

        PackRequestQueue.INSTANCE.send(
            PackFactory.createPack(GatewayCommands.instance.queryRssi()),
            object : PacketListener<DataPacket>() {
                override fun finish() {
                    super.finish()
                    waitingDlg.dismissDialog()
                }

                override fun onResult(response: DataPacket) {
                    super.onResult(response)
                    if (response.isAck) {
                        WirelessBleManager.instance.setSessionKey("RSSI")
                    }
                }
            }
        )
    }

    /**
     * Same flow as requestFirstNoise, but with the current RSSI query and no session key.
     */
    private fun requestRealTimeNoise() {
        setMiddleTitleText("实时底噪")
        waitingDlg.show()
        chartHelper.hide()
        waitDataFrom = DATA_FOR_REAL_TIME_NOISE

        PackRequestQueue.INSTANCE.send(
            PackFactory.createPack(GatewayCommands.instance.queryCurrentRssi()),
            object : PacketListener<DataPacket>() {
                override fun finish() {
                    super.finish()
                    waitingDlg.dismissDialog()
                }

                override fun onResult(response: DataPacket) {
                    super.onResult(response)
                    response.isAck
                }
            }
        )
    }

    private fun reset() {
        // Restores the initial state: M1 active, next marker index 1, mark button usable again.
        lastCheckViewIndex = 0
        checkViewCount = 1
        chartHelper.showLabel(lastCheckViewIndex)

        // Clears all labels and stored points and checks only M1, so the lists return to the state
        // initWidget left them in.
        checkViewList.forEach { it.text = null }
        checkViewList.forEachIndexed { i, view -> view.setChecked(i == 0) }
        repeat(checkViewDataList.size) { checkViewDataList[it] = null }
        with(binding.btnMark) {
            // Removing the background undoes the disabled image that onClose sets after the sixth
            // marker.
            background = null
            setTextColor(Color.parseColor("#FF1E6FD9"))
            isClickable = true
        }
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        binding.run {
            // The next-peak button only asks the chart helper to refresh its highlight; the
            // markers are unchanged.
            btnNextPeak.setOnClickListener {
                chartHelper.refreshHighlight()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            tvM1.setChecked(true)
            // Marker state changes go to CheckViewListener and chart selections to
            // lineChartCallback; both read the lists filled in initWidget.
            setListener(CheckViewListener())
            chartHelper.setListener(lineChartCallback)
        }

        // Runs when a file is picked in WirelessNoiseFileListFragment; the file name label is
        // updated before the read, even if the read fails.
        WirelessNoiseFileListFragment.observeSelection(this) { filePath ->
            binding.tvFileName.text = "当前导入文件:${FileUtils.getFileName(filePath)}"

            try {
                val datas = xlsxUtil.readExcel(filePath)
                // Row 0 is a header, so at least two rows are needed. The second column of each
                // later row becomes a chart value, parsed as float and truncated: "-95.0" gives
                // -95, and an empty cell gives 0.
                if (datas.size > 1) {
                    val yAxis = ArrayList<Int>()
                    for (i in 1 until datas.size) {
                        datas[i][1]?.let { yAxis.add(it.toFloat().toInt()) } ?: yAxis.add(0)
                    }

                    setMiddleTitleText("导入底噪展示")
                    chartHelper.show(yAxis)
                    // A loaded file changes the export prefix, so re-exporting it names the file
                    // with the import label.
                    logPrefix = "导入"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showLong("底噪文件读取失败：$e")
            }
        }
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        chartHelper.setupChart(binding.lineChart)

        // Initialize check view lists
        binding.run {
            // Index i in both lists is marker M(i+1), which mStr and the listeners rely on.
            checkViewList.addAll(listOf(tvM1, tvM2, tvM3, tvM4, tvM5, tvM6))
            checkViewDataList.addAll(listOf(null, null, null, null, null, null))
        }

        lastCheckViewIndex = 0
        checkViewCount = 1
        chartHelper.showLabel(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the "RSSI" session key in case the view goes away before the first-noise reply
        // arrives.
        WirelessBleManager.instance.setSessionKey(null)
    }

    override fun onLeftMenuClick(): Boolean {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this)
    }

    override fun onParseData(parseResult: DataPacket) {
        super.onParseData(parseResult)
        // waitDataFrom says which request the incoming packet answers; after a gateway info or
        // noise reply it is set to -1, so later packets fall through.
        when (waitDataFrom) {
            DATA_FOR_GWINFO -> {
                waitDataFrom = -1
                waitingDlg.dismissDialog()

                // Decode the gateway info JSON, rejecting short or malformed payloads
                val check = WirelessGwInfo.CHECK
                // Payloads under 10 bytes are dropped. Otherwise the bytes are read as UTF-8,
                // CR/LF trimmed, checked with WirelessGwInfo.CHECK and parsed by Gson. Any failure
                // leaves gwInfo null, and the export stops without a message.
                val gwInfo: WirelessGwInfo? = parseResult.payload?.let { bytes ->
                    if (bytes.size >= 10) {
                        val json = BytesUtil.toText(bytes, Charsets.UTF_8).trim('\r', '\n')
                        if (check(json)) {
                            try {
                                GsonUtils.fromJson(json, WirelessGwInfo::class.java)
                            } catch (e: Exception) {
                                Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $json----end")
                                Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
                                e.printStackTrace()
                                null
                            }
                        } else {
                            Log.e("IotJsonUtil", " predicate fail: $json")
                            null
                        }
                    } else {
                        null
                    }
                }

                gwInfo?.let { info ->
                    val time = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd-HH-mm-ss"))
                    // The name joins NOISE, the prefix, netpsn and a yyyy-MM-dd-HH-mm-ss timestamp
                    // with dashes.
                    val fileName = "NOISE-${logPrefix}-${info.netpsn}-${time}.xlsx"
                    realFileName = fileName
                    // The name embeds netpsn, so the file is written only when it stays inside the
                    // debug directory and that directory can be created.
                    ShareFiles.Companion.getDebugFileDir().takeIf { FileUtils.createOrExistsDir(it) && isInsideDir("$it", fileName) }?.let { dir ->
                        // 保存到本地
                        val fulPath = "$dir/$realFileName"
                        val xAxisDatas = listOf("x", "y")

                        // Prepare data for Excel export
                        chartHelper.entries?.let { entries ->
                            val rows: ArrayList<List<String>> = ArrayList()
                            // Each chart point becomes one row: x as MHz with one decimal (index
                            // 10 gives "465.2") and y truncated to an integer (-95.7 gives -95).
                            entries.forEach { point ->
                                val x = String.format("%.1f", 463.2f + (point.x * 0.2f))
                                val y = point.y.toInt().toString()
                                rows.add(listOf(x, y))
                            }

                            // 分别对应 表名、表头、表格数据
                            if (!xlsxUtil.writeExcel(fulPath, "NOISE0", xAxisDatas, rows)) {
                                ToastUtils.showShort("导出失败")
                                return@let
                            }
                            val confirmDialog = MaterialDialog(requireContext())
                            // Shown only after a successful write; the share button passes the
                            // full path to ShareFiles.
                            confirmDialog.cancelable(false)
                            confirmDialog.message(null, "导出成功，文件位置：$fulPath", null)
                            confirmDialog.positiveButton(null, "分享") {
                                ShareFiles.Companion.shareFile(
                                    fulPath,
                                    requireContext()
                                )
                            }
                            confirmDialog.negativeButton(null, "取消", null)
                            confirmDialog.show()
                        }
                    }
                }
            }
            DATA_FOR_FIRST_NOISE -> {
                waitDataFrom = -1
                // Clears the session key set by requestFirstNoise's ACK before decoding.
                WirelessBleManager.instance.setSessionKey(null)
                waitingDlg.dismissDialog()

                parseResult.payload?.let { bytes ->
                    try {
                        val datas = CommonProto.WirelessRssi.parseFrom(bytes)
                        val rssiArray = ArrayList<Int>()
                        // Each rssi byte is read unsigned and shifted by 200: 105 gives -95 and
                        // 200 gives 0, so values range from -200 to 55. Parse errors are logged,
                        // and the chart stays hidden.
                        datas.rssi.forEach { value ->
                            rssiArray.add((value.toInt() and 0xFF) - 200)
                        }
                        chartHelper.show(rssiArray)
                    } catch (e: InvalidProtocolBufferException) {
                        BleLog.logger.logError("Protocol buffer parse error, ignoring packet", e)
                    } catch (e: Exception) {
                        BleLog.logger.logError("Unexpected error parsing data", e)
                    }
                }
            }
            DATA_FOR_REAL_TIME_NOISE -> {
                // Handled like the first-noise reply, without touching the session key.
                waitDataFrom = -1
                waitingDlg.dismissDialog()

                parseResult.payload?.let { bytes ->
                    try {
                        val datas = CommonProto.WirelessRssi.parseFrom(bytes)
                        val rssiArray = ArrayList<Int>()
                        datas.rssi.forEach { value ->
                            rssiArray.add((value.toInt() and 0xFF) - 200)
                        }
                        chartHelper.show(rssiArray)
                    } catch (e: InvalidProtocolBufferException) {
                        BleLog.logger.logError("Protocol buffer parse error, ignoring packet", e)
                    } catch (e: Exception) {
                        BleLog.logger.logError("Unexpected error parsing data", e)
                    }
                }
            }
        }
    }

    override fun onRightMenuClick() {
        MenuClickListener.Defaults.defaultRightMenuClick(this)
        // The real-time entry appears only when specIndex reaches THRESHOLD_TWO; the type numbers,
        // not list positions, decide the action below.
        val dataSource = ArrayList<TabItem>().also {
            it.add(TabItem("首次上电底噪", 1, null))
            if (WgVersionUtil.INSTANCE.specIndex >= WgVersionUtil.SpecTable.INSTANCE.getTHRESHOLD_TWO()
            ) {
                it.add(TabItem("实时底噪", 2, null))
            }
            it.add(TabItem("导出", 3, null))
            it.add(TabItem("导入", 4, null))
        }

        bottomSelectDlg.showWithDatas(dataSource) { _, tabItem ->
            when (tabItem.type) {
                1 -> {
                    logPrefix = "首次上电"
                    requestFirstNoise()
                }
                2 -> {
                    logPrefix = "实时"
                    requestRealTimeNoise()
                }
                3 -> {
                    // Export logic with null safety
                    if (chartHelper.entries != null) {
                        // gwInfo only sends the query; the file is written when its reply reaches
                        // onParseData.
                        gwInfo()
                    } else {
                        ToastUtils.showShort("暂无底噪数据")
                    }
                }
                4 -> {
                    // The chosen file comes back through the observeSelection callback set up in
                    // initListener.
                    WirelessNoiseFileListFragment.openFileList(requireContext())
                }
            }
        }
    }

    /**
     * Loads the first power-on curve by default.
     */
    override fun requestData() {
        // 默认请求首次上电底噪数据
        requestFirstNoise()
    }
}
