package com.peltarel.fire.common.ui.dialog

import android.content.Context
import app.share.progress.ProgressDialogHelper

/**
 * The one waiting dialog of the older pages (the app's ProgressDialogHelper): show puts it over the
 * given page, dismiss takes it away wherever it was shown.
 */
object LoadingUtil {
    private var dialog: ProgressDialogHelper? = null

    fun show(context: Context?, cancelable: Boolean = false) {
        if (context == null) return
        dismiss()
        val shown = ProgressDialogHelper(context, 0, cancelable, 0)
        dialog = shown
        ProgressDialogHelper.showDialog(shown)
    }

    fun dismiss() {
        dialog?.dismissDialog()
        dialog = null
    }
}
