/*
 * Shows a screen for picking a file type and, on a pick, opens the file list screen for that type.
 * The view setup hides the action button and the file name. loadItems offers two types.
 * startFileList turns the picked type into a MIME type and a name keyword and bundles them with
 * the type. It then launches the list screen for a result and ignores that result.
 */
package com.peltarel.fire.jbf5009.transferfile.fileop

import android.content.Context
import android.os.Bundle
import android.view.View
import com.peltarel.fire.common.filetype.FileTypeItem
import com.peltarel.fire.common.result.PermissionRequester
import com.peltarel.fire.core.TestMode
import com.peltarel.fire.jbf5009.SimpleJbf5009Activity
import com.peltarel.fire.jbf5009.transferfile.BaseFileTypeFragment

class OpFileFragment : BaseFileTypeFragment() {

    /**
     * Holds the last picked item's type. startFileList sets it before it builds the bundle, so the
     * bundle always carries the current pick.
     */
    private var type = 0

    override fun initView() {
        super.initView()

        binding.apply {
            btnAction.visibility = View.GONE
            tvFileName.visibility = View.GONE
        }
    }

    override fun startFileList(cxt: Context, item: FileTypeItem) {
        this.type = item.type

        // MIME type and file name keyword used to filter the file list for each file type
        val selectFileIntent = when (item.type) {
            1 -> Pair("text/plain", "note")
            2 -> Pair("text/plain", "logic")
            3 -> Pair("text/plain", "note")
            4 -> Pair("text/plain", "logic")
            // Type 200 gets an empty keyword, so FileListFragment.buildItems keeps every scanned
            // file. Its octet-stream MIME makes that fragment's filter accept only .bin files.
            200 -> Pair("application/octet-stream", "")
            else -> Pair("text/plain", "note")
        }

        // These keys must match the ones FileListFragment.initArguments reads. For item type 2 the
        // bundle holds text/plain, logic and 2.
        val bundleArgs = Bundle().apply {
            this.putString("SELECT_MIME", selectFileIntent.first)
            this.putString("SELECT_KEYWORD", selectFileIntent.second)
            this.putInt("SELECT_TYPE", type)
        }

        val intent = SimpleJbf5009Activity.launcher.createIntent(cxt, TestMode.OP_FILE_LIST, bundleArgs)
        // The callback is empty, so any result the list screen sets is dropped here.
        PermissionRequester.startForResult(this, intent, null) { }
    }

    override fun loadItems() {
        adapter?.apply {
            // These numbers are the type values that startFileList maps to a MIME type and a
            // keyword.
            this.addItem(FileTypeItem("注释文件", 1))
            this.addItem(FileTypeItem("联动模式一文件", 2))
        }
    }

    companion object {
        fun launch(context: Context) {
            SimpleJbf5009Activity.launcher.launch(context, TestMode.OP_FILE)
        }
    }
}
