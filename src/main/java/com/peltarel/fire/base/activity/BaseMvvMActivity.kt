/*
 * Activity base that inflates its layout through data binding instead of a plain setContentView.
 * On destroy it detaches the view model if a view is still attached.
 */
package com.peltarel.fire.base.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import common.fire.core.base.view.ViewAttachable

abstract class BaseMvvMActivity<V : ViewDataBinding, VM : ViewAttachable<*>?> : BaseActivity() {
    lateinit var binding: V
    abstract fun createViewModel(): VM?

    /**
     * Replaces setContentView, so binding is set before initView runs. Reading it earlier
     * throws.
     */
    public override fun initContentView() {
        //默认初始化DataBinding
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.executePendingBindings()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The object detached here comes from a new createViewModel call, not from a stored field.
        // A null result skips detaching.
        createViewModel()?.let {
            if (it.isViewAttached) it.detach()
        }
    }
}
