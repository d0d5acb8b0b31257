/*
 * Base activity with a toolbar, a back/up action and an optional options menu, all routed to
 * NoteListActions listeners. initContentView wires the toolbar and title after the base setup, and
 * initListener registers the activity itself as both back and menu listener when it implements
 * NoteListActions. Back press and up navigation notify the back listener first and finish only
 * while isFinishOnBack holds. Menu clicks are filtered by item id and by a time gap.
 */
package com.peltarel.fire.common.base.simple

import android.annotation.SuppressLint
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar

import com.peltarel.fire.base.activity.BaseActivity
import com.peltarel.fire.common.R
import com.peltarel.fire.common.callback.NoteListActions

import d.d.a.d.f0

import java.util.Date

abstract class BaseBackActivity : BaseActivity() {

    protected var toolbar: Toolbar? = null
    protected var titleView: TextView? = null

    private var onBackItemClick: NoteListActions? = null
    private var onMenuItemClick: NoteListActions? = null

    @StringRes
    open var titleResId = 0

    open var menuResId: Int? = null

    private var lastClickTime = 0L
    private var lastOperationDate: Date? = null

    protected var menuEnabled = true

    /** 处理后退和退出逻辑  */
    protected var finishOnBack = true

    open fun configureActionBar(actionBar: ActionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true) // 显示返回图标
        actionBar.setHomeButtonEnabled(false) // 取消默认图标
    }

    /** Whether the recorded operation date lies at most one second before now. */
    @Synchronized
    fun isRapidRepeat(): Boolean {
        // Returns false while no operation date is recorded, so the check blocks nothing in that
        // state.
        val lastDate = lastOperationDate ?: return false
        val currentDate = Date()
        lastOperationDate = lastDate
        val diffSecond = f0.k(lastDate, currentDate, 1000)
        return diffSecond <= 1L
    }

    @SuppressLint("ResourceType")
    fun setTitleText(@StringRes titleRes: Int) {
        // Zero or negative ids are skipped, so the default titleResId of 0 leaves the title view
        // unchanged.
        if (titleRes <= 0) return

        titleView?.setText(titleRes)
    }

    fun setOnBackItemClick(onBackItemClick: NoteListActions) {
        this.onBackItemClick = onBackItemClick
    }

    fun setOnMenuItemClick(onMenuItemClick: NoteListActions) {
        this.onMenuItemClick = onMenuItemClick
        // The menu listener also becomes the back listener and replaces any back listener set
        // earlier.
        setOnBackItemClick(onMenuItemClick)
    }

    override fun initListener() {
        if (this is NoteListActions) {
            setOnMenuItemClick(this as NoteListActions)
        }
    }

    override fun initContentView() {
        super.initContentView()

        titleView = findViewById(R.id.tv_title)
        toolbar = findViewById(R.id.toolbar)

        // Without a view with id toolbar, no action bar is configured and no title is set.
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.let {
                configureActionBar(it)
            }
            setTitleText(titleResId)
        }

    }

    open fun isFinishOnBack(): Boolean = finishOnBack

    override fun onBackPressed() {
        onBackItemClick?.onBackClicked()
        if (isFinishOnBack()) {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuRes = menuResId
        // A SimpleInst built with the default menuResId of -1 therefore inflates no menu.
        if (menuEnabled && menuRes != null && menuRes > 0) {
            menuInflater.inflate(menuRes, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val menuId = item.itemId
        // A click counts only for action_menu with a listener set and more than 1500 ms after the
        // last accepted one: after a click accepted at 10000 ms, one at 11200 ms is ignored and
        // one at 11600 ms goes through.
        if (menuId == R.id.action_menu && onMenuItemClick != null && !isRapidRepeat() && System.currentTimeMillis() - lastClickTime > 1500) {
            onMenuItemClick?.onMenuClicked()

            lastClickTime = System.currentTimeMillis()
        }
        // Returning false lets normal menu processing continue to other handlers.
        return false
    }

    override fun onSupportNavigateUp(): Boolean {
        if (onBackItemClick != null) {
            if (onBackItemClick != null) {
                onBackItemClick!!.onBackClicked()
            }
        }
        if (isFinishOnBack()) {
            finish()
        }
        return super.onSupportNavigateUp()
    }
}
