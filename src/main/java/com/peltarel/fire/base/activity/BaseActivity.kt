package com.peltarel.fire.base.activity

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import common.fire.core.base.StatusBarHelper
import d.i.a.b_2
import d.k.a.b.a
import d.k.a.c.d_2

abstract class BaseActivity : AppCompatActivity() {
    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun initContentView() {
        setContentView(getLayoutId())
    }

    /**
     * Order matters: extras are read first, so later hooks can use them. The content view is set
     * before initView so views exist, and the status bar is tinted last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readIntent(intent.extras)
        initPreData()
        initContentView()
        initView()
        initListener()
        setStatusBarTint()
    }

    open fun readIntent(extras: Bundle?) {}

    open fun initPreData() {}
    open fun initView() {}
    open fun initListener() {}

    /**
     * Runs only the AppCompatActivity onCreate and skips the hook sequence above.
     */
    fun onCreateBase(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    open fun onRetry() {}

    /**
     * The registered retry callback forwards to onRetry.
     */
    fun setLoadSir(view: View) {
        d_2.a().b(view, object : a.b_2 {
            override fun p(view: View?) {
                onRetry()
            }
        })
    }

    fun showMessage(){
        b_2.f(this, 40, null)
    }
    fun setStatusBarTint(){
        StatusBarHelper().setDark(this, true)
    }

}
