/*
 * Shows the device's history records for one alarm type, with a running total. The type comes from
 * the ALARM_TYPE argument. A first visit or a pull-to-refresh clears the list and queries with 1,
 * while reloadData queries with 2 without clearing. Results arrive as DeviceEvent on the main
 * thread through EventBus, only between onStart and onStop, and are appended to the adapter.
 * reloadOnResume records which kind of query was last sent, so onWaitComplete can repeat it.
 */
package com.peltarel.fire.jbf5009.workplace.search.history.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.peltarel.fire.common.listview.BaseGeneralRecyclerFragment
import com.peltarel.fire.common.listview.CommonDividerDecoration
import com.peltarel.fire.jbf5009.R
import core.app.shared.device.DeviceController
import core.app.shared.device.event.DeviceEvent
import core.app.shared.protocol.codec.device.history.content.HistoryAlarmContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoryListFragment2 : BaseGeneralRecyclerFragment<HistoryAlarmContent.AlarmRecord>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_history_list
    }

    /**
     * Stays -1 when no bundle is given, which makes resetHistory and requestHistory return without
     * querying.
     */
    var alarmType = -1
    /**
     * Set to true after a reset query and false after a follow-up query; onWaitComplete reads it
     * to choose which request to repeat.
     */
    private var reloadOnResume = true
    lateinit var tvTotalCnt: TextView


    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        if (bundle != null) {
            alarmType = bundle.getInt("ALARM_TYPE")
        }
    }

    final override fun onFirstVisible() {
        super.onFirstVisible()
        onPullRefresh()
        // The count shown here is what the adapter holds right away, because the queried records
        // only arrive later through onMessageEvent.
        updateTotalCount()
    }

    override fun initView() {
        super.initView()
        tvTotalCnt = mView.findViewById(R.id.tvTotalCnt)
        recyclerView.addItemDecoration(createDivider())
    }

    override fun createViewHolder(): (ViewGroup) -> BaseGeneralRecyclerViewHolder<HistoryAlarmContent.AlarmRecord> {
        return { view -> HistoryViewHolder(mLayoutInflater.inflate(R.layout.item_history_alarm,view,false))}
    }

    override fun reloadData(clear: Boolean) {
        super.reloadData(clear)
        requestHistory()
    }

    final override fun onPullRefresh() {
        super.onPullRefresh()

        resetHistory()
    }

    /**
     * When the base class signals that the wait has completed, the last kind of query is sent
     * again: either a full reset or a reload that does not clear.
     */
    override fun onWaitComplete() {
        super.onWaitComplete()
        if (reloadOnResume) {
            onPullRefresh()
        } else {
            reloadData(false)
        }
    }
    fun createDivider(): RecyclerView.ItemDecoration {
        val dec = CommonDividerDecoration(mContext, CommonDividerDecoration.defaultOrientation())
        val drawable = mContext?.let { ContextCompat.getDrawable(it, R.drawable.divider_line) }
        if (drawable != null) {
            dec.setDrawable(drawable)
        }
        return dec
    }

    fun requestHistory() {
        if (alarmType < 0) return
        showWaitDialog(true)
        this.reloadOnResume = false
        DeviceController.instance.queryHistory(alarmType, 2.toByte())
    }

    /**
     * Any DeviceEvent posted while registered is treated as this screen's result. Its records are
     * added, the wait and refresh indicators stop, and the total is recounted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceEvent) {
        dismissWait()

        onDataLoaded(event.records)

        stopRefreshing()
        updateTotalCount()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun resetHistory() {
        if (alarmType < 0) return
        showWaitDialog(true)
        // The adapter and counter are cleared before the query is sent, so the records in the
        // reply start a fresh list.
        adapter.reset()
        tvTotalCnt.setText("总数:0")
        this.reloadOnResume = true
        DeviceController.instance.queryHistory(alarmType, 1.toByte())
    }

    fun updateTotalCount() {
        adapter?.run {
            val count = getDataCount()
            tvTotalCnt.setText("总数:${count}")
        }

    }

    inner class HistoryViewHolder(view: View) : BaseGeneralRecyclerViewHolder<HistoryAlarmContent.AlarmRecord>(view) {

        val typeView = itemView.findViewById<TextView>(R.id.tvChileType)
        val addrView = itemView.findViewById<TextView>(R.id.tvAddr)
        val devTypeView = itemView.findViewById<TextView>(R.id.tvDevType)
        val timeView = itemView.findViewById<TextView>(R.id.tvTime)
        val remarkView = itemView.findViewById<TextView>(R.id.tvRemark)

        override fun bind(t: HistoryAlarmContent.AlarmRecord) {
            remarkView.text = t.remark
            typeView.text = t.childType
            addrView.text = t.addr
            devTypeView.text = t.devType
            // time is stored as sec-min-hour-day-month-year, shown in reverse order
            val time = t.time?.split('-') ?: return Unit.apply { timeView.text = "" }
            // Example: "05-30-14-21-03-24" becomes "24-03-21 14:30:05". The string needs at least
            // six dash-separated fields.
            val timeStr = "${time[5]}-${time[4]}-${time[3]} ${time[2]}:${time[1]}:${time[0]}"
            timeView.text = timeStr
        }
    }
}
