/*
 * Builds a two-tab bottom bar that switches between the wireless home and "me" fragments.
 * assignNavButtons fills the button fields, so it has to run before initNavButtons, which reads
 * those fields to give each tab its fragment, icon, text colour and label.
 */
package com.peltarel.fire.wireless_module

import android.view.View
import com.peltarel.fire.wireless_module.databinding.WirelessTabbarBottomBinding
import com.peltarel.fire.wireless_module.home.WirelessHomeFragment
import com.peltarel.fire.wireless_module.me.WirelessMeFragment
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.CommonBottomFragment
import com.open.jack.commonlibrary.widget.BottomButton
import d.j.a.ble.ColorIds
import d.j.a.ble.ImageRes
import d.j.a.ble.StringIds

class WirelessBottomFragment :
    CommonBottomFragment<WirelessTabbarBottomBinding, CommonViewModel>() {

    private lateinit var btnHome: BottomButton
    private lateinit var btnMe: BottomButton

    override fun assignNavButtons(rootView: View) {
        // The home button reuses the base class's btnNav1, read after the super call. The second
        // button is read directly from the binding's navBtn2.
        super.assignNavButtons(rootView)
        btnHome = btnNav1
        btnMe = binding.navBtn2
    }

    /**
     * Both tabs share ColorIds.tabText and differ only in target fragment, icon and label, so the button
     * order sets the tab order.
     */
    override fun initNavButtons() {
        initBottomButton(
            btnHome,
            WirelessHomeFragment::class.java,
            ImageRes.tabHome,
            ColorIds.tabText,
            StringIds.tabHome
        )

        initBottomButton(
            btnMe,
            WirelessMeFragment::class.java,
            ImageRes.tabMe,
            ColorIds.tabText,
            StringIds.tabMe
        )
    }
}
