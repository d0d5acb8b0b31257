/*
 * Gives fragments an optional top bar: subclasses override getBackView and getTitleView to expose
 * their back button and title, and the base hooks then wire them up. During initListener the back
 * view finishes the host activity, and initView makes it visible. Both steps do nothing while the
 * getters return null.
 */
package com.peltarel.fire.common.base

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.peltarel.fire.base.fragment.BaseMvvmFragment
import common.fire.core.base.view.ViewAttachable
import com.peltarel.fire.common.DrawableIds

abstract class BaseCommonFragment<V: ViewDataBinding, VM: ViewAttachable<Any>> : BaseMvvmFragment<V, VM>() {

  override fun initListener() {
    super.initListener()
    getBackView()?.setOnClickListener { activity?.finish() }
  }

  fun setTopBarVisible(visible: Boolean) {
    getBackView()?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
  }

  open fun getBackView(): View? = null

  open fun getTitleView(): TextView? = null

  open fun setTitleText(@StringRes resId: Int) {
    getTitleView()?.setText(resId)
  }

  override fun initView() {
    super.initView()
    setTopBarVisible(true)
  }

  /**
   * 初始化Recycler divider
   * @return RecyclerView.ItemDecoration
   */
  fun createDivider(): RecyclerView.ItemDecoration {
    // A vertical divider. Its drawable is replaced by DrawableIds.divider only when a context is
    // attached and the drawable resolves; otherwise the decoration keeps its default.
    val ret = DividerItemDecoration(attachedContext, DividerItemDecoration.VERTICAL)
    val cxt = attachedContext
    if (cxt != null)
      ContextCompat.getDrawable(cxt, DrawableIds.divider)?.apply(ret::setDrawable)
    return ret
  }

}
