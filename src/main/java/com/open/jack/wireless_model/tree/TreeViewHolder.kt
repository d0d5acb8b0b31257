/*
 * A row holder that shows a node's value as text next to an arrow. The arrow is rotated 90 degrees
 * when the node is expanded and 0 when collapsed, and it stays invisible but keeps its space for
 * nodes without children.
 */
package com.open.jack.wireless_model.tree

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.open.jack.wireless_model.ViewIds
import com.open.jack.wireless_model.treeview.TreeNode

class TreeViewHolder(itemView: View) : CheckableNodeViewBinder(itemView) {

    private val titleView: TextView
    private val arrowView: ImageView

    init {
        titleView = itemView.findViewById<View>(ViewIds.tvName) as TextView
        arrowView = itemView.findViewById<View>(ViewIds.imgArrow) as ImageView
    }

    override fun bindNode(treeNode: TreeNode?) {
        titleView.text = "${treeNode?.getValue()}"
        // The !! throws for a null node, so the hasChildren call below always runs on a non-null
        // node.
        arrowView.rotation = if (treeNode?.isExpanded()!!) 90f else 0f

        if (treeNode.hasChildren()) {
            arrowView.visibility = View.VISIBLE
        } else {
            arrowView.visibility = View.INVISIBLE
        }
    }

    /**
     * Animates over 200 ms to the same angles that bindNode sets directly, so a later rebind lands
     * on the angle already shown.
     */
    override fun onExpandChanged(treeNode: TreeNode, expand: Boolean) {
        super.onExpandChanged(treeNode, expand)
        if (expand) {
            arrowView.animate().rotation(90f).setDuration(200).start()
        } else {
            arrowView.animate().rotation(0f).setDuration(200).start()
        }
    }
}
