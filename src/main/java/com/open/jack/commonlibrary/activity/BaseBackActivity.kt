/*
 * Base activity with a toolbar title view, an optional back and menu listener, and a click
 * throttle. initBinding looks up the toolbar and title views, applies title or titleResId,
 * installs the toolbar as the action bar, then calls onViewReady. Back, up and menu clicks are
 * routed through menuClickListener, which initData sets to the activity itself when it implements
 * OnMenuItemClickListener.
 */
package com.open.jack.commonlibrary.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding

import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.baselibrary.activity.BaseActivity
import com.open.jack.commonlibrary.R
import com.open.jack.commonlibrary.listener.OnMenuItemClickListener

/**
 *标题栏，包含有toolbar+返回图标+标题+后续按钮功能
 */
abstract class BaseBackActivity<BINDING : ViewDataBinding> :
    BaseActivity<BINDING, CommonViewModel>() {

    /**
     * Read once in initBinding, where a non-null title wins over titleResId, so subclasses must
     * set these before super.initBinding runs.
     */
    open var title: String? = null
    open var titleResId: Int? = null
    var toolbar: Toolbar? = null
        private set
    var titleView: TextView? = null
        private set
    var menuClickListener: OnMenuItemClickListener? = null
        private set

    override fun initData() {
        if (this is OnMenuItemClickListener)
            setOnMenuItemClickListener(this)
    }

    fun setOnMenuItemClickListener(onMenuItemClick: OnMenuItemClickListener) {
        menuClickListener = onMenuItemClick
    }

    override fun onBackPressed() {
        // Back proceeds unless a listener is set and intercepts it.
        if (menuClickListener?.interceptBack() != true) {
            super.onBackPressed()
        }
    }

    /**
     * Finishes only when a listener exists and does not intercept; without a listener nothing
     * finishes here. The superclass result is returned in every case.
     */
    override fun onSupportNavigateUp(): Boolean {
        menuClickListener?.takeIf {
            !it.interceptBack()
        }?.apply {
            finish()
        }
        return super.onSupportNavigateUp()
    }

    @SuppressLint("ResourceType")
    fun setTitleRes(@StringRes resource: Int?) {
        resource?.apply {
            titleView?.setText(this)
        }
    }

    fun showTitle(title: String) {
        titleView?.setText(title)
    }

    /**
     * 判断是否为1秒内的重复点击
     */
    private var lastClickTime: Long = 0
    /**
     * The window starts at the last accepted click, because rapid clicks do not update
     * lastClickTime. For example, after a click accepted at 5000 ms, a click at 5600 is rapid, one
     * at exactly 6000 is still rapid because the difference is not above 1000, and one at 6001 is
     * accepted.
     */
    open fun isRapidClick(): Boolean {
        val curreantTime = System.currentTimeMillis()
        return if (curreantTime - lastClickTime > 1000L) {
            lastClickTime = curreantTime
            false
        } else {
            true
        }
    }

    /**
     * 右侧菜单按钮点击
     */
    @Suppress("UNUSED_PARAMETER")
    fun onNavClick(v: View) {
        // Ignored without a listener or inside the throttle window; otherwise the listener's
        // handleBackEvent handles the menu button.
        if (menuClickListener == null || isRapidClick()) {
            return
        }
        menuClickListener?.apply {
            handleBackEvent()
        }
    }

    /**
     * 如果存在的话，改变toolbar背景色
     */
    fun setBackgroundRes(@DrawableRes resId: Int) {
        toolbar?.setBackgroundResource(resId)
    }

    override fun initBinding(dataBinding: ViewDataBinding) {
        super.initBinding(dataBinding)
        titleView = getChildView<TextView?>(R.id.toolbarTitle)
        title?.let {
            showTitle(it)
        } ?: run {
            //如果是资源ID
            setTitleRes(titleResId)
        }
        // These views are null when the layout lacks the ids, and then the title or action bar
        // step is skipped.
        toolbar = getChildView<Toolbar?>(R.id.toolbar)?.apply {
            setSupportActionBar(this)
            supportActionBar?.apply {
                configureActionBar(this)
            }
        }
        //设置完成
        onViewReady()
    }

    /**
     * 设置ActionBar
     */
    open fun configureActionBar(actionBar: ActionBar) {
        // Turns off the default up button and title so only the custom title view shows;
        // subclasses may override this.
        actionBar.setDisplayHomeAsUpEnabled(false)
        actionBar.setHomeButtonEnabled(false)
        actionBar.title = ""
    }

    /**
     * 从根布局查找子view
     */
    open fun <T : View?> getChildView(id: Int): T {
        // Searches from the binding root and returns null when the id is absent; the cast to T is
        // unchecked.
        return binding.root.findViewById(id)
    }

    /**
     * 在initbinding 之后才调用了
     */
    open fun onViewReady() {

    }
}
