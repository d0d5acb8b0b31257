/*
 * Shows history records read over BLE from a wireless device as a paged list, and exports the
 * loaded records to an .xls file. Each page request goes through queryHistory, which sends a query
 * offset by receivedCount. Lines then come back one by one through onResponse and are handed to
 * the list when a full page arrives or when the scheduled TaskRunner block runs first. The loading
 * flag and the TaskRunner are shared by both paths, and refreshWithNewParameters resets the
 * counters so a new filter starts from offset zero. Each stored line is parsed on demand by
 * parseHistoryBean, both for binding rows and for export.
 */
package com.open.jack.wireless_model.home.functions.history

import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.TaskRunner
import com.peltarel.fire.common.action.NoteListActions
import com.peltarel.fire.common.base.simple.SimpleBackActivity
import com.peltarel.fire.common.base.simple.SimpleInst
import com.peltarel.fire.common.base.vm.CommonViewModel
import com.peltarel.fire.common.ble.request.callback.Listener
import com.peltarel.fire.common.widget.loading.WaitingDialogHelper2
import com.open.jack.codec.ByteSink
import com.open.jack.commonlibrary.ext.textOrNull
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment
import com.open.jack.commonlibrary.recycler.adapter.BaseDataBindingRecyclerAdapter
import com.open.jack.commonlibrary.recycler.adapter.BaseGeneralRecyclerAdapter
import com.open.jack.export.excel.ExcelWriter
import com.open.jack.wireless_model.R
import com.open.jack.wireless_model.bean.gson.WirelessHistoryBean
import com.open.jack.wireless_model.ble.WirelessBleManager
import com.open.jack.wireless_model.ble.response.Response
import com.open.jack.wireless_model.cmd.WirelessCmds
import com.open.jack.wireless_model.databinding.WirelessFragmentHistoryListBinding
import com.open.jack.wireless_model.databinding.WirelessRecyclerItemHistoryBinding
import com.open.jack.wireless_model.home.functions.WirelessDisplayTextFragment
import com.open.jack.wireless_model.utils.ShareUtils
import com.open.jack.wireless_model.utils.timepicker.TimePickerDialog
import d.a.a.d_2
import d.d.a.d.f0
import d.d.a.d.j
import d.d.a.d.k
import d.d.a.d.s

