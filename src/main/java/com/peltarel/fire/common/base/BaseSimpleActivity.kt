/*
 * Base activity on the shared simple layout that has no view model and sets the included back
 * button to finish the activity once the content view is set up.
 */
package com.peltarel.fire.common.base

import com.peltarel.fire.base.activity.BaseMvvMActivity
import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.common.LayoutIds
import com.peltarel.fire.common.databinding.ActivityCommonSimpleBinding

abstract class BaseSimpleActivity : BaseMvvMActivity<ActivityCommonSimpleBinding, Base_ViewModel<Any, *>>() {

  override fun getLayoutId2(): Int = LayoutIds.activity_common_simple
  override fun getViewModel(): Base_ViewModel<Any, *>? = null

  override fun initContentView() {
    super.initContentView()
    binding.include.btnBack.setOnClickListener { finish() }
  }

}
