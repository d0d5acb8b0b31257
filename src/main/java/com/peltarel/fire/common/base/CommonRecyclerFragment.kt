/*
 * Recycler fragment base that fixes the view model type to CommonViewModel and leaves the binding
 * and list item types to subclasses.
 */
package com.peltarel.fire.common.base

import androidx.databinding.ViewDataBinding
import com.peltarel.fire.common.base.vm.CommonViewModel
import com.peltarel.fire.common.listview.base.BaseMvvmRecyclerFragment
import com.peltarel.fire.common.recycler.holder.ListItem

abstract class CommonRecyclerFragment<V : ViewDataBinding, T : ListItem>
: BaseMvvmRecyclerFragment<V, T, CommonViewModel>()
