/*
 * Lists the alarms of one AlarmType and keeps the list current from live records. The type arrives
 * in the arguments bundle, written by newInstance and read back in initBundle. initDataAfterWidget
 * then loads HomeFragment's stored list for that type. initListener subscribes to ObservableBus
 * under the type's string key: a record that clears an alarm already shown removes that row, and
 * any other record is inserted at the top. If no type is set, the fragment loads no rows and
 * subscribes to nothing.
 */
package com.peltarel.fire.jbf5009.home

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.core.LayoutIds
import app.alarm.model.AlarmRecord
import app.device.protocol.parse.ProtocolParser
import app.livedata.share.ChangeListener
import app.livedata.share.ObservableBus
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import com.peltarel.fire.jbf5009.databinding.Jbf5009FragmentAlarmListBinding
import com.peltarel.fire.jbf5009.databinding.RecyclerItemAlarmBinding
import com.peltarel.fire.jbf5009.model.AlarmType
import com.peltarel.fire.jbf5009.model.JBFAlarmBean
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment

class AlarmListFragment :
    BaseGeneralRecyclerFragment<Jbf5009FragmentAlarmListBinding, CommonViewModel, JBFAlarmBean>() {
    var mAlarmType: AlarmType? = null
    override var reuseViewEveryTime: Boolean = true

    // Removes the listed alarm cleared by this bean; returns whether the bean itself should be appended.
    private fun checkResume(bean: JBFAlarmBean, list: MutableList<JBFAlarmBean>): Boolean {
        // Non-resume, non-special beans skip both branches and are always appended.
        var append = true
        if (!bean.checkSpecial()) {
            // A resume bean that matches no listed alarm keeps append true, so it is shown as its
            // own row.
            if (bean.isResume()) {
                val stateBits = ProtocolParser.StatusRecord.toStatusBits(bean.alarmState, true)
                var removed = false
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val alarm = iterator.next()
                    if (alarm.isResumeTarget(bean, stateBits)) {
                        // The loop breaks right after list.remove, so the iterator is never
                        // advanced after the list has changed, and only the first match is
                        // removed.
                        list.remove(alarm)
                        removed = true
                        break
                    }
                }
                // Example: list [A], and resume bean R has isResumeTarget true for A: A is
                // removed, append becomes false, and R is not added.
                append = !removed
            }
        } else {
            // Special beans build their status bits with false instead of true. This branch never
            // changes append, so a special bean is always appended even after it removes a match.
            val stateBits = ProtocolParser.StatusRecord.toStatusBits(bean.alarmState, false)
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val alarm = iterator.next()
                if (alarm.isResumeTarget(bean, stateBits)) {
                    list.remove(alarm)
                    // The caller only calls notifyAdapterDataSetChanged when nothing is appended,
                    // so this branch reports its own removal.
                    notifyAdapterDataSetChanged()
                    break
                }
            }
        }
        return append
    }

    private fun updateTotalCnt() {
        // Shows the adapter's current item count. It is called after the initial load and after
        // every bus record.
        binding.tvTotalCnt.text = "总数:${getAdapterSize()}"
    }

    override fun getAdapter(): BaseRecyclerAdapter<JBFAlarmBean> {
        return AlarmAdapter()
    }

    override fun initBundle(bundle: Bundle) {
        super.initBundle(bundle)
        // The key must match the one in newInstance. A missing or absent value leaves mAlarmType
        // null, which disables both loading and listening.
        mAlarmType = bundle.getSerializable("BUNDLE_KEY0") as AlarmType?
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        val alarmtype = mAlarmType
            if (alarmtype != null) {
                // A type matching none of the four constants loads no initial rows, but the total
                // count is still shown.
                when (alarmtype.type) {
                    JBFAlarmBean.TYPE_FIRE -> appendRequestData(HomeFragment.fireList)
                    JBFAlarmBean.TYPE_FAULT -> appendRequestData(HomeFragment.faultList)
                    JBFAlarmBean.TYPE_SHIELD -> appendRequestData(HomeFragment.shieldList)
                    JBFAlarmBean.TYPE_OTHER -> appendRequestData(HomeFragment.otherList)
                }
            }
        updateTotalCnt()
    }

    override fun initListener() {
        super.initListener()
        val alarmtype = mAlarmType
            if (alarmtype != null) {
                // The observer is bound to this fragment's lifecycle owner, and the bus key is the
                // numeric type as a string.
                ObservableBus.getInstance().getObservable<AlarmRecord>(alarmtype.type.toString(), AlarmRecord::class.java).observe(this, ChangeListener<AlarmRecord> { alarmRecord ->
                    val alarmType = alarmRecord.alarmType
                    val alarmType2 = mAlarmType
                    // Records whose alarmType differs from this fragment's type are ignored, but
                    // the count below is still refreshed.
                    if (alarmType2 != null && alarmType == alarmType2.type) {
                        val list = getAdapterItems()
                        if (list != null) {
                            val alarmBean = alarmRecord.alarmBean
                            val shouldAppend = checkResume(alarmBean, list)
                            if (shouldAppend) {
                                // Index 0 puts the newest alarm at the top of the list.
                                appendItemData(0, alarmBean)
                            } else {
                                notifyAdapterDataSetChanged()
                            }
                        }
                    }
                    updateTotalCnt()
                })
            }
    }

    /**
     * requireContext runs when the adapter is constructed, so getAdapter must only be called while
     * the fragment is attached.
     */
    inner class AlarmAdapter() : LayoutIdBindingAdapter<RecyclerItemAlarmBinding, JBFAlarmBean>(
        requireContext(),
        BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
    ) {
        override fun getLayoutId(viewType: Int): Int? {
            return LayoutIds.recyclerItemAlarm
        }
        override fun onBindItemData(
            binding: RecyclerItemAlarmBinding,
            item: JBFAlarmBean,
            holder: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, holder)
            binding.bean = item
        }
    }

    companion object {
        private const val TAG = "AlarmListFragment"
        /**
         * Stores the type under "BUNDLE_KEY0", the same key that initBundle reads.
         */
        fun newInstance(data: AlarmType): AlarmListFragment {
            val fragment = AlarmListFragment()
            val bundle = Bundle()
            bundle.putSerializable("BUNDLE_KEY0", data)
            fragment.arguments = bundle
            return fragment
        }
    }
}
