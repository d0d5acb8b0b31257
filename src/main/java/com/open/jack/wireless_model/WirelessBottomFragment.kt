/*
 * Bottom tab bar for the wireless module with two buttons, home and me, each given an icon, text
 * colour, label and the fragment class it shows. It also passes intents on to the home tab's
 * fragment.
 */
package com.open.jack.wireless_model

import android.content.Intent

import com.peltarel.fire.common.base.vm.CommonViewModel
import com.peltarel.fire.common.widget.BaseBottomFragment
import com.open.jack.wireless_model.databinding.WirelessTabbarBottomBinding
import com.open.jack.wireless_model.home.WirelessHomeFragment
import com.open.jack.wireless_model.me.WirelessMeFragment

import com.project.app.wireless.ColorIds
import com.project.app.wireless.DrawableIds
import com.project.app.wireless.LayoutIds
import com.project.app.wireless.StringIds

class WirelessBottomFragment : BaseBottomFragment<WirelessTabbarBottomBinding, CommonViewModel>() {

    override fun getLayoutId(): Int {
        return LayoutIds.wireless_tabbar_bottom
    }

    override fun initWidget() {
        super.initWidget()

        // Binds the base class's tab buttons to the layout's views before they are configured.
        btn1 = viewDataBinding.navBtn1
        btn2 = viewDataBinding.navBtn2

        btn1.configure(DrawableIds.ic_tab_home, ColorIds.bottom_tab_text, StringIds.tab_home, WirelessHomeFragment::class.java)
        btn2.configure(DrawableIds.ic_tab_me, ColorIds.bottom_tab_text, StringIds.tab_me, WirelessMeFragment::class.java)
    }

    /**
     * Forward an intent to the Fragment of the home tab.
     */
    fun forwardIntentToHome(intent: Intent) {
        // Acts only when the home button's target fragment is a WirelessHomeFragment; null or any
        // other type is ignored.
        when (val f = btn1.targetFragment) {
            is WirelessHomeFragment -> {
                f.handleUsbAttached(intent)
            }
        }
    }
}
