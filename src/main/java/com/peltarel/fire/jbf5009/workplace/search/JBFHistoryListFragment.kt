/*
 * Pages through the device's alarm history for one alarm type by sending commands and filling the
 * list from replies delivered on ObservableBus. launch puts the type into the bundle, and
 * initBundle reads it back; a missing type leaves -1, and both request paths then return without
 * sending anything. A refresh sends MOVE_TOP and a load-more sends MOVE_NEXT, and each first shows
 * the waiting dialog. The "Event_History" observer dismisses the dialog, appends the records,
 * recomputes the total and cancels TimeoutTimer. "Event_Timeout" only dismisses the dialog and
 * shows a toast. Records arrive asynchronously, so the list grows only when an event fires.
 */
package com.peltarel.fire.jbf5009.workplace.search

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.alarm.model.HistoryHolder
import app.alarm.model.Placeholder
import app.base.BaseSampleActivity
import app.params.ActivityParams
import app.core.CommandSender
import app.core.LayoutIds
import app.core.StringRes
import app.core.TimeoutTimer
import app.device.protocol.parse.ProtocolParser.AlarmItem
import app.livedata.share.ObservableBus
import app.share.progress.ProgressDialogHelper
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import d.j.a.e.h0.sharedialog.ShareDialog
import d.j.a.e.h0.sharedialog.ShareDialogManager
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.jbf5009.databinding.JbfFragmentHistoryListBinding
import com.peltarel.fire.jbf5009.databinding.JbfItemHistoryAlarmBinding
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment

class JBFHistoryListFragment :
    BaseGeneralRecyclerFragment<JbfFragmentHistoryListBinding, CommonViewModel, AlarmItem>() {

    /**
     * Overrides the base fragment's page size with 10.
     */
    override var mMaxPageSize: Int = 10

    companion object {
        private const val TAG = "JBFHistoryListFragment"
        private const val ALARM_TYPE = "BUNDLE_KEY0"
        /**
         * Second argument to sendParam: MOVE_TOP goes with a refresh and MOVE_NEXT with loading
         * the next page.
         */
        const val MOVE_TOP: Byte = 0x01
        const val MOVE_NEXT: Byte = 0x02

        /**
         * JBFHistoryTypeFragment passes its item type here, for example 2 for fire alarms, and it
         * becomes alarmType.
         */
        fun launch(cxt: Context, type: Int) {
            val bundle = Bundle()
            bundle.putInt(ALARM_TYPE, type)
            val params =
                ActivityParams(
                    JBFHistoryListFragment::class.java,
                    null,
                    "历史列表",
                    null,
                    true
                )
            val intent = BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, params, bundle)
            cxt.startActivity(intent)

        }
    }

    /**
     * Stays -1 when the bundle has no type, which blocks every request.
     */
    private var alarmType = -1

    override fun getAdapter(): BaseRecyclerAdapter<AlarmItem> = HistoryListAdapter()

    override fun initBundle(bundle: Bundle) {
        super.initBundle(bundle)
        alarmType = bundle.getInt(ALARM_TYPE, -1)
    }

    /**
     * Built through ShareDialogManager on the first access and reused afterwards; it needs an
     * attached fragment because it calls requireContext.
     */
    val waitingDlg: ShareDialog by lazy {
        ShareDialogManager.INSTANCE.showDialog(requireContext(), StringRes.waiting)
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        onRefreshing()
        // Shows the adapter size at this moment; the real count follows once Event_History
        // arrives.
        updateTotalCnt()
    }

    override fun initListener() {
        super.initListener()
        // Both observers are bound to this fragment's lifecycle.
        ObservableBus.getInstance().getObservable("Event_Timeout", Placeholder::class.java)
            .observe(
                this,
                { _ ->
                    waitingDlg.dismiss()
                    ToastUtils.showShort("请求已超时")
                }
            )
        ObservableBus.getInstance().getObservable("Event_History", HistoryHolder::class.java)
            .observe(
                this,
                { holder ->
                    waitingDlg.dismiss()
                    val history = holder.history
                    // Records are appended, and the total is then taken from the adapter size, so
                    // it counts every row shown so far.
                    appendRequestData(history)
                    updateTotalCnt()
                    // The timer is cancelled only on a history reply; the timeout path leaves it
                    // alone.
                    TimeoutTimer.INSTANCE.cancel()
                }
            )

    }

    override fun requestData(isRefresh: Boolean) {
        super.requestData(isRefresh)
        if (isRefresh) {
            refreshHistory()
        } else {
            nextHistory()
        }
    }

    private fun nextHistory() {
        if (alarmType < 0) {
            return
        }
        ProgressDialogHelper.showDialog(waitingDlg)
        CommandSender.INSTANCE.sendParam(alarmType,MOVE_NEXT)


    }

    private fun refreshHistory() {
        if (alarmType < 0) {
            return
        }
        ProgressDialogHelper.showDialog(waitingDlg)
        // The count is reset to 0 before the device answers the top request.
        binding.tvTotalCnt.text = "总数:0"
        CommandSender.INSTANCE.sendParam(alarmType,MOVE_TOP)
    }

    inner class HistoryListAdapter :
        LayoutIdBindingAdapter<JbfItemHistoryAlarmBinding, AlarmItem>(
            requireContext(),
            BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
        ) {

        override fun getLayoutId(viewType: Int): Int? = LayoutIds.jbf_item_history_alarm

        override fun onBindItemData(
            binding: JbfItemHistoryAlarmBinding,
            item: AlarmItem,
            holder: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, holder)
            binding.tvRemark.text = item.description
            binding.tvChileType.text = item.codeName
            binding.tvAddr.text = item.describeLocation()
            binding.tvDevType.text = item.deviceTypeName
            // the label holds the time fields in reverse order, separated by '-'
            val time = item.label?.split('-')?.let {
                "${it[5]}-${it[4]}-${it[3]} ${it[2]}:${it[1]}:${it[0]}"
            } ?: ""
            // For example, the label "45-30-14-09-03-24" becomes "24-03-09 14:30:45". A null label
            // gives an empty string. A label with fewer than six parts throws an
            // IndexOutOfBoundsException.
            binding.tvTime.text = time
        }

    }

    private fun updateTotalCnt() {
        // Counts the rows currently in the adapter, not a total reported by the device.
        val total = getAdapterSize()
        binding.tvTotalCnt.text = "总数:$total"
    }
}
