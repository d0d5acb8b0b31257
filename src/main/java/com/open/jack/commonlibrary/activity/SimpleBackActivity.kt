/*
 * Hosts one fragment described by a SimpleInst, which is read from an intent built with
 * createIntent. loadPageFromIntent runs before the base binding so the title values are set in
 * time, and the toolbar, back and end-menu views are then bound from the SimpleInst's options. The
 * activity is its own OnMenuItemClickListener and forwards interceptBack and handleBackEvent to
 * the hosted fragment when that fragment implements the interface.
 */
package com.open.jack.commonlibrary.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.open.jack.commonlibrary.R
import com.open.jack.commonlibrary.listener.OnMenuItemClickListener
import com.open.jack.commonlibrary.simple.MenuOption
import com.open.jack.commonlibrary.simple.SimpleInst
import com.open.jack.commonlibrary.utils.FragmentHelper

import java.lang.ref.WeakReference

/**
 * 用于包含一个fragment的activity
 */
open class SimpleBackActivity<BINDING : ViewDataBinding> :
    BaseBackActivity<BINDING>(),
    OnMenuItemClickListener {

    //默认返回按钮
    var backImage: ImageView? = null
        private set
    //默认标题
    var titleText: TextView? = null
        private set
    //用于放置内容的父布局，可设置间距
    private var contentContainer: ViewGroup? = null

    /**
     * Set by loadPageFromIntent, and reading it before then throws. It holds null when no fragment
     * could be created.
     */
    lateinit var mReference: WeakReference<Fragment>

    //用于配置控件
    lateinit var sampleInst: SimpleInst

    //右侧菜单按钮
    lateinit var btnEndImg1: ImageView
    lateinit var btnEndText1: TextView

    override fun initBinding(dataBinding: ViewDataBinding) {
        // Must come before super.initBinding, which reads title and titleResId. Without an intent,
        // sampleInst stays uninitialized and the next statement throws.
        if (intent != null) loadPageFromIntent(intent)
        super.initBinding(dataBinding)
        toolbar?.apply {
            visibility = if (sampleInst.enabled) View.VISIBLE else View.GONE
        }
        // Looked up after super.initBinding, so onViewReady, which super calls, cannot use
        // backImage or contentContainer yet.
        backImage =
            getChildView<ImageView?>(R.id.btnBack)
        contentContainer =
            getChildView<ViewGroup?>(R.id.layContent)

    }

    override fun onViewReady() {
        super.onViewReady()
        titleText = getChildView<TextView?>(R.id.tvBackTitle)
        btnEndImg1 = getChildView<ImageView>(R.id.btnEndImg1)
        btnEndText1 = getChildView<TextView>(R.id.btnEndText1)
        // third configures the center title and first the right-hand button; a null menuButtons or
        // option leaves those views untouched.
        sampleInst.menuButtons?.apply {
            third?.apply {
                //初始化中间的标题
                MenuOption.bind(this, null, titleText)
            }
            first?.apply {
                //初始化右边按钮
                MenuOption.bind(this, btnEndImg1, btnEndText1)
            }
        }
    }

    /**
     * 从intent初始化fragment
     */
    open fun loadPageFromIntent(intent: Intent) {
        // The page extra is required, and the !! throws without it.
        intent.getParcelableExtra<SimpleInst>("_BUNDLE_KEY_PAGE")!!.apply {
            sampleInst = this
        }.apply {
            val bundle = intent.getBundleExtra("_BUNDLE_KEY_ARGS")
            val clazz = fragmentClass
            // Inside apply, title and titleResId resolve against the SimpleInst receiver first.
            this@SimpleBackActivity.titleResId = titleResId
            this@SimpleBackActivity.title = title
            // Reuses a fragment already in the container, such as one restored after recreation,
            // instead of adding a second one.
            supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.let {
                mReference = WeakReference(it)
                return@apply
            }
            try {
                // newInstance needs an accessible no-arg constructor. Any failure is only printed,
                // no fragment is added and mReference holds no fragment.
                clazz.newInstance().apply {
                    //做一些定制化的操作
                    bundle?.apply {
                        arguments = this
                    }
                    FragmentHelper.addFragment(
                        this@SimpleBackActivity,
                        this,
                        R.id.fragmentContainer
                    )
                    mReference = WeakReference(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mReference = WeakReference<Fragment>(null)
            }
        }
    }

    override fun initData() {
        super.initData()
        // super.initData has already made this activity its own menu listener. Click handlers are
        // attached only when the SimpleInst is enabled.
        if (sampleInst.enabled) {
            backImage?.setOnClickListener {
                onCloseClick(it)
            }
            titleText?.setOnClickListener {
                onCloseClick(it)
            }
            btnEndImg1.setOnClickListener {
                onNavClick(it)
            }
            btnEndText1.setOnClickListener {
                onNavClick(it)
            }
        }
    }

    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        contentContainer?.apply {
            setPadding(left, top, right, bottom)
        }
    }

    /**
     * 点击back按钮退出
     */
    @Suppress("UNUSED_PARAMETER")
    fun onCloseClick(v: View) {
        // The back views finish the activity unless the hosted fragment intercepts; unlike
        // onNavClick, there is no rapid-click check.
        if (menuClickListener == null || interceptBack()) {
            return
        }
        finish()
    }

    /**
     * Returns false when the fragment is gone, was never created, or does not implement
     * OnMenuItemClickListener.
     */
    override fun interceptBack(): Boolean {
        mReference.get()?.takeIf {
            it is OnMenuItemClickListener
        }?.apply {
            return (this as OnMenuItemClickListener).interceptBack()
        }
        return false
    }

    override fun handleBackEvent() {
        mReference.get()?.takeIf {
            it is OnMenuItemClickListener
        }?.apply {
            (this as OnMenuItemClickListener).handleBackEvent()
        }
    }

    companion object {

        /**
         * The extra keys match those read by loadPageFromIntent. A null bundle is left out, and
         * the fragment then gets no arguments.
         */
        fun createIntent(
            context: Context?,
            clx: Class<*>,
            sample: SimpleInst,
            bundle: Bundle?
        ): Intent {
            return Intent(
                context,
                clx
            ).apply {
                putExtra("_BUNDLE_KEY_PAGE", sample)
                bundle?.apply {
                    putExtra("_BUNDLE_KEY_ARGS", this)
                }
            }
        }
    }
}
