/*
 * Hosts one Page inside a generic activity. start passes this activity class and the page index,
 * plus the argument bundle when one is given, to h.b.a.b.a.c. setupPage resolves an index through
 * Page.fromIndex and applies that page's title, fragment class, toolbar flag and style. The right
 * action is forwarded to the current fragment only when that fragment implements NoteListActions.
 */
package com.peltarel.fire.linear.simplepage

import android.content.Context
import android.os.Bundle

import com.peltarel.fire.common.base.SimpleActivity

import lib.fire.core.common.action.NoteListActions
import lib.fire.core.ui.page.Page

class SimpleLinearActivity() : SimpleActivity(), NoteListActions{
    companion object PageLauncher{
        fun start(context: Context?, page: Page, bundle: Bundle? = null){
            if(bundle == null)
            context?.let {
                h.b.a.b.a.c(it, SimpleLinearActivity::class.java,
                    arrayOf("_BUNDLE_KEY_PAGE" to page.getIndex()))

            }
            else {
                context?.let {
                    h.b.a.b.a.c(it, SimpleLinearActivity::class.java,
                        arrayOf("_BUNDLE_KEY_PAGE" to page.getIndex(), "_BUNDLE_KEY_ARGS" to bundle))

                }
            }
        }
    }

    override fun setupPage(index: Int) {
        // An index with no matching Page throws IllegalStateException, so the activity cannot be
        // set up for an unknown page.
        Page.fromIndex(index)?.let {
            setPageTitle(it.getTitle())
            setFragmentClass(it.getFragmentClass())
            setShowToolbar(it.getShowToolbar())
            setPageStyle(it.getStyle())
        }?:throw IllegalStateException("data must exist")
    }

    override fun onRightAction() {
        // The reference's get may return null; in that case the right action is dropped.
        getFragmentRef().get()?.let {
            if(it is NoteListActions){
                it.onRightAction()
            }
        }
    }
    override fun onLeftAction() {
        // Calls the NoteListActions default explicitly, so it is chosen over any onLeftAction
        // inherited from SimpleActivity.
        super<NoteListActions>.onLeftAction()
    }
}
