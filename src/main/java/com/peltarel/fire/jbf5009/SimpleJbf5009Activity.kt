/*
 * Hosts a single page picked by a TestMode id. createIntent and launch put that id under
 * "_BUNDLE_KEY_PAGE", and any extra arguments under "_BUNDLE_KEY_ARGS". bindPage maps the id back
 * to a TestMode and applies its title, fragment class and toolbar and back flags. notifyFragment
 * passes refresh calls on to the hosted fragment.
 */
package com.peltarel.fire.jbf5009

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.peltarel.fire.common.base.SimpleActivity

import app.module.core.common.refresh.NoteListActions
import app.module.core.feature.TestMode

import org.jetbrains.anko.startActivity

class SimpleJbf5009Activity : SimpleActivity(), NoteListActions {
    companion object {
        /**
         * Builds the intent without starting it, so the caller can add flags or start it for a
         * result. The args extra is only present when a bundle is given.
         */
        fun createIntent(context: Context, page: TestMode, bundle: Bundle? = null): Intent {
            return Intent().apply{
                putExtra("_BUNDLE_KEY_PAGE", page.id)
                if (bundle != null) {
                    putExtra("_BUNDLE_KEY_ARGS", bundle)
                }
                setClass(context,SimpleJbf5009Activity::class.java)
            }
        }

        /**
         * Does nothing when context is null. The two branches keep the args key absent when no
         * bundle is passed.
         */
        fun launch(context: Context? ,page: TestMode, bundle: Bundle? = null) {
            if (bundle == null) {
                context?.startActivity<SimpleJbf5009Activity>(
                    "_BUNDLE_KEY_PAGE" to page.id
                )
            } else {
                context?.startActivity<SimpleJbf5009Activity>(
                    "_BUNDLE_KEY_PAGE" to page.id,
                    "_BUNDLE_KEY_ARGS" to bundle
                )
            }
        }
    }

    override fun bindPage(page: Int) {
        // An id with no matching TestMode stops the page with an exception instead of showing an
        // empty screen.
        val data = TestMode.fromId(page) ?: throw IllegalStateException("data must exist")

        setPageTitle(data.title)
        setFragmentClass(data.fragmentClass)
        setToolbarVisible(data.toolbarVisible)
        setBackVisible(data.backVisible)
    }

    // 通知当前的 Fragment（没有就忽略）
    override fun notifyFragment() {
        // The reference may no longer hold a fragment. The call is only passed on when a fragment
        // exists and also implements NoteListActions.
        val fragment = getFragmentRef().get() as Fragment?
        if (fragment != null && fragment is NoteListActions) {
            fragment.notifyFragment()
        }
    }
}
