/*
 * Hosts one fragment chosen at launch. start or createIntent put a SimpleInst and optional
 * arguments into the intent, and initContentView reads them back through loadFragment.
 * loadFragment copies the title and menu ids and adds a new instance of the fragment class to
 * fragment_content. The activity is its own NoteListActions listener and passes back and menu
 * clicks to that fragment when the fragment also implements NoteListActions.
 */
package com.peltarel.fire.common.base.simple

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

import com.peltarel.fire.common.R
import com.peltarel.fire.common.callback.NoteListActions
import com.peltarel.fire.common.util.AddFragment

import d.d.a.d.f_2

import java.lang.ref.WeakReference

open class SimpleBackActivity : BaseBackActivity(), NoteListActions {
    lateinit var layRoot: View
    /**
     * Weak, so holding it here does not keep a fragment from being collected; the callbacks below
     * do nothing once it is gone.
     */
    private var mReference: WeakReference<Fragment> = WeakReference<Fragment>(null)

    companion object {

        fun createIntent(
            context: Context?,
            clx: Class<*>,
            sample: SimpleInst,
            extras: Bundle?,
        ): Intent =
            Intent(context, clx).apply {
                putExtra("_BUNDLE_KEY_PAGE", sample)
                extras?.let { putExtra("_BUNDLE_KEY_ARGS", it) }
            }

        fun start(context: Context?, sample: SimpleInst, args: Bundle? = null) {
            createIntent(context, SimpleBackActivity::class.java, sample, args)
                .also { context?.startActivity(it) }
        }

    }

    @ColorRes
    open fun getBackgroundColorRes(): Int = R.color.colorBackground

    fun loadFragment(intent: Intent) {
        try {
            // A missing page extra makes this cast fail; the catch below then prints the trace and
            // no fragment is added.
            val sample = intent.getParcelableExtra<SimpleInst>("_BUNDLE_KEY_PAGE") as SimpleInst
            val args = intent.getBundleExtra("_BUNDLE_KEY_ARGS")
            val r = sample.fragmentClass

            titleResId = sample.titleResId
            menuResId = sample.menuResId

            // Class.newInstance needs an accessible no-argument constructor.
            val fragment = r.newInstance()
            if (args != null) {
                fragment.arguments = args
            }

            AddFragment(this,
                fragment,
                R.id.fragment_content)
            mReference = WeakReference(fragment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun applyBackgroundColor(color: Int) {
        layRoot.setBackgroundColor(color)
    }

    override fun onBackClicked() {
        val fragment = mReference.get()
        if (fragment != null && fragment is NoteListActions) fragment.onBackClicked()
    }

    override fun onMenuClicked() {
        val fragment = mReference.get()
        if (fragment != null && fragment is NoteListActions && !isRapidRepeat()) fragment.onMenuClicked()
    }

    override fun getLayoutId(): Int = R.layout.activity_simple_back

    override fun initContentView() {
        val intent = intent
        if (intent != null) {
            // Loaded before super.initContentView so that titleResId and menuResId are already set
            // when the toolbar title is applied there.
            loadFragment(intent)
        }
        super.initContentView()

        layRoot = findViewById(R.id.fragment_container)

        applyBackgroundColor(f_2.a(getBackgroundColorRes()))
    }

}
