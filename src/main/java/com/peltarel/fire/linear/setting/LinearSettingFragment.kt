/*
 * Shows a settings screen as a recycler list of three fixed rows plus an exit button. The base
 * recycler fragment owns the adapter and asks createItemView for each row view; initView fills
 * that adapter after the base setup has run. The exit button opens the login route through ARouter
 * and then finishes the host activity.
 */
package com.peltarel.fire.linear.setting

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.common.listview.base.BaseMvvmRecyclerFragment
import com.peltarel.fire.linear.databinding.FragmentLinearSettingBinding

import lib.fire.core.common.adapter.TestTypeAdapter
import com.peltarel.fire.common.recycler.holder.BaseViewHolder
import lib.fire.core.common.model.TestTypeItem
import lib.fire.core.ui.DrawableIds
import lib.fire.core.ui.LayoutIds
import com.alibaba.android.arouter.launcher.ARouter

class LinearSettingFragment :
    BaseMvvmRecyclerFragment<FragmentLinearSettingBinding, TestTypeItem, Base_ViewModel<Any, *>>() {

    /**
     * Navigation starts before the activity is finished. If the fragment is detached, activity is
     * null, so only the navigation happens.
     */
    fun onExitClicked(view: View) {
        ARouter.getInstance().build("/app/login").navigation()
        activity?.finish()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragmentLinearSetting
    }

    override val recyclerView: RecyclerView get() {
        return viewDataBinding.recyclerView
    }

    override fun onItemClick(m: TestTypeItem) {
        super.onItemClick(m)
    }

    override fun createItemView(
        cxt: Context,
        listener: BaseViewHolder.ItemCallback<TestTypeItem>
    ): BaseViewHolder<TestTypeItem> {
        // Uses attachedContext rather than cxt; the !! throws if the fragment has no host
        // context.
        return TestTypeAdapter(attachedContext!!, listener)
    }

    override fun initView() {
        // If adapter is still null after the base setup, adapter?.run skips the block and no rows
        // are added.
        super.initView()
        // 保持顺序
        adapter?.run {
            addItem(TestTypeItem("清理缓存", DrawableIds.clearCache, 1))
            addItem(TestTypeItem("帮助", DrawableIds.help, 2))
            addItem(TestTypeItem("关于", DrawableIds.about, 3))
        }

        // The method reference matches View.OnClickListener, so onExitClicked receives the clicked
        // button view, which it does not use.
        viewDataBinding.btnExit.setOnClickListener(::onExitClicked)
    }
}
