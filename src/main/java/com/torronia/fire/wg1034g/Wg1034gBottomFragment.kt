/*
 * A bottom tab bar with two buttons: the first opens the home fragment and the second opens the
 * wireless "me" fragment, each with its own icon and title and a shared tint.
 */
package com.torronia.fire.wg1034g

import android.view.View

import com.peltarel.fire.wg1034g.databinding.Wg1034gTabbarBottomBinding
import com.torronia.fire.wg1034g.home.Wg103HomeFragment
import com.peltarel.fire.wireless_module.me.WirelessMeFragment
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.CommonBottomFragment
import com.open.jack.commonlibrary.widget.BottomButton

import app.fire.shared.constants.DrawableRes
import d.j.a.constants.IdRes
import d.j.a.constants.StringRes

class Wg1034gBottomFragment : CommonBottomFragment<Wg1034gTabbarBottomBinding, CommonViewModel>() {

    private lateinit var btn1: BottomButton
    private lateinit var btn2: BottomButton

    /**
     * Calls super before copying the buttons, so anything the base sets up is already in place.
     * Both fields are lateinit, so reading them in initNavButtons before this runs throws.
     */
    override fun assignNavButtons(rootView: View) {
        super.assignNavButtons(rootView)
        btn1 = btnNav1
        btn2 = binding.btnNav2
    }

    override fun initNavButtons() {
        initBottomButton(btn1, Wg103HomeFragment::class.java, DrawableRes.homeTab, IdRes.tabTint, StringRes.homeTabTitle)
        initBottomButton(btn2, WirelessMeFragment::class.java, DrawableRes.meTab, IdRes.tabTint, StringRes.meTabTitle)
    }

}
