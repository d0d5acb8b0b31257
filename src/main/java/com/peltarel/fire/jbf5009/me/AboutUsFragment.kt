/*
 * Shows the screen built from LayoutRes2.about_us and, after the base class's data setup runs,
 * looks up the aboutText view and sets its text to the value returned by d_2.d().
 */
package com.peltarel.fire.jbf5009.me

import android.view.View
import android.widget.TextView
import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.common.base.BaseGeneralMvvmFragment
import com.peltarel.fire.jbf5009.LayoutRes2
import com.peltarel.fire.jbf5009.ViewIds
import com.peltarel.fire.jbf5009.databinding.FragmentAboutUsBinding
import d.d.a.d.d_2

class AboutUsFragment : BaseGeneralMvvmFragment<FragmentAboutUsBinding, Base_ViewModel<Any, *>>() {

    override fun getLayoutId(): Int {
        return LayoutRes2.about_us
    }

    override fun initData() {
        super.initData()
        (view?.findViewById<View>(ViewIds.aboutText) as TextView).text = d_2.d()
    }
}
