/*
 * Base row holder that the tree adapter casts every row to. It binds a node and names an optional
 * toggle view id, where 0 means the row has none. It is also told after each expand or collapse.
 */
package com.open.jack.wireless_model.tree

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.open.jack.wireless_model.treeview.TreeNode
import com.open.jack.wireless_model.treeview.TreeNodeListener

abstract class TreeNodeViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bindNode(treeNode: TreeNode?)

    open fun getToggleViewId(): Int {
        return 0
    }

    open fun onExpandChanged(treeNode: TreeNode, success: Boolean) {}

    fun attachListener(listener: TreeNodeListener?) {}

}
