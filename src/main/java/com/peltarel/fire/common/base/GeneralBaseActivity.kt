/*
 * Activity base with no view model that calls showMessage and then setStatusBarTint right after
 * the superclass onCreate.
 */
package com.peltarel.fire.common.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.peltarel.fire.common.base.vm.CommonViewModel

/**
 * 常规Activity 基类
 * @param V : ViewDataBinding
 */
abstract class GeneralBaseActivity <V: ViewDataBinding>
  : CommonMvvmActivity<V, CommonViewModel>() {

  override fun getViewModel(): CommonViewModel? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    showMessage()
    setStatusBarTint()
  }

}
