/*
 * Base activity that puts a toolbar with a title, a back button and an optional right-hand action
 * on the shared simple layout. Subclasses store title, menu and right-button settings through the
 * setters. applyToolbarTitle then pushes the title and button text into the views, and
 * onCreateOptionsMenu inflates the menu. An activity that implements NoteListActions becomes its
 * own right-button and menu-action listener in initListener.
 */
package com.peltarel.fire.common.base

import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import com.peltarel.fire.base.activity.BaseMvvMActivity
import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.common.LayoutIds
import com.peltarel.fire.common.ViewIdRes
import com.peltarel.fire.common.action.NoteListActions
import com.peltarel.fire.common.databinding.ActivityCommonSimpleBinding

abstract class BaseToolbarActivity : BaseMvvMActivity<ActivityCommonSimpleBinding, Base_ViewModel<Any, *>>() {

  @StringRes
  private var rightMenuTextRes: Int? = null
  private var rightMenuListener: NoteListActions? = null
  @MenuRes
  private var menuResId: Int? = null
  private var titleRes: Int = 0

  @IdRes
  open fun getContainerViewId(): Int = ViewIdRes.container
  override fun getViewModel(): Base_ViewModel<Any, *>? = null
  override fun getLayoutId2(): Int = LayoutIds.activity_common_simple

  open fun setTitleRes(resId: Int) {
    titleRes = resId
  }

  open fun setMenuResId(resId: Int?) {
    menuResId = resId
  }

  open fun setRightMenuTextRes(resId: Int?) {
    rightMenuTextRes = resId
  }

  open fun setRightMenuListener(l: NoteListActions?) {
    rightMenuListener = l
  }

  override fun initListener() {
    super.initListener()
    // The right button gets a click handler only if a text resource is already set when
    // initListener runs; setting it later leaves the button without one.
    if (this is NoteListActions) {
      val listener: NoteListActions = this as NoteListActions
      setRightMenuListener(listener)
      if (getRightMenuTextRes() != null) {
        binding.include.btnRightMenu.setOnClickListener { (this as NoteListActions).onClick() }
      }
    }
  }

  fun applyToolbarTitle() {
    val include = binding.include
    // Uses the stored titleRes, so setTitleRes must be called first; SimpleActivity ensures this
    // by calling prepareFragment before this method.
    getTitleTextView().setText(getTitleRes())
    getRightMenuTextRes()?.apply(include.btnRightMenu::setText)
  }

  fun getTitleTextView(): TextView = titleView
  open fun getRightMenuTextRes() = rightMenuTextRes
  open fun getRightMenuListener() = rightMenuListener
  open fun getTitleRes() = titleRes
  open fun getMenuResId() = menuResId

  override fun initContentView() {
    super.initContentView()
    setSupportActionBar(binding.include.toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(false)
      setHomeButtonEnabled(false)
    }
    binding.include.btnBack.setOnClickListener { finish() }
  }

  private val titleView by lazy { findViewById<TextView>(ViewIdRes.toolbar_title) }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    getMenuResId()?.let {
      // A null or non-positive menu id inflates nothing and leaves the menu to the superclass.
      if (it > 0) {
        menuInflater.inflate(it, menu)
        val menuItem = menu.findItem(ViewIdRes.menu_action)
        menuItem?.isVisible = showMenuItem
      }
    }
    return super.onCreateOptionsMenu(menu)
  }

  private var showMenuItem: Boolean = true
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == ViewIdRes.menu_action)
      getRightMenuListener()?.onClick()
    // Returns false even after handling menu_action, so the selection is not reported as consumed.
    return false
  }

}
