package com.peltarel.fire.base.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import common.fire.core.base.view.ViewAttachable

abstract class BaseMvvMActivity<V : ViewDataBinding, VM : ViewAttachable<*>?> : BaseActivity() {
    lateinit var viewDataBinding: V
    abstract fun getViewModel(): VM

    /**
     * Replaces setContentView, so viewDataBinding is set before initView runs. Reading it earlier
     * throws.
     */
    public override fun initContentView() {
        //默认初始化DataBinding
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        viewDataBinding.executePendingBindings()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null view model, or one already detached, is skipped.
        getViewModel()?.let {
            if (it.isViewAttached) it.detach()
        }
    }
}
