/*
 * Adds to the file list a floating add button that creates a new file and shows it. initView
 * attaches the button to the fragment's ConstraintLayout root and pins it to the bottom end
 * corner. A tap opens a note or a linkage creation screen, chosen by the mode read from the launch
 * arguments. The creation screen's result goes through onNewNoteResult, which reads the newPath
 * extra and inserts that file at the top of the adapter.
 */
package com.peltarel.fire.jbf5009.transferfile.fileop

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.peltarel.fire.common.localfile.models.FileInfo
import com.peltarel.fire.common.result.PermissionRequester
import com.peltarel.fire.common.widget.AttachButton
import com.peltarel.fire.core.TestMode
import com.peltarel.fire.core.ViewIds
import com.peltarel.fire.jbf5009.SimpleJbf5009Activity
import com.peltarel.fire.jbf5009.transferfile.fragment.FileListFragment
import d.d.a.d.j

class OpFileListFragment : FileListFragment() {
    override fun initView() {
        super.initView()

        val view = view
        // If the root is not a ConstraintLayout, initView returns before creating the button, so
        // the list has no add button.
        if (view !is ConstraintLayout) return
        val cxt = context!!
        val button = AttachButton(cxt).apply {
            id = ViewIds.addButton
            setImageResource(android.R.drawable.ic_input_add)
            layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        view.addView(button)
        // Pin the add button to the bottom end corner of the layout
        val cl = ConstraintSet()
        // The set is cloned after addView so it already holds the new button. applyTo then puts
        // back the layout's existing constraints along with the two new connections.
        cl.clone(view)
        cl.connect(ViewIds.addButton, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        cl.connect(ViewIds.addButton, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        cl.applyTo(view)

        // The lambda's view parameter shadows the outer view and is the tapped button.
        button.setOnClickListener { view ->
            this.onAddClick(view)
        }
    }

    // Inserts the newly created file at the top of the list
    private val onNewNoteResult: (Intent) -> Unit = {
        val newPath = it.getStringExtra("newPath")
        adapter?.insertItem(0, FileInfo(0, j.k(newPath), newPath!!))
    }

    /**
     * Mode 1 opens the note creator and modes 2 and 4 open the linkage creator. Any other mode,
     * such as 0 or 200, ignores the tap. Both creators report back through onNewNoteResult.
     */
    private fun onAddClick(view: View) {
        when(mode) {
            1 -> {
                val cxt = this.context!!
                val intent = SimpleJbf5009Activity.launcher.buildIntent(cxt, TestMode.ADD_NOTE)
                PermissionRequester.startForResult(this, intent, null, onNewNoteResult)
            }
            2, 4 -> {
                val cxt = this.context!!
                val intent = SimpleJbf5009Activity.launcher.buildIntent(cxt, TestMode.ADD_LINKAGE)
                PermissionRequester.startForResult(this, intent, null, onNewNoteResult)
            }
        }
    }
}
