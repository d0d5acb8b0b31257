/*
 * Base screen for a titled on/off switch: initData writes the subclass's name into tvTitle, and
 * the checked-change listener copies the state into switchChecked and then calls onSwitchToggled
 * for user changes. Setting ignoreCheck to true before changing the switch from code makes the
 * listener swallow that one change.
 */
package com.peltarel.fire.jbf5009.base

import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.common.base.BaseGeneralMvvmFragment
import com.peltarel.fire.jbf5009.databinding.FragmentSetStateBinding

import com.peltarel.fire.jbf5009.LayoutRes2

abstract class SetStateFragment : BaseGeneralMvvmFragment<FragmentSetStateBinding, Base_ViewModel<Any, *>>() {
    override fun getLayoutId(): Int = LayoutRes2.fragment_set_state
    override fun initListener() {
        super.initListener()
        viewDataBinding.swAction.setOnCheckedChangeListener { buttonView, isChecked ->
            switchChecked = isChecked

            // The flag is cleared here, so it suppresses only the next callback, and switchChecked
            // is updated either way.
            if (ignoreCheck) {
                ignoreCheck = false
            } else {
                // 处理 Switch 真正的点击事件
                onSwitchToggled()
            }
        }
    }

    var switchChecked = false
    var ignoreCheck = false

    abstract val name: String

    open fun onSwitchToggled() {}

    override fun initData() {
        super.initData()
        setTitle(name)
    }

    fun setTitle(title: String?) {
        viewDataBinding.tvTitle.text = title
    }
}
