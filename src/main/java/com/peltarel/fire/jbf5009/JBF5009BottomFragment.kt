/*
 * Builds a four-tab bottom navigation bar, with each button tied to its own page fragment, tab id,
 * title and a shared tab colour. assignNavButtons fills the four lateinit button fields and
 * initNavButtons reads them, so assignNavButtons must run first or Kotlin throws
 * UninitializedPropertyAccessException. The order of the initBottomButton calls follows the order
 * of the buttons on the bar.
 */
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

class JBF5009BottomFragment :
    CommonBottomFragment<Jbf5009TabbarBottomBinding, CommonViewModel>() {
    private lateinit var homeButton: BottomButton
    private lateinit var workplaceButton: BottomButton
    private lateinit var transferButton: BottomButton
    private lateinit var meButton: BottomButton

    override fun assignNavButtons(rootView: View) {
        super.assignNavButtons(rootView)
        // The home button comes from the inherited btnNav1, while the other three come from the
        // view binding.
        homeButton = btnNav1
        workplaceButton = binding.btnNav2
        transferButton = binding.btnNav3
        meButton = binding.btnNav4
    }

    override fun initNavButtons() {
        // All four tabs pass the same ColorIds.tabColor, so only the target fragment, tab id and
        // title differ between buttons.
        initBottomButton(homeButton, HomeFragment::class.java, TabIds.homeTab, ColorIds.tabColor, StringRes.homeTitle)
        initBottomButton(workplaceButton, WorkplaceFragment::class.java, TabIds.workplaceTab, ColorIds.tabColor, StringRes.workplaceTitle)
        initBottomButton(transferButton, TransferFileFragment::class.java, TabIds.transferTab, ColorIds.tabColor, StringRes.transferTitle)
        initBottomButton(meButton, MeFragment::class.java, TabIds.meTab, ColorIds.tabColor, StringRes.meTitle)
    }
}
