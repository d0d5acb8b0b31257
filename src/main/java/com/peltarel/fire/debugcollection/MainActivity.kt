/*
 * Declares an activity bound to the activity_main layout that supplies no view model.
 */
package com.peltarel.fire.debugcollection

import com.peltarel.fire.base.activity.BaseMvvMActivity
import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.debugcollection.databinding.ActivityMainBinding

class MainActivity : BaseMvvMActivity<ActivityMainBinding, Base_ViewModel<Any, *>>() {
    override fun initData() {
        TODO("not implemented")
    }

    /**
     * Returning null gives the base class no view model for this screen.
     */
    override val viewModel: Base_ViewModel<Any, *>?
        get() = null
    override val layoutId: Int
        get() = R.layout.activity_main

    override fun onResume() {
        super.onResume()
    }
}
