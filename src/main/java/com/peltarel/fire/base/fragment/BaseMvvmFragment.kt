/*
 * Inflates the layout through data binding and stores the binding as both viewDataBinding and
 * binding, with its root as mView. In onViewCreated it creates the view model, attaches this
 * fragment, and binds the view model to the layout when getVariableId is above 0. The base init
 * hooks therefore run with viewModel already set.
 */
package com.peltarel.fire.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import common.fire.core.base.view.ViewAttachable

abstract class BaseMvvmFragment<V : ViewDataBinding, VM : ViewAttachable<Any>?> : BaseFragment() {
    lateinit var viewDataBinding: V
    lateinit var binding: V

    var viewModel: VM? = null;

    /**
     * With this default of null, attach is skipped, and a positive variable id would bind null.
     */
    open fun createViewModel() : VM? { return null }

    /**
     * 返回绑定ViewModel的Variable ID，大于0时才绑定到布局。
     */
    open fun getVariableId(): Int {
        return 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // container is not stored here, unlike the base onCreateView, so it stays null in
        // subclasses.
        this.mLayoutInflater = inflater
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding = viewDataBinding
        mView = viewDataBinding.root
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = createViewModel()
        viewModel?.attach(this)
        if (getVariableId() > 0) {
            viewDataBinding.setVariable(getVariableId(), viewModel)
            viewDataBinding.executePendingBindings()
        }
        // super runs last so that initView, initData and initListener already see viewModel and
        // the bound variable.
        super.onViewCreated(view, savedInstanceState)
    }
}
