/*
 * Gives the 5009 screens a shared base fragment with a back control, a list divider and a title
 * setter. After the base view setup, onViewCreated hides the view that getBackView returns and
 * makes it finish the host activity when tapped. Subclasses must supply the title and back views,
 * and they can call createDivider for their RecyclerViews.
 */
package com.peltarel.fire.jbf5009

import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.peltarel.fire.base.fragment.BaseMvvmFragment
import com.peltarel.fire.common.listview.CommonDividerDecoration

import app.module.core.base.viewmodel.AppViewModel
import app.module.core.feature.DrawableRes2

abstract class BaseJbf5009Fragment<V:ViewDataBinding,VM:AppViewModel<Any>>:BaseMvvmFragment<V,VM>() {
    /**
     * Holds the view that getBackView returns, not the fragment's layout root, and stays null if
     * the subclass has no back view.
     */
    var rootView:View? = null

    abstract fun getTitleView(): TextView
    abstract fun getBackView(): View?

    override fun onViewCreated() {
        super.onViewCreated()

        rootView = getBackView()
        // INVISIBLE keeps the back view's space in the layout. The click listener still finishes
        // the activity if a subclass makes the view visible again.
        rootView?.visibility = View.INVISIBLE
        rootView?.setOnClickListener {
            this@BaseJbf5009Fragment.activity?.finish()
        }
    }

    /**
     * 创建一个分隔线 ItemDecoration
     * @return 配置好的 CommonDividerDecoration 实例
     */
    fun createDivider(): RecyclerView.ItemDecoration {
        // getAttachedContext may be null. The divider drawable is only set when a context exists
        // and the drawable resolves; otherwise the decoration keeps its own default.
        val decoration = CommonDividerDecoration(
            this@BaseJbf5009Fragment.getAttachedContext(),
            CommonDividerDecoration.defaultOrientation()
        )
        this@BaseJbf5009Fragment.getAttachedContext()?.let {
            ContextCompat.getDrawable(it, DrawableRes2.divider)?.let { drawable ->
                decoration.setDrawable(drawable)
            }
        }
        return decoration
    }

    /**
     * 设置标题资源 ID 并更新对应的 View
     * @param stringResId 字符串资源 ID
     */
    open fun setTitle(@StringRes stringResId: Int) {
        // getTitleView must already return an inflated view, because the text is set straight on
        // it.
        val titleView = getTitleView()
        titleView.setText(stringResId)
    }
}
