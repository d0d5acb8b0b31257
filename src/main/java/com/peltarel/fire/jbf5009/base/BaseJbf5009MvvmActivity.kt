/*
 * Gives jbf5009 activities a shared MVVM base over CommonMvvmActivity, adding no members.
 */
package com.peltarel.fire.jbf5009.base

import androidx.databinding.ViewDataBinding

import com.peltarel.fire.common.base.CommonMvvmActivity

import com.peltarel.fire.base.mvvm.MvvmViewModel

abstract class BaseJbf5009MvvmActivity<V : ViewDataBinding, VM : MvvmViewModel<*>> : CommonMvvmActivity<V, VM>()
