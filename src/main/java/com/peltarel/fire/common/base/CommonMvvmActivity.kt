/*
 * MVVM activity base that shows the shared loading dialog with this activity as its context,
 * cancelable or not as the caller asks.
 */
package com.peltarel.fire.common.base

import androidx.databinding.ViewDataBinding
import com.peltarel.fire.base.activity.BaseMvvMActivity
import com.peltarel.fire.base.vm.IViewModel
import com.peltarel.fire.common.dialog.loading.LoadingDialogs

abstract class CommonMvvmActivity<V: ViewDataBinding, VM: IViewModel<*>> : BaseMvvMActivity<V, VM>() {

  fun showLoading(cancelable: Boolean) {
    LoadingDialogs.show(this, cancelable)
  }

}
