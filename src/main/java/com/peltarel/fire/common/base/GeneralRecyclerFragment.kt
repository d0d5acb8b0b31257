/*
 * Recycler fragment on the shared fragment_recycler layout, whose binding supplies the
 * RecyclerView handed to the list base class.
 */
package com.peltarel.fire.common.base

import androidx.recyclerview.widget.RecyclerView
import com.peltarel.fire.common.LayoutIds
import com.peltarel.fire.common.databinding.FragmentRecyclerBinding
import com.peltarel.fire.common.recycler.holder.ListItem

abstract class GeneralRecyclerFragment <T: ListItem>
  : CommonRecyclerFragment<FragmentRecyclerBinding, T>() {

  override fun getLayoutId3(): Int {
    return LayoutIds.fragment_recycler
  }

  override fun getRecyclerView(): RecyclerView {
    return getViewDataBinding().recyclerView
  }

}
