package com.peltarel.fire.linear.simplepage

import android.content.Context
import android.os.Bundle

import app.base.BaseSampleActivity
import com.peltarel.fire.linear.page.SimplePage
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity

/**
 * Opens the linear detector's pages. They show in the app's page host, IotSimpleActivity, which
 * puts up the page's fragment and title and passes menu taps to it; this older host's own
 * activity is not built.
 */
class SimpleLinearActivity private constructor() {
    companion object PageLauncher{
        /**
         * A null context makes this a no-op. The page goes as its ActivityParams under
         * "_BUNDLE_KEY_PAGE"; "_BUNDLE_KEY_ARGS" is added only when bundle is non-null.
         */
        fun start(context: Context?, page: SimplePage, bundle: Bundle? = null){
            context?.let {
                it.startActivity(BaseSampleActivity.Companion.createIntent(it, IotSimpleActivity::class.java, page.params, bundle))
            }
        }
    }
}
