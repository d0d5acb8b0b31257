/*
 * Gives jbf5009 list fragments a shared recycler base that binds the common fragment_recycler
 * layout and hands its recyclerView to BaseMvvmRecyclerFragment, leaving only the row type T to
 * subclasses.
 */
package com.peltarel.fire.jbf5009.base

import androidx.recyclerview.widget.RecyclerView

import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.common.databinding.FragmentRecyclerBinding
import com.peltarel.fire.common.listview.base.BaseMvvmRecyclerFragment

import com.peltarel.fire.common.widget.item.ListItem
import com.peltarel.fire.jbf5009.LayoutRes2

abstract class BaseJbf5009RecyclerFragment<T : ListItem> :
    BaseMvvmRecyclerFragment<FragmentRecyclerBinding, T, Base_ViewModel<Any, *>>() {
    override fun getLayoutId(): Int = LayoutRes2.fragment_recycler
    override fun getRecyclerView(): RecyclerView = viewDataBinding.recyclerView
}
