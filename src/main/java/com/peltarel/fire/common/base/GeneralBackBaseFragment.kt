/*
 * Fragment with a back-button header whose body comes from a subclass layout. initView inflates
 * getContentViewId into its own binding and swaps it in for the content_placeholder view, keeping
 * the placeholder's slot and layout params. The header's back and title views feed the top-bar
 * hooks of BaseCommonFragment.
 */
package com.peltarel.fire.common.base

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.peltarel.fire.common.LayoutIds
import com.peltarel.fire.common.ViewIdRes
import com.peltarel.fire.common.databinding.CommonFragmentBackBinding

abstract class GeneralBackBaseFragment <BINDING: ViewDataBinding>
  : GeneralBaseFragment<CommonFragmentBackBinding>() {

  /**
   * Set only in initView, so reading it through the getters before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var contentViewBinding: BINDING

  override fun initView() {
    super.initView()
    val c = DataBindingUtil.inflate<BINDING>(mLayoutInflater, getContentViewId(), container, false)
    setContentViewBinding(c)
    // 用内容布局替换占位视图
    replaceContent(ViewIdRes.content_placeholder, getContentViewBinding().root)
  }

  fun setContentViewBinding(c: BINDING) {
    this.contentViewBinding = c
  }

  fun getContentViewBinding(): BINDING {
    return this.contentViewBinding
  }

  abstract fun getContentViewId(): Int

  fun getContentBinding(): BINDING {
    return getContentViewBinding()
  }

  fun replaceContent(id: Int, newContent: View) {
    val oldContent = findViewByResId<View>(id)
    val parent = oldContent.parent as ViewGroup?

    //--- get the position of given id ---
    val childCount = parent?.childCount ?: 0
    // Stays 0 if the old view is not found among the parent's children. For example, a placeholder
    // that is the third of four children gives index 2, and the new view takes exactly that slot.
    var index = 0
    if (childCount > 0) {
      for (i in 0 until childCount) {
        if (parent?.getChildAt(i) == oldContent) {
          index = i
          break
        }
      }
    }

    //--- remove the old view from its position ---
    parent?.removeView(oldContent)

    //--- reuse the params that already exist in this old position ---
    val layoutParam = oldContent.layoutParams

    // index >= 0
    parent?.addView(newContent, index, layoutParam)
  }

  override fun getBackView(): View? {
    return getViewDataBinding().include.btnBack
  }

  override fun getTitleView(): TextView? {
    return getViewDataBinding().include.tvTitle
  }

  fun setBackVisible(visible: Boolean) {
    // Hides or shows the whole header. GONE frees its space, unlike the INVISIBLE back button of
    // setTopBarVisible.
    if (visible)
      getViewDataBinding().include.root.visibility = View.VISIBLE
    else
      getViewDataBinding().include.root.visibility = View.GONE
  }

  override fun getLayoutId3(): Int {
    return LayoutIds.common_fragment_back
  }
}
