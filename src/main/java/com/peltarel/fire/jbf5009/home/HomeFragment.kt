package com.peltarel.fire.jbf5009.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.peltarel.fire.jbf5009.databinding.FragmentJbf5009HomeBinding
import com.peltarel.fire.jbf5009.model.AlarmType
import com.peltarel.fire.jbf5009.model.JBFAlarmBean

/**
 * The Home tab: the panel's alarms in four tabs (fire, fault, shield, other), each an
 * AlarmListFragment of its type. The lists live in the companion, so they outlive the pages and
 * logout clears them.
 */
class HomeFragment : BaseFragment<FragmentJbf5009HomeBinding, CommonViewModel>() {

    private val tabs = listOf(
        AlarmType("火警", JBFAlarmBean.TYPE_FIRE, "fire"),
        AlarmType("故障", JBFAlarmBean.TYPE_FAULT, "fault"),
        AlarmType("屏蔽", JBFAlarmBean.TYPE_SHIELD, "shield"),
        AlarmType("其他", JBFAlarmBean.TYPE_OTHER, "other")
    )

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        binding.layToolbar.tvTitle.text = "首页"
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment =
                AlarmListFragment.newInstance(tabs[position])
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = tabs[position].name
        }.attach()
    }

    companion object AlarmListStore {
        val fireList: MutableList<JBFAlarmBean> = ArrayList()
        val faultList: MutableList<JBFAlarmBean> = ArrayList()
        val shieldList: MutableList<JBFAlarmBean> = ArrayList()
        val otherList: MutableList<JBFAlarmBean> = ArrayList()

        fun alarmsOfType1(): MutableList<JBFAlarmBean> = fireList
        fun alarmsOfType2(): MutableList<JBFAlarmBean> = faultList
        fun alarmsOfType3(): MutableList<JBFAlarmBean> = shieldList
        fun alarmsOfType7(): MutableList<JBFAlarmBean> = otherList
    }
}
