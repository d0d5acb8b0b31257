/*
 * Lists the alarms of one category and keeps that list current. newInstance stores an AlarmData
 * under "data", initArguments reads it back, and initWidget builds the adapter, fills it from the
 * HomeFragment list chosen by the data's type and shows the count. While the fragment exists it
 * stays registered on the default EventBus, and each AlarmEvent of the same type is merged into
 * the adapter's items through removeAlarm before the count is shown again.
 */
package com.peltarel.fire.jbf5009.home.alarmlist

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.peltarel.fire.base.fragment.BaseMvvmFragment
import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.common.listview.CommonDividerDecoration
import com.peltarel.fire.common.listview.base.BaseRecyclerMvvmAdapter
import com.peltarel.fire.jbf5009.databinding.FragmentAlarmListBinding
import com.peltarel.fire.jbf5009.databinding.ItemAlarmListBinding
import com.peltarel.fire.jbf5009.home.HomeFragment

import com.peltarel.fire.common.widget.item.BaseViewHolder
import com.peltarel.fire.common.widget.item.BindingViewHolder
import com.peltarel.fire.jbf5009.DrawableRes2
import com.peltarel.fire.jbf5009.LayoutRes2
import com.peltarel.fire.jbf5009.bean.AlarmData
import com.peltarel.fire.jbf5009.event.AlarmEvent
import com.peltarel.fire.jbf5009.model.item.AlarmItem
import com.peltarel.fire.record.ui.alarm.history.content.HistoryAlarmContent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 显示报警信息列表Fragment
 */
class AlarmListFragment : BaseMvvmFragment<FragmentAlarmListBinding, Base_ViewModel<Any, *>>() {

    private var adapter: BaseRecyclerMvvmAdapter<AlarmItem>? = null
    private var alarmData: AlarmData? = null

    override fun getLayoutId(): Int = LayoutRes2.fragment_alarm_list

    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        // A missing bundle or a value that is not AlarmData leaves alarmData null, which selects
        // no list and matches no event.
        alarmData = bundle?.getSerializable("data") as? AlarmData
    }

    override fun initWidget() {
        super.initWidget()

        adapter = object : BaseRecyclerMvvmAdapter<AlarmItem>(hostContext, BaseRecyclerMvvmAdapter.Mode.MODE_WITH_NEITHER) {
            override fun createItemView(group: ViewGroup?): BaseViewHolder<AlarmItem> {
                val viewHolder = AlarmItemHolder(mContext)
                viewHolder.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                return viewHolder
            }
        }

        viewDataBinding.recyclerView?.apply {
            layoutManager = LinearLayoutManager(hostContext)
            adapter = this@AlarmListFragment.adapter
            addItemDecoration(createDividerDecoration())
        }

        // 处理不同类型的报警
        when (alarmData?.getType()) {
            // Only types 1, 2, 3 and 7 load items; any other type, or a null alarmData, leaves the
            // list unfilled.
            1 -> adapter?.addItems(HomeFragment.waterPressAlarms())
            2 -> adapter?.addItems(HomeFragment.positionAlarms())
            3 -> adapter?.addItems(HomeFragment.tankAlarms())
            7 -> adapter?.addItems(HomeFragment.smokeAlarms())
        }

        updateTotalCount()
    }

    fun createDividerDecoration(): RecyclerView.ItemDecoration {
        return CommonDividerDecoration(
            hostContext,
            CommonDividerDecoration.defaultOrientation()
        ).apply {
            // Without a host context or the list_divider drawable, no drawable is set on the
            // decoration.
            hostContext?.let { context ->
                ContextCompat.getDrawable(context, DrawableRes2.list_divider)?.let { drawable ->
                    setDrawable(drawable)
                }
            }
        }
    }

    class AlarmItemHolder(cxt: Context) : BindingViewHolder<ItemAlarmListBinding, AlarmItem>(cxt) {
        override fun getViewLayoutId(): Int = LayoutRes2.item_alarm_list

        override fun onBind(view: View?, item: AlarmItem?) {
            super.onBind(view, item)
        }

        override fun setDataToView(item: AlarmItem?) {
            // Hands the item to the row layout's viewModel variable so the layout's bindings read
            // from it.
            getDataBinding().viewModel = item
        }
    }


    /**
     * Returns whether the caller should put item at the top. A fire alarm returns true after
     * dropping the first entry that matches it, so a repeated fire moves to the top. A fault
     * removes its matching entry and returns false if one existed, so a repeated fault clears it,
     * and true if none existed. Anything else returns true.
     */
    fun removeAlarm(item: AlarmItem, alarmItems: MutableList<AlarmItem>): Boolean {
        return if (item.isFire()) { //火警
            val bested = HistoryAlarmContent.Type.codeOf(item.getCode(), false)
            for (alarmItem in alarmItems) {
                if (alarmItem.matches(item, bested)) {
                    alarmItems.remove(alarmItem)
                    // Breaking right after remove stops the loop before it steps on over the
                    // changed list.
                    break
                }
            }
            true
        } else { //故障
            if (item.isFault()) {
                val bested =
                    HistoryAlarmContent.Type.codeOf(item.getCode(), true)
                var contains = false
                for (alarmItem in alarmItems) {
                    if (alarmItem.matches(item, bested)) {
                        alarmItems.remove(alarmItem)
                        contains = true
                        break
                    }
                }
                !contains
            } else
                true
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateTotalCount() {
        // A null adapter leaves the old text as it is; otherwise, for example, 12 rows show 总数:12.
        val total = adapter?.itemCount
        if (total != null) {
            viewDataBinding.tvTotalCnt.text = "总数:$total"
        }
    }

    companion object {
        fun newInstance(data: AlarmData): AlarmListFragment {
            return AlarmListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("data", data)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so events reach this fragment only between these
        // two calls, on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AlarmEvent) {
        val event_int = event.getType()

        if (alarmData != null && event_int == alarmData?.getType()) {
            adapter?.items?.run {
                // 如果存在报警，先将该报警删除
                if (removeAlarm(event.getItem(), this))
                    // true puts the event's item at position 0; false means it was only removed,
                    // so the whole list is redrawn.
                    adapter?.insertItem(0, event.getItem())
                else
                    adapter?.notifyDataSetChanged()
            }
        }
        // Runs for every event, including those of other types, which change no items.
        updateTotalCount()
    }
}
