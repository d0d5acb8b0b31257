/*
 * Fragment base on CommonViewModel that ties EventBus registration to start and stop when a
 * subclass returns true from needsEventBus, and looks up views inside the fragment's root view.
 */
package com.peltarel.fire.common.base

import android.view.View
import androidx.annotation.IdRes
import androidx.databinding.ViewDataBinding
import com.peltarel.fire.common.base.vm.CommonViewModel
import org.greenrobot.eventbus.EventBus

abstract class GeneralBaseFragment<BINDING : ViewDataBinding> : BaseCommonFragment<BINDING, CommonViewModel>() {

  override fun onStart() {
    super.onStart()
    // Unlike BaseGeneralMvvmFragment, register and unregister are called on every start/stop
    // without the isRegistered check.
    if (needsEventBus())
      EventBus.getDefault().register(this)
  }

  override fun onStop() {
    super.onStop()
    if (needsEventBus())
      EventBus.getDefault().unregister(this)
  }

  open fun needsEventBus(): Boolean = false

  /**
   * The non-null assertion makes a missing id throw instead of returning null.
   */
  fun <M : View> findViewByResId(@IdRes vId: Int): M = mView.findViewById<M>(vId)!!

}
