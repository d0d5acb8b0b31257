/*
 * Base activity for screens with a bottom navigation bar: once the binding is ready, it finds the
 * bottom fragment and starts it with the activity's fragment manager and the container for its
 * pages.
 */
package app.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.resid.ViewIds
import com.open.jack.commonlibrary.fragment.CommonBottomFragment
import ui.base.activity.BaseActivity

/**
 * 底部B栏目
 */
abstract class BottomNavBindingActivity<BINDING : ViewDataBinding,VM : ViewModel> : BaseActivity<BINDING, VM>(),
    CommonBottomFragment.ReselectListener {
     lateinit var bottomNav: CommonBottomFragment<*, *>
     override fun onBindingReady(binding: ViewDataBinding?) {
          super.onBindingReady(binding)
          // The cast throws if no fragment sits at that id or it has another type, and bottomNav
          // stays unset until this runs.
          bottomNav =
               supportFragmentManager.findFragmentById(ViewIds.bottomNavFragmentId) as CommonBottomFragment<*, *>
          bottomNav.initial(supportFragmentManager, ViewIds.bottomNavContainerId)

     }
}
