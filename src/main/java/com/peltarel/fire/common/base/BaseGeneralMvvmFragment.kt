package com.peltarel.fire.common.base

import com.peltarel.fire.base.fragment.BaseMvvmFragment
import com.peltarel.fire.base.vm.IViewModel
import com.peltarel.fire.common.StringIds
import com.peltarel.fire.common.dialog.edit.EditDialog
import com.peltarel.fire.common.dialog.loading.LoadingDialogs
import d.d.a.d.d0
import h.a.a.c_2
import androidx.databinding.ViewDataBinding

abstract class BaseGeneralMvvmFragment<V: ViewDataBinding, VM: IViewModel<Any>>
  : BaseMvvmFragment<V, VM>() {

  /**
   * A positive seconds value calls onTimeout directly; null, zero or negative shows a confirm
   * dialog where only the positive button calls onTimeout.
   */
  open fun waitTimeout(seconds: Int?) {
    d0.m {
      if (seconds != null && seconds > 0)
        onTimeout()
      else {
        // Throws if the fragment has no attached context when this runs.
        val dialog = EditDialog(attachedContext!!)
        dialog.setTitle(text = "提示：")
        dialog.setMessage(text = "请求超时！")
        dialog.setPositiveButton(StringIds.confirm) { onTimeout() }
        dialog.setNegativeButton(StringIds.cancel) {}
        dialog.show()
      }
    }
  }

  /**
   * No-op by default; override to react to a loading timeout.
   */
  open fun onTimeout() {

  }

  fun showWaiting(cancelable: Boolean = false) {
    LoadingDialogs.show(attachedContext, cancelable, onTimeout = this::waitTimeout)
  }

  fun dismissLoading() {
    LoadingDialogs.dismiss()
  }

  open fun needsEventBus() = false

  override fun onStart() {
    super.onStart()
    // The j(this) check gates both calls, so p runs only when it is false and r only when it is
    // true.
    if (needsEventBus() && !c_2.c().j(this))
      c_2.c().p(this)
  }

  override fun onStop() {
    super.onStop()
    if (needsEventBus() && c_2.c().j(this))
      c_2.c().r(this)
  }

}
