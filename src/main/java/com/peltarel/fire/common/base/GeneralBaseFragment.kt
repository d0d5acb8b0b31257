package com.peltarel.fire.common.base

import android.view.View
import androidx.annotation.IdRes
import androidx.databinding.ViewDataBinding
import com.peltarel.fire.common.base.vm.CommonViewModel
import h.a.a.c_2

abstract class GeneralBaseFragment<BINDING : ViewDataBinding> : BaseCommonFragment<BINDING, CommonViewModel>() {

  override fun onStart() {
    super.onStart()
    // Unlike BaseGeneralMvvmFragment, p and r are called on every start/stop without the j(this)
    // check.
    if (needsEventBus())
      c_2.c().p(this)
  }

  override fun onStop() {
    super.onStop()
    if (needsEventBus())
      c_2.c().r(this)
  }

  open fun needsEventBus(): Boolean = false

  /**
   * Searches only within mView.
   */
  fun <M : View> findViewByResId(@IdRes vId: Int): M = mView.findViewById<M>(vId)

}
