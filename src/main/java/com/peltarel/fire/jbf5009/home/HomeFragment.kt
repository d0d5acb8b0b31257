package com.peltarel.fire.jbf5009.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.alarm.model.AlarmHolder
import app.alarm.model.AlarmInfoHolder
import app.alarm.model.AlarmRecord
import app.device.protocol.parse.ProtocolParser
import app.firealarm.protocol.FaultCodeTable
import app.livedata.share.ChangeListener
import app.livedata.share.ObservableBus
import com.google.android.material.tabs.TabLayoutMediator
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.peltarel.fire.jbf5009.databinding.FragmentJbf5009HomeBinding
import com.peltarel.fire.jbf5009.databinding.LayTabItemBinding
import com.peltarel.fire.jbf5009.model.AlarmType
import com.peltarel.fire.jbf5009.model.JBFAlarmBean

/**
 * The Home tab: the panel's alarms in four tabs (fire, fault, shield, other), each an
 * AlarmListFragment of its type, each tab showing its count. The lists live in the companion, so
 * they outlive the pages and logout clears them. Every part status (MessageHandler's
 * "Event_ALARM") and system status ("Event_Sys_ALARM") becomes a JBFAlarmBean that is kept here
 * and posted as an AlarmRecord under its type ("1", "2", "3", "7"), where its tab listens.
 */
class HomeFragment : BaseFragment<FragmentJbf5009HomeBinding, CommonViewModel>() {

    private val tabs = listOf(
        AlarmType("火警", JBFAlarmBean.TYPE_FIRE, "fire"),
        AlarmType("故障", JBFAlarmBean.TYPE_FAULT, "fault"),
        AlarmType("屏蔽", JBFAlarmBean.TYPE_SHIELD, "shield"),
        AlarmType("其他", JBFAlarmBean.TYPE_OTHER, "other")
    )
    private val tabViews = arrayOfNulls<LayTabItemBinding>(tabs.size)

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        binding.layToolbar.tvTitle.text = "首页"
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment =
                AlarmListFragment.newInstance(tabs[position])
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            val item = LayTabItemBinding.inflate(layoutInflater)
            item.tvTitle.text = tabs[position].name
            tabViews[position] = item
            tab.customView = item.root
            showCount(position)
        }.attach()
    }

    override fun initListener() {
        super.initListener()
        val bus = ObservableBus.getInstance()
        bus.getObservable("Event_ALARM", Any::class.java).observe(this, ChangeListener { event ->
            onAlarm(beanOf((event as AlarmHolder).alarm))
        })
        bus.getObservable("Event_Sys_ALARM", Any::class.java).observe(this, ChangeListener { event ->
            onAlarm(beanOf((event as AlarmInfoHolder).alarmInfo))
        })
    }

    private fun onAlarm(bean: JBFAlarmBean) {
        keep(bean)
        ObservableBus.getInstance().getObservable(bean.alarmType.toString(), AlarmRecord::class.java)
            .post(AlarmRecord(bean.alarmType, bean))
        showCount(tabs.indexOfFirst { it.type == bean.alarmType })
    }

    private fun showCount(position: Int) {
        tabViews[position]?.tvNum?.text = listOfType(tabs[position].type).size.toString()
    }

    companion object AlarmListStore {
        val fireList: MutableList<JBFAlarmBean> = ArrayList()
        val faultList: MutableList<JBFAlarmBean> = ArrayList()
        val shieldList: MutableList<JBFAlarmBean> = ArrayList()
        val otherList: MutableList<JBFAlarmBean> = ArrayList()

        fun listOfType(type: Int): MutableList<JBFAlarmBean> = when (type) {
            JBFAlarmBean.TYPE_FIRE -> fireList
            JBFAlarmBean.TYPE_FAULT -> faultList
            JBFAlarmBean.TYPE_SHIELD -> shieldList
            else -> otherList
        }

        /**
         * A status word holds the alarm state in its low byte (1 fire, 2 fault, 3 shield, any
         * other state goes to the other tab; 0x80 set on a resume) and the sub state in its high
         * byte. An alarm waits for its resume; the resume clears it (AlarmListFragment).
         */
        private fun bean(status: Int, loop: Int, code: Int, devType: String, time: String, remark: String): JBFAlarmBean {
            val state = status and 0xFF
            val resume = state and 0x80 != 0
            val type = when (state and 0x7F) {
                JBFAlarmBean.TYPE_FIRE, JBFAlarmBean.TYPE_FAULT, JBFAlarmBean.TYPE_SHIELD -> state and 0x7F
                else -> JBFAlarmBean.TYPE_OTHER
            }
            return JBFAlarmBean(resume, state, status shr 8 and 0xFF, loop, code, !resume, devType, timeText(time), remark, type)
        }

        /** The panel's time "s-m-h-D-M-Y" as "20YY-MM-DD hh:mm:ss". */
        private fun timeText(time: String): String {
            val t = time.split("-").map { it.toInt() }
            return String.format("20%02d-%02d-%02d %02d:%02d:%02d", t[5], t[4], t[3], t[2], t[1], t[0])
        }

        fun beanOf(s: ProtocolParser.DeviceStatus): JBFAlarmBean =
            bean(s.status, s.loop, s.code, FaultCodeTable.codes.get(s.deviceType, ""), s.time, s.description)

        fun beanOf(s: ProtocolParser.ShortStatus): JBFAlarmBean =
            bean(s.status, JBFAlarmBean.UNKNOWN, JBFAlarmBean.UNKNOWN, FaultCodeTable.codes.get(s.systemType, ""), s.time, "")

        /**
         * Keeps the lists the way each tab keeps its own (AlarmListFragment.checkResume): a
         * resume removes the alarm it ends and is listed only when it ends none, a repeated
         * special alarm (state 7) replaces the earlier one, and what is listed goes to the top.
         */
        fun keep(bean: JBFAlarmBean) {
            val list = listOfType(bean.alarmType)
            if (bean.isResume || bean.checkSpecial()) {
                val states = ProtocolParser.StatusRecord.toStatusBits(bean.alarmState, bean.isResume)
                val ended = list.firstOrNull { it.isResumeTarget(bean, states) }
                if (ended != null) {
                    list.remove(ended)
                    if (bean.isResume) return
                }
            }
            list.add(0, bean)
        }
    }
}
