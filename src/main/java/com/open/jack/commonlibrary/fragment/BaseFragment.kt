/*
 * Gives fragments an optional LoadSir state layer and shortcuts into a BaseSampleActivity host.
 * During onNeedCreateView the view returned by getDefLoadSirView, if there is one, is registered
 * with the default LoadSir, with this fragment as reload listener. initLoadSirs then runs so
 * subclasses can set up further services. getSimpleIntent builds launch intents for
 * simpleActivityClazz, and the title and menu helpers pass their arguments to the host activity.
 */
package com.open.jack.commonlibrary.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.open.jack.baselibrary.fragment.AbstractFragment
import app.base.BaseSampleActivity
import app.params.ActivityParams
import app.params.MenuConfig
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity

open class BaseFragment<VB : ViewDataBinding, VM : ViewModel> :
    AbstractFragment<VB, VM>(), Callback.OnReloadListener {

    /**
     * Set only when getDefLoadSirView returns a view; reading it in any other case throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defLoadService: LoadService<*>
    open fun getDefLoadSirView(): View? = null

    open fun initLoadSirs() {

    }

    override fun onNeedCreateView() {
        if (getDefLoadSirView() != null) {
            defLoadService = LoadSir.getDefault().register(getDefLoadSirView(), this)
        }
        // Runs after the default registration, so overrides can already use defLoadService when a
        // default view exists.
        initLoadSirs()
    }

    /**
     * Activity class that getSimpleIntent launches. Override it to use another BaseSampleActivity
     * subclass.
     */
    open var simpleActivityClazz: Class<out BaseSampleActivity<*>> = IotSimpleActivity::class.java
    open fun getSimpleIntent(
        sample: ActivityParams,
        bundle: Bundle? = null
    ): Intent {
        // requireContext throws if the fragment is not attached, so call this only while the
        // fragment is attached.
        return BaseSampleActivity.Companion.createIntent(
            requireContext(),
            simpleActivityClazz,
            sample, bundle
        )
    }

    /**
     * These title and menu helpers do nothing unless the host activity is a BaseSampleActivity.
     */
    fun setMiddleTitleText(txt: String, integer: Int? = null) {
        if (activity is BaseSampleActivity<*>) {
            (activity as BaseSampleActivity<*>).setTitleTextWithColor(txt, integer)
        }
    }

    fun setRightMenuVisible(visible: Boolean) {
        if (activity is BaseSampleActivity<*>)
            (activity as BaseSampleActivity<*>).setEndButtonsVisible(visible)
    }

    fun setStartMenuText(txt: String, integer: Int? = null) {
        if (activity is BaseSampleActivity<*>) {
            (activity as BaseSampleActivity<*>).setSubtitleWithColor(txt, integer)
        }
    }

    fun updateMenuButtons(menuConfig: MenuConfig? = null) {
        if (activity is BaseSampleActivity<*>) {
            (activity as BaseSampleActivity<*>).applyActions(menuConfig)
        }
    }

    /**
     * Receives LoadSir reload events for the view registered in onNeedCreateView; it does nothing
     * unless a subclass overrides it.
     */
    override fun onReload(v: View?) {

    }
}
