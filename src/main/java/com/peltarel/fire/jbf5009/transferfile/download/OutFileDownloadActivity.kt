/*
 * Hosts the download fragment and, when started with a data URI, passes that URI's path into it as
 * an outside-selected file. initView sets up the toolbar, back button and title, and looks up the
 * fragment in the container. initData acts only when that lookup produced a
 * DownloadFileTypeFragment2, so the incoming file is ignored if currentFragment is null or of
 * another type.
 */
package com.peltarel.fire.jbf5009.transferfile.download

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FileUtils
import com.peltarel.fire.base.activity.BaseMvvMActivity
import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.common.file.model.FileListModel
import com.peltarel.fire.jbf5009.LayoutRes2
import com.peltarel.fire.jbf5009.TextRes
import com.peltarel.fire.jbf5009.ViewIds
import com.peltarel.fire.jbf5009.databinding.ActivityOutFileDownloadBinding

class OutFileDownloadActivity :
    BaseMvvMActivity<ActivityOutFileDownloadBinding, Base_ViewModel<Any, *>>() {
    /**
     * Assigned only inside this activity, from the fragment container lookup in initView.
     */
    var currentFragment: Fragment? = null
        private set
    /**
     * Looked up on first use, so it must not be read before the content view exists.
     */
    val titleView: TextView by lazy { findViewById<TextView>(ViewIds.TITLE_VIEW) }
    override fun createViewModel(): Base_ViewModel<Any, *>? {
        return null
    }

    override fun initData() {
        super.initData()
        val data = intent?.data
        if (data != null) {
            val filePath = data.path
            if (filePath != null) {
                val fragment = currentFragment
                when (fragment) {
                    is DownloadFileTypeFragment2 -> {
                        // showFileInfo marks the file as outside-selected, so the fragment checks
                        // its format before writing it.
                        val name = FileUtils.k(filePath)
                        fragment.showFileInfo(
                            name,
                            FileListModel(
                                0, name,
                                filePath
                            )
                        )
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return LayoutRes2.ACTIVITY_OUT_FILE_DOWNLOAD
    }

    override fun initView() {
        super.initView()
        setSupportActionBar(getBinding().include.toolbar)
        supportActionBar?.run {
            // The default up button is hidden; the layout's own back button finishes the activity
            // instead.
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
        }
        getBinding().include
            .btnBack
            .setOnClickListener {
                finish()
            }
        titleView.setText(TextRes.TITLE)
        currentFragment = supportFragmentManager.findFragmentById(ViewIds.FRAGMENT_CONTAINER)
    }
}
