/*
 * Holds at most one WaitingDialog, showing, retitling and cancelling it, and drops the reference
 * without touching the dialog once its Activity is destroyed. As a lifecycle observer it hides any
 * held dialog on ON_CREATE.
 */
package com.peltarel.fire.common.widget.loading

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class WaitingDialogHelper2 : LifecycleObserver {

    var dialog: WaitingDialog? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onClearListener(owner: LifecycleOwner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        hideDialog()
    }

    /**
     * An existing dialog is reused, so message only takes effect when the dialog is first created.
     * A destroyed Activity clears the reference and returns without showing anything.
     */
    fun showDialog(context: Context, message: String? = null) {
        if (context is Activity) {
            if (context.isDestroyed) {
                dialog = null
                return
            }
        }
        if (dialog == null) {
            dialog = WaitingDialog(message, context)
        }
        Log.d("BleManager", "showDialog")
        if (dialog != null) {
            dialog!!.show()
        }
    }

    /**
     * The reference is cleared after cancelling, so the next showDialog builds a fresh dialog with
     * its own message.
     */
    fun hideDialog() {
        if (dialog == null) {
            return
        }
        if (dialog!!.context is Activity) {
            if ((dialog!!.context as Activity).isDestroyed) {
                dialog = null
                return
            }
        }
        Log.d("BleManager", "hideDialog")
        dialog!!.cancel()
        dialog = null
    }

    fun updateTip(tip: String) {
        this.dialog?.setTip(tip)
    }

    fun isDialogShowing(): Boolean {
        // Returns false when no dialog is held.
        return dialog?.isShowing ?: false
    }
}
