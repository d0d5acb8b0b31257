/*
 * Adds timeout prompting, a shared loading indicator and optional EventBus registration to MVVM
 * fragments. Subclasses opt into EventBus by returning true from needsEventBus, which onStart and
 * onStop check on each call. They react to timeouts by overriding onTimeout.
 */
package com.peltarel.fire.common.base

import com.peltarel.fire.base.fragment.BaseMvvmFragment
import common.fire.core.base.view.ViewAttachable
import com.peltarel.fire.common.StringIds
import com.afollestad.materialdialogs.MaterialDialog
import com.peltarel.fire.common.ui.dialog.LoadingUtil
import com.blankj.utilcode.util.ThreadUtils
import org.greenrobot.eventbus.EventBus
import androidx.databinding.ViewDataBinding

abstract class BaseGeneralMvvmFragment<V: ViewDataBinding, VM: ViewAttachable<Any>>
  : BaseMvvmFragment<V, VM>() {

  /**
   * Runs on the UI thread. A positive seconds value calls onTimeout at once, while null, zero or a
   * negative value shows a dialog whose confirm button calls onTimeout and whose cancel button
   * does nothing.
   */
  open fun waitTimeout(seconds: Int?) {
    ThreadUtils.runOnUiThread {
      if (seconds != null && seconds > 0)
        onTimeout()
      else {
        val dialog = MaterialDialog(attachedContext!!)
        dialog.title(text = "提示：")
        dialog.message(text = "请求超时！")
        dialog.positiveButton(StringIds.confirm) { onTimeout() }
        dialog.negativeButton(StringIds.cancel) {}
        dialog.show()
      }
    }
  }

  open fun onTimeout() {

  }

  fun showWaiting(cancelable: Boolean = false) {
    LoadingUtil.show(attachedContext, cancelable)
  }

  fun dismissLoading() {
    LoadingUtil.dismiss()
  }

  open fun needsEventBus() = false

  override fun onStart() {
    super.onStart()
    // The isRegistered check gates both calls, so register runs only when it is false and
    // unregister only when it is true.
    if (needsEventBus() && !EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().register(this)
  }

  override fun onStop() {
    super.onStop()
    if (needsEventBus() && EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().unregister(this)
  }

}
