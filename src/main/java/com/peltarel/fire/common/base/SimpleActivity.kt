/*
 * Hosts one fragment chosen by a page id. initContentView settles the page id, and showFragment
 * asks the subclass to pick the fragment class and toolbar settings in prepareFragment, then
 * applies the toolbar. It creates the fragment by reflection, passes it the intent's argument
 * bundle and keeps a weak reference to it.
 */
package com.peltarel.fire.common.base

import android.content.Intent
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import java.lang.ref.WeakReference

/**
 * 常规简单应用Activity界面基类
 */
abstract class SimpleActivity : BaseToolbarActivity() {

  private var fragmentClass: Class<*>? = null
  private var pageId: Int = -1
  private lateinit var mReference: WeakReference<Fragment>

  open fun getFragmentClass() = fragmentClass
  open fun getPageId() = pageId
  open fun getFragmentReference() = mReference

  /**
   * 准备Page Fragment和其他数据
   */
  abstract fun prepareFragment(pageId: Int)

  /**
   * 初始化内容视图，显示对应的fragment
   */
  override fun initContentView() {
    super.initContentView()
    // A value of -1 means unset. A page id set beforehand wins; otherwise the _BUNDLE_KEY_PAGE
    // extra is used, or 0 if the extra is absent.
    setPageId(if (getPageId() == -1) intent.getIntExtra("_BUNDLE_KEY_PAGE", 0) else getPageId())
    showFragment(getPageId(), intent)
  }

  /**
   * 根据 pageId 显示相应的fragment
   * @param pageId
   * @param intent
   */
  fun showFragment(pageId: Int, intent: Intent) {
    prepareFragment(pageId)
    applyToolbarTitle()
    try {
      // A null class makes this cast throw. Like any instantiation failure, it is caught below and
      // its message is passed to ToastUtils.x.
      val newFragment = getFragmentClass()?.newInstance() as Fragment
      val args = intent.getBundleExtra("_BUNDLE_KEY_ARGS")
      if (args != null) newFragment.arguments = args
      supportFragmentManager.beginTransaction()
          .replace(getContainerViewId(), newFragment, "SimpleActivity")
          .commitAllowingStateLoss()
      setFragmentReference(WeakReference<Fragment>(newFragment))
    } catch (ex: java.lang.Exception) {
      ex.printStackTrace()
      ToastUtils.x(ex.localizedMessage)
    }
  }

  open fun setFragmentClass(cls: Class<*>?) {
    fragmentClass = cls
  }

  /**
   * 修改界面 要显示的Fragment类型值
   * @param pageId
   */
  open fun setPageId(pageId: Int) {
    this.pageId = pageId
  }

  /**
   * 保存当前 fragment 的引用
   */
  open fun setFragmentReference(reference: WeakReference<Fragment>) {
    mReference = reference
  }

}