class WirelessHistoryFragment :
    BaseGeneralRecyclerFragment<WirelessFragmentHistoryListBinding, CommonViewModel, String>(),
    WirelessBleManager.ResponseListener, NoteListActions {

    /**
     * Set while an export runs; every exit path of exportHistory and the write callback clear it,
     * so a new export can start only after the previous one ends.
     */
    var exporting: Boolean = false

    companion object {
        /**
         * Opens this fragment inside SimpleBackActivity with the history title and icon.
         */
        fun launch(cxt: Context) {
            SimpleBackActivity.launch(
                cxt,
                SimpleInst(
                    R.string.wireless_history,
                    WirelessHistoryFragment::class.java, R.mipmap.wireless_ic_history
                )
            )
        }
    }

    /**
     * loading blocks overlapping queries; startTime is the lower time bound sent with each query,
     * and 0 goes with the refresh label that selects all times.
     */
    var loading: Boolean = false
    var startTime: Long = 0

    override fun requestData(visible: Boolean) {
        super.requestData(visible)
        queryHistory()
    }


    /**
     * Pages start at index 0 with 10 lines each; the page size also decides when onResponse treats
     * a page as complete.
     */
    override fun initData() {
        super.initData()
        setFirstPageIndex(0)
        setCurrentPageIndex(0)
        startTime = 0
        setPageSize(10)
        refreshWithNewParameters()
    }

    override fun initListener() {
        super.initListener()
        with(getBinding()) {
            // Clearing startTime and resetting the label drops the time filter before reloading
            // from offset 0.
            btnRefresh.setOnClickListener {
                startTime = 0
                tvSelectedTime.text = "选择时间（默认所有）"
                refreshWithNewParameters()
            }
            tvSelectedTime.setOnClickListener {
                exporter.show()
            }
        }
    }

    /**
     * receivedCount is the running total of lines across pages and is the offset of the next
     * query; pageCount counts only the current page. With page size 10, after two full pages
     * receivedCount is 20 and the third query asks from 20.
     */
    var receivedCount = 0
    var pageCount = 0
    private fun queryHistory() {
        if (loading) {
            ToastUtils.x("正在加载中，请稍后...")
            return
        }
        // Set before the send; it is cleared by a full page in onResponse, by the scheduled block,
        // or by a timeout.
        loading = true
        waitingDialog.showDialog(requireContext())
        // Fallback for a short page: if fewer than getPageSize() lines arrive, say 7 of 10,
        // onResponse never reaches the limit, so this block clears loading and appends the 7 lines
        // held. onResponse cancels it when a page fills.
        taskRunner.schedule {
            loading = false
            appendRequestData(historyLines)
        }
        // Cleared after scheduling but before sending, so the list holds only lines of this page.
        historyLines.clear()
        pageCount = 0
        // An empty keyword field sends the fixed value 00000000 instead.
        val keyword = getBinding().laySearchFilter.etKeyword.textOrNull() ?: "00000000"
        val data = WirelessCmds.buildHistoryQuery(receivedCount, getPageSize(), startTime, keyword)
        WirelessBleManager.getInstance().sendToDevice(
            4,
            data,
            object : Listener<Response>() {
                override fun onSuccess(res: Response) {
                    super.onSuccess(res)
                    waitingDialog.hideDialog()
                    // The response listener is dropped once the device reports the query finished.
                    if (res.isFinished()) {
                        WirelessBleManager.getInstance().removeResponseListener(this@WirelessHistoryFragment)
                    }
                }

                override fun onTimeout() {
                    super.onTimeout()
                    // The query is over, so the retry below is let through the loading guard.
                    loading = false
                    waitingDialog.hideDialog()
                    if (!isAdded) return
                    // The lambda with the retry label runs queryHistory again; the cancel lambda
                    // closes the host activity.
                    d_2(requireContext()).apply {
                        o(null, "请求超时")
                        u(null, "重新请求") {
                            queryHistory()
                        }
                        q(null, "取消") {
                            requireActivity().finish()
                        }
                    }.show()
                }
            })
    }

    /**
     * Called by refreshWithNewParameters before the base refresh, so the next query starts at
     * offset 0 with empty buffers.
     */
    fun resetQueryState() {
        receivedCount = 0
        pageCount = 0
        historyLines.clear()
    }

    private fun exportHistory() {
        if (exporting) return
        exporting = true
        val selectData: ArrayList<String> = getAllData()
        if (selectData.size <= 0) {
            ToastUtils.u("历史记录为空")
            exporting = false
            return
        }
        // The timestamped name makes each export write a new file under the history folder.
        val fileName =
            "history-" + f0.g(
                f0.h("yyyy-MM-dd-HH-mm-ss")
            ) + ".xls"
        val matchPath: String = s.c() + "/history/" + fileName
        // Writing goes on only when j.d(matchPath) returns true; otherwise the flag is cleared
        // with no message.
        if (j.d(matchPath)) {
            val columnTitle: Array<String> = columnTitles

            ExcelWriter.initExcel(matchPath, "历史消息", columnTitle)
            val data = ArrayList<ArrayList<Any>>()
            // Lines that fail the predicate or the parse are skipped, so the sheet may hold fewer
            // rows than the list.
            selectData.forEach { msg ->
                val result = parseHistoryBean(msg)
                if (result.first == 0) {
                    result.second?.let {
                        // Cells follow the columnTitles order: identifier, message hex, frame
                        // count, RSSI, SNR, time text, status data.
                        data.add(arrayListOf<Any>().apply {
                            add(it.psn)
                            add(it.msgHexStr())
                            add(it.fcnt.toString())
                            add(it.rssi.toString())
                            add(it.snr.toString())
                            add(it.getTimeStr())
                            add(it.data)
                        })
                    }
                }
            }
            if (data.size > 0) {
                // writeRows reports through a callback; exporting stays set until it fires and is
                // cleared there before the result code is compared with
                // ExcelWriter.getSuccessCode().
                ExcelWriter.writeRows(data, matchPath) {
                    exporting = false
                    if (ExcelWriter.getSuccessCode() == it) {
                        d_2(requireContext()).apply {
                            o(null, "导出成功，文件位置：$matchPath")
                            u(null, "分享") { ShareUtils.shareFile(matchPath, requireContext()) }
                            q(null, "取消")
                        }.show()
                    } else {
                        ToastUtils.x("导出失败")
                    }
                }
            } else {
                exporting = false
                ToastUtils.x("导出数量为0")
            }
        } else {
            exporting = false
        }
    }

    /**
     * Asks for confirmation first; the flag check keeps a second dialog from opening during an
     * export.
     */
    override fun onRightMenuClick() {
        if (exporting) return
        d_2(requireContext()).apply {
            o(null, "导出已加载的记录？")
            u(null, "是") {
                exportHistory()
            }
            q(null, "否") {}
        }.show()
    }

    /**
     * Resets the offset and buffers before delegating, so the refreshed list is not offset by
     * lines of the previous filter.
     */
    override fun refreshWithNewParameters() {
        resetQueryState()
        super.refreshWithNewParameters()
    }

    override fun createAdapter(): BaseGeneralRecyclerAdapter<out ViewDataBinding, String> =
        HistoryAdapter()

    /**
     * Cancelling the pending block and unregistering keep late responses from touching a destroyed
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        taskRunner.cancel()
        WirelessBleManager.getInstance().unregisterListener(this)
    }

    val historyLines = arrayListOf<String>()
    private val waitingDialog: WaitingDialogHelper2 = WaitingDialogHelper2()

    val taskRunner: TaskRunner = TaskRunner()

    /**
     * Each successful response carries one line as bytes in its first data element, and CR/LF is
     * trimmed before storing. When pageCount reaches getPageSize(), say the 10th line of a 10-line
     * page, the page is appended at once and the fallback block is cancelled so it does not append
     * the same lines again.
     */
    override fun onResponse(res: Response) {
        if (res.isSuccess()) {
            val ret = res.getData()
            if (ret?.isNotEmpty() == true) {
                val str = ByteSink.bytesToString(ret[0] as ByteArray).trim('\r', '\n')
                receivedCount++
                pageCount++
                historyLines.add(str)
                if (pageCount >= getPageSize()) {
                    loading = false
                    taskRunner.cancel()
                    appendRequestData(historyLines)
                }
            }
        }
    }

    /**
     * Parses a history line; first is 0 when parsed, 1 on a parse error, 2 when the line does not match.
     */
    private fun parseHistoryBean(json: String): Pair<Int, WirelessHistoryBean?> {
        // The predicate is checked before parsing, so only lines it accepts can reach the
        // exception path.
        var result: Pair<Int, WirelessHistoryBean?> = Pair(2, null)
        if (WirelessHistoryBean.predicate(json)) {
            result = try {
                Pair(0, k.c(json, WirelessHistoryBean::class.java))
            } catch (e: Exception) {
                Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $json----end")
                Log.d("BleManager", "getJsonBean ex: " + e.localizedMessage)
                e.printStackTrace()
                Pair(1, null)
            }
        }
        return result
    }

    /**
     * Rows bind the raw line in the footer mode of the base adapter and parse it again on each
     * bind.
     */
    inner class HistoryAdapter :
        BaseGeneralRecyclerAdapter<WirelessRecyclerItemHistoryBinding, String>(
            requireActivity(), BaseDataBindingRecyclerAdapter.AdapterMode.MODE_WITH_FOOTER
        ) {
        /**
         * Green marks a record with no alarm, yellow any other parsed record.
         */
        val normalColor: Int = Color.parseColor("#00FF00")
        val alarmColor: Int = Color.parseColor("#FFFFEB3B")
        override fun bindItem(
            binding: WirelessRecyclerItemHistoryBinding,
            item: String,
            holder: RecyclerView.ViewHolder?
        ) {
            super.bindItem(binding, item, holder)
            val result = parseHistoryBean(item)
            // A line that does not parse clears the bound bean and status colour.
            if (result.first != 0) {
                binding.bean = null
                binding.tvStat.setBackgroundColor(Color.TRANSPARENT)
            }
            if (result.first == 0) {
                binding.bean = result.second
                result.second?.let {
                    // The colour is set on every parsed bind because recycled views keep the last
                    // colour they had.
                    if (it.noAlarm()) {
                        binding.tvStat.setBackgroundColor(normalColor)
                    } else {
                        binding.tvStat.setBackgroundColor(alarmColor)
                    }
                }
            }
        }

        override fun getLayoutIdForViewType(viewType: Int): Int = R.layout.wireless_recycler_item_history
        /**
         * Tapping a row opens the raw line, not the parsed bean, in WirelessDisplayTextFragment.
         */
        override fun onItemClick(item: String, position: Int, binding: WirelessRecyclerItemHistoryBinding) {
            super.onItemClick(item, position, binding)
            WirelessDisplayTextFragment.start(requireActivity(), item)
        }
    }

    private val columnTitles: Array<String> =
        arrayOf("设备标识", "消息", "包序号", "RSSI", "SNR", "时间", "状态码")

    /**
     * Created on first tap; picking a time sets the label and startTime and reloads from offset 0.
     */
    private val exporter: TimePickerDialog by lazy {
        TimePickerDialog(requireContext(), true) { result ->
            getBinding().tvSelectedTime.text = result.showText
            this@WirelessHistoryFragment.startTime = result.startTime
            refreshWithNewParameters()
        }
    }
}
