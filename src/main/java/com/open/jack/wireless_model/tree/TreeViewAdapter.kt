/*
 * Shows a tree of nodes as a flat RecyclerView list. expandedNodeList holds every node reached
 * from the root through expanded parents, in depth-first order, with the root itself left out. A
 * click on a row's toggle view, or on a clickable row that has no toggle view, flips the node's
 * expanded flag. The node's children are then spliced into or out of the list after its position,
 * with matching range notifications. The factory supplies view types, layouts and holders, and
 * each holder must be a TreeNodeViewViewHolder.
 */
package com.open.jack.wireless_model.tree

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.open.jack.wireless_model.treeview.BaseNodeViewFactory
import com.open.jack.wireless_model.treeview.TreeHelper
import com.open.jack.wireless_model.treeview.TreeNode
import com.open.jack.wireless_model.treeview.TreeNodeListener

class TreeViewAdapter(
    private val context: Context?,
    private val rootNode: TreeNode?,
    private val baseNodeViewFactory: BaseNodeViewFactory
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Positions in this list are the adapter positions, so every change to it must come with a
     * matching notify call.
     */
    private val expandedNodeList: MutableList<TreeNode> = ArrayList()
    private var listener: TreeNodeListener? = null

    /**
     * Clears and refills the list but sends no change notification, so outside of construction a
     * full refresh is needed before the view matches. A null or childless root leaves the list
     * empty.
     */
    fun rebuildExpandedList() {
        expandedNodeList.clear()
        val children = rootNode?.getChildren()
        if (children == null || children.isEmpty()) {
            return
        }
        for (treeNode in children) {
            collectVisibleNodes(expandedNodeList, treeNode)
        }
    }

    fun collapseNode(treeNode: TreeNode?) {
        if (treeNode == null)
            return
        // Removes the nodes the helper returns for this node. position is the node's own index,
        // and the reported range starts right after it.
        val children = TreeHelper.getChildren(treeNode, false)
        val position = expandedNodeList.indexOf(treeNode)
        removeNodes(position, children)
    }

    fun expandNode(treeNode: TreeNode?) {
        if (treeNode == null)
            return
        val children = TreeHelper.getExpandedChildren(treeNode, false)
        val position = expandedNodeList.indexOf(treeNode)
        insertNodes(position, children)
    }

    fun setListener(listener: TreeNodeListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view =
            inflater.inflate(baseNodeViewFactory.getNodeLayoutId(viewType), parent, false)
        // The factory has to return a holder for every view type, because a null here throws.
        val holder = baseNodeViewFactory.createViewHolder(view, viewType)!!
        holder.attachListener(listener)
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        val treeNode = expandedNodeList[position]
        return baseNodeViewFactory.getItemViewType(treeNode)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val treeNode = expandedNodeList[position]
        // This cast throws for any holder not derived from TreeNodeViewViewHolder.
        val nodeViewBinder = holder as TreeNodeViewViewHolder
        // When there is a toggle view, it takes the expand click and the row gets no listener
        // here. Otherwise only clickable nodes make the whole row toggle. For other nodes the row
        // listener is cleared, so a recycled row does not keep the one from its previous node.
        if (nodeViewBinder.getToggleViewId() != 0) {
            val toggleView = view.findViewById<View>(nodeViewBinder.getToggleViewId())
            toggleView.setOnClickListener({ v: View? ->

                onExpandClick(
                    v,
                    treeNode,
                    nodeViewBinder
                )
            }
            )
        } else if (treeNode.isItemClickable()) {
            view.setOnClickListener({ v: View? ->
                onItemClick(
                    v,
                    treeNode,
                    nodeViewBinder
                )
            })
        } else {
            view.setOnClickListener(null)
        }
        nodeViewBinder.bindNode(treeNode)
    }

    private fun onItemClick(v: View?, treeNode: TreeNode, nodeViewBinder: TreeNodeViewViewHolder) {
        toggleNode(treeNode)
        nodeViewBinder.onExpandChanged(treeNode, treeNode.isExpanded())
    }

    private fun onExpandClick(
        v: View?,
        treeNode: TreeNode,
        nodeViewBinder: TreeNodeViewViewHolder
    ) {
        toggleNode(treeNode)
        nodeViewBinder.onExpandChanged(treeNode, treeNode.isExpanded())
    }

    override fun getItemCount(): Int {
        return expandedNodeList.size
    }

    /**
     * A parent missing from the list gives -1 and nothing changes. The reported range starts right
     * after the parent, so a parent at 3 with 2 children reports positions 4 and 5.
     */
    private fun removeNodes(position: Int, children: List<TreeNode>?) {
        if (position < 0 || position > expandedNodeList.size - 1) return
        if (children == null) return
        expandedNodeList.removeAll(children)
        notifyItemRangeRemoved(position + 1, children.size)
    }

    /**
     * Children go in right after the parent. For example, a parent at 3 with 2 children fills
     * positions 4 and 5 and pushes the old position 4 down to 6.
     */
    private fun insertNodes(position: Int, children: List<TreeNode>?) {
        if (position < 0 || position > expandedNodeList.size - 1) {
            return
        }
        if (children == null) return
        expandedNodeList.addAll(position + 1, children)
        notifyItemRangeInserted(position + 1, children.size)
    }

    private fun toggleNode(treeNode: TreeNode) {
        // The flag flips first, and the click handlers then read the new value to tell the holder
        // which way the node went.
        treeNode.setExpanded(!treeNode.isExpanded())
        val expand = treeNode.isExpanded()
        if (expand) {
            expandNode(treeNode)
        } else {
            collapseNode(treeNode)
        }
    }

    /**
     * Adds the node first, then recurses into its children only when it is expanded, so a
     * collapsed subtree contributes just its top node.
     */
    private fun collectVisibleNodes(visibleNodeList: MutableList<TreeNode>, currentNode: TreeNode) {
        visibleNodeList.add(currentNode)
        if (!currentNode.hasChildren()) return
        if (currentNode.isExpanded() && currentNode.hasChildren()) {
            for (childNode in currentNode.getChildren()) {
                collectVisibleNodes(visibleNodeList, childNode)
            }
        }
    }

    /**
     * This runs after the property initializers above, so expandedNodeList already exists when it
     * is filled.
     */
    init {
        rebuildExpandedList()
    }
}
