/*
 * Builds each activity in a fixed order inside onCreate: intent extras first, then pre-data, then
 * the layout, then views and listeners, and status bar setup through BindingHelper last.
 * Subclasses only supply the layout id and override the empty hooks they need. setLoadSir sends a
 * LoadSir reload on the registered view to onRetry.
 */
package com.peltarel.fire.base.activity

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import app.common.library.core.util.BindingHelper
import com.jaeger.library.StatusBarUtil
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadSir

abstract class BaseActivity : AppCompatActivity() {
    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun initContentView() {
        setContentView(getLayoutId())
    }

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
     * Runs only the platform onCreate and skips every hook that this class's onCreate calls.
     */
    fun onCreateBase(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    open fun onRetry() {}

    fun setLoadSir(view: View) {
        LoadSir.getDefault().register(view, object : Callback.OnReloadListener {
            override fun onReload(view: View?) {
                onRetry()
            }
        })
    }

    fun showMessage(){
        StatusBarUtil.setTranslucentForImageView(this, 40, null)
    }
    fun setStatusBarTint(){
        BindingHelper.setup(this)
    }

}
