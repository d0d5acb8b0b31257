/*
 * After binding, finds the bottom navigation fragment in the layout and lets it switch fragments
 * in bottomNavContainer through the activity's fragment manager.
 */
package com.open.jack.commonlibrary.activity

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import com.open.jack.baselibrary.activity.BaseActivity
import com.open.jack.commonlibrary.R
import com.open.jack.commonlibrary.fragment.CommonBottomFragment

/**
 * 带bottomnav的界面
 */
abstract class CommonBottomNavActivity<BINDING : ViewDataBinding, VM : ViewModel> :
    BaseActivity<BINDING, VM>(), CommonBottomFragment.OnBottomButtonClickListener {

    lateinit var bottomNav: CommonBottomFragment<*, *>

    override fun initBinding(binding: ViewDataBinding) {
        super.initBinding(binding)
        // The layout must hold a CommonBottomFragment at bottomNavFragment, otherwise this cast
        // throws.
        bottomNav =
            supportFragmentManager.findFragmentById(
                R.id.bottomNavFragment
            ) as CommonBottomFragment<*, *>
        bottomNav.setupWithFragmentManager(supportFragmentManager, R.id.bottomNavContainer)
    }
}
