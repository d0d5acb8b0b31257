package com.peltarel.fire.jbf5009

import android.view.View
import app.fire.common.panel.ColorIds
import app.core.StringRes
import app.fire.common.panel.TabIds
import com.peltarel.fire.jbf5009.databinding.Jbf5009TabbarBottomBinding
import com.peltarel.fire.jbf5009.home.HomeFragment
import com.peltarel.fire.jbf5009.me.MeFragment
import com.peltarel.fire.jbf5009.transferfile.TransferFileFragment
import com.peltarel.fire.jbf5009.workplace.WorkplaceFragment
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.CommonBottomFragment
import com.open.jack.commonlibrary.widget.BottomButton

/**
 * Four-tab bottom bar whose buttons map, in order, to home, workplace, file transfer and me.
 */
class JBF5009BottomFragment :
    CommonBottomFragment<Jbf5009TabbarBottomBinding, CommonViewModel>() {
    private lateinit var btn1: BottomButton
    private lateinit var btn2: BottomButton
    private lateinit var btn3: BottomButton
    private lateinit var btn4: BottomButton

    override fun assignNavButtons(rootView: View) {
        // Runs first so the base class has done its own assignment before btnNav1 is read.
        super.assignNavButtons(rootView)
        btn1 = btnNav1
        btn2 = binding.btnNav2
        btn3 = binding.btnNav3
        btn4 = binding.btnNav4
    }

    /**
     * Reads the lateinit buttons, so assignNavButtons must already have run or access throws.
     */
    override fun initNavButtons() {
        initBottomButton(btn1, HomeFragment::class.java, TabIds.homeTab, ColorIds.tabColor, StringRes.homeTitle)
        initBottomButton(btn2, WorkplaceFragment::class.java, TabIds.workplaceTab, ColorIds.tabColor, StringRes.workplaceTitle)
        initBottomButton(btn3, TransferFileFragment::class.java, TabIds.transferTab, ColorIds.tabColor, StringRes.transferTitle)
        initBottomButton(btn4, MeFragment::class.java, TabIds.meTab, ColorIds.tabColor, StringRes.meTitle)
    }
}
