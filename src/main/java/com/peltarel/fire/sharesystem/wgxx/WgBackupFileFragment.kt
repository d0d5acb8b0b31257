package com.peltarel.fire.sharesystem.wgxx

import android.content.Context
import app.base.BaseSampleActivity
import app.params.ActivityParams
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.base.BaseFileListFragment
import java.io.FileFilter

/**
 * The backed-up configuration files (.bin) in the app's file folders, opened from the Me page;
 * rows can be shared or deleted.
 */
class WgBackupFileFragment : BaseFileListFragment() {

    override val fileFilter: FileFilter
        get() = FileFilter { it.name.endsWith(".bin") }

    override fun onItemClick(path: String, name: String) {
    }

    companion object {
        fun start(cxt: Context) {
            val params = ActivityParams(WgBackupFileFragment::class.java, null, "备份配置文件", null, true)
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, params, null))
        }
    }
}
