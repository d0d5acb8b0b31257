/*
 * Builds a scrollable, expandable tree of row views from TreeNode objects, where the subclass
 * supplies each row's holder. getContentView makes the root holder inside a cached ScrollView and
 * expands the root; expandNode rebuilds a node's child list and recurses into children already
 * marked expanded. Row clicks and long clicks go to itemListener, holder item clicks go through
 * nodeListener to toggle the checked state, and arrow clicks expand or collapse. The checked nodes
 * are kept in checkedTreeNodes, which single-select mode keeps to one entry.
 */
package app.tree.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import app.wireless.res.ble.ViewIds

abstract class TreeView(
    val context: Context?,
    var rootNode: TreeNode,
    var viewHoldListener: TreeItemHolder.ViewHoldListener,
    var itemListener: TreeNodeListener?,
    var expandLevel: Int = 1,
    var multiSelect: Boolean = false
) {
    /**
     * Cached after the first getContentView call, so later calls return the same view without
     * rebuilding.
     */
    private var scrollView: ScrollView? = null
    /**
     * Only toggleChecked adds here, and in single-select mode it clears the set first, so it never
     * holds more than one node then.
     */
    private var checkedTreeNodes = HashSet<TreeNode>()

    /**
     * Also called by createRootView with the root's vertical LinearLayout as the parent.
     */
    abstract fun createNodeHolder(parentView: ViewGroup): TreeItemHolder

    // 节点数据为 NamedData 且层级不小于 expandLevel 时可勾选
    private fun isCheckable(n: TreeNode): Boolean {
        val data = n.data
        return data is NamedData && data.level >= expandLevel
    }

    private fun addChildView(parent: TreeNode, node: TreeNode) {
        val isCheck = isCheckable(parent)
        // The parent's holder is created on demand, with its checkability judged from the parent's
        // own data.
        val parentHolder = parent.getOrCreateHolder(isCheck, nodeListener, viewHoldListener)
        val parentView = parentHolder.getChildList(context)
        attachNodeView(parentView, node)
        // 跟布局变化
        parentView.requestLayout()
    }

    private fun attachNodeView(parentView: ViewGroup, node: TreeNode) {
        val isCheck = isCheckable(node)
        val currentHolder = node.getOrCreateHolder(isCheck, nodeListener, viewHoldListener)
        val currentNodeView = currentHolder.getOrCreateContainer(context)
        // An Android view can have only one parent, so addView would throw IllegalStateException
        // if this view were still attached elsewhere, such as after a rebuild.
        if (currentNodeView.parent != null) {
            (currentNodeView.parent as ViewGroup).removeView(currentNodeView)
        }
        parentView.addView(currentNodeView)
        //可展开节点，设置展开按钮
        if (node.children.size > 0) {
            bindExpandButton(node)
        } else {
            currentHolder.setOpenChildVisible(false)
        }
        currentNodeView.setOnClickListener { v: View -> dispatchItemClick(node, v) }
        currentNodeView.setOnLongClickListener { v: View -> dispatchItemLongClick(node, v) }
    }

    fun addNode(bean: TreeNode) {
        addChildView(rootNode, bean)
    }

    /**
     * A first child only turns on the parent's arrow, and its view is built when expandNode next
     * opens the parent. Later children are attached at once only if the parent is expanded, and a
     * collapsed parent picks them up on its next expand.
     */
    fun onChildAdded(parentTreeNode: TreeNode, child1TreeNode: TreeNode) {
        if (parentTreeNode.childCount == 1) {
            bindExpandButton(parentTreeNode)
        } else if (parentTreeNode.isExpanded) {
            addChildView(parentTreeNode, child1TreeNode)
        }
    }

    /**
     * The child list is cleared and rebuilt from n.children on each call, so row order follows the
     * children list. For root → A (isExpanded) → B, expanding the root attaches A, and the
     * recursion then attaches B under A.
     */
    private fun expandNode(n: TreeNode) {
        n.isExpanded = true
        val isCheck = isCheckable(n)
        val nodeHolder = n.getOrCreateHolder(isCheck, nodeListener, viewHoldListener)
        val childListView = nodeHolder.getChildList(context)
        childListView.removeAllViews()
        for (o in n.children) {
            attachNodeView(childListView, o)
            if (o.isExpanded) {
                expandNode(o)
            }
        }
        childListView.visibility = View.VISIBLE
        // 跟布局变化
        childListView.requestLayout();
    }

    /**
     * Only hides the child list and keeps its views; the next expandNode rebuilds them anyway.
     */
    private fun collapseNode(n: TreeNode) {
        n.isExpanded = false
        val isCheck = isCheckable(n)
        val nodeHolder = n.getOrCreateHolder(isCheck, nodeListener, viewHoldListener)
        val childView = nodeHolder.getChildList(context)
        childView.visibility = View.GONE
        // 跟布局变化
        childView.requestLayout();
    }

    private fun toggleChecked(n: TreeNode) {
        // Deselecting in multi-select mode with a ParcelableItem payload also clears checked nodes
        // whose parent shares this node's key. itemListener is told on both paths.
        if (n.isSelected) {
            n.isSelected = false
            if (multiSelect) {
                val data = n.data
                if (data is NamedData && data.payload is ParcelableItem) {
                    uncheckSameGroup(n)
                }
            }
            checkedTreeNodes.remove(n)
            itemListener?.selectData(n)
        } else {
            n.isSelected = true
            if (!multiSelect && checkedTreeNodes.size > 0) {
                // By the set's invariant, this is the one earlier selection, which is deselected
                // before the new node is added.
                checkedTreeNodes.elementAt(0).isSelected = false
                checkedTreeNodes.clear()
            }
            checkedTreeNodes.add(n)
            itemListener?.selectData(n)
        }
    }

    /**
     * Deselects each checked node whose parent is not expandable and whose parent payload key
     * equals n's payload key. Removal goes through the iterator, so it doesn't throw
     * ConcurrentModificationException. The casts assume such parents hold NamedData with a
     * ParcelableItem payload.
     */
    private fun uncheckSameGroup(n: TreeNode) {
        var payload: ParcelableItem? = null
        val data = n.data
        if (data is NamedData && data.payload is ParcelableItem) {
            payload = data.payload as ParcelableItem
        }
        val iterator: MutableIterator<TreeNode> = checkedTreeNodes.iterator()
        while (iterator.hasNext()) {
            val checkedTreeNode = iterator.next()
            val checkedNodeParent = checkedTreeNode.parent
            if (checkedNodeParent != null && !checkedNodeParent.isExpandable) {
                val parentNodeData = checkedNodeParent.data as NamedData
                val parentNodePayload = parentNodeData.payload as ParcelableItem
                // == compares key contents, not references.
                if (parentNodePayload.key == payload!!.key) {
                    checkedTreeNode.isSelected = false
                    iterator.remove()
                }
            }
        }

    }

    private fun toggleCheckIfAllowed(n: TreeNode) {
        val data = n.data
        // Uses the same test as isCheckable.
        if (data is NamedData && data.level >= expandLevel) {
            toggleChecked(n)
        }
    }

    private fun expandCollapseIfAllowed(n: TreeNode) {
        // With no listener the comparison is false, so nothing expands; with a listener,
        // checkChildren can veto the toggle.
        if (itemListener?.checkChildren(n) == true) {
            if (n.isExpanded) {
                collapseNode(n)
            } else {
                expandNode(n)
            }
        }
    }

    fun bindExpandButton(treeNode: TreeNode) {
        val holder = treeNode.holder
        // Does nothing for a node whose holder hasn't been created yet. requireViewById throws if
        // the row has no expandArrow view.
        if (holder != null) {
            holder.setOpenChildVisible(true)
            holder.getOrCreateContainer(context).requireViewById<ImageView>(ViewIds.expandArrow)
                .setOnClickListener { onArrowClick(treeNode, it) }

        }
    }

    private fun onArrowClick(n: TreeNode, arrow: View) {
        // Rotation follows the state before the toggle: 90 when opening and 0 when closing. It
        // changes even if checkChildren then vetoes the toggle.
        if (arrow is ImageView) {
            if (n.isExpanded) {
                arrow.setRotation(0f)
            } else {
                arrow.setRotation(90f)
            }
        }
        expandCollapseIfAllowed(n)
    }

    private fun dispatchItemClick(n: TreeNode, v: View) {
        if (itemListener != null) {
            itemListener!!.onClickItem(v, n)
        }
    }

    private fun dispatchItemLongClick(n: TreeNode, v: View): Boolean {
        if (itemListener != null) {
            itemListener!!.onLongClickItem(v, n)
        }
        // Returning true consumes the long press, so no click follows it.
        return true
    }

    interface TreeNodeListener {
        fun selectData(treeNode: TreeNode)
        fun onClickItem(it: View, treeNode: TreeNode)
        fun onLongClickItem(it: View, treeNode: TreeNode)
        /**
         * By default every node may expand or collapse.
         */
        fun checkChildren(node: TreeNode): Boolean {
            return true
        }
    }

    private val nodeListener: TreeItemHolder.ItemClickListener =
        object : TreeItemHolder.ItemClickListener {
            override fun onItemClick(treeNode: TreeNode) {
                toggleCheckIfAllowed(treeNode)
                // Selecting a collapsed node also opens it, but deselecting never collapses it.
                if (treeNode.isSelected&&!treeNode.isExpanded) {
                    expandCollapseIfAllowed(treeNode)
                }
            }
        }

    private fun createRootView(): TreeItemHolder {
        val rootChildLayout = LinearLayout(context)
        rootChildLayout.orientation = LinearLayout.VERTICAL
        val rootHolder = createNodeHolder(rootChildLayout)
        // The root holder's childLayout is the vertical LinearLayout that holds the top-level
        // rows, which getContentView wraps in the ScrollView.
        rootHolder.setChildLayout(rootChildLayout)
        return rootHolder
    }

    fun getContentView(): View {
        // Later calls return the cached view without expanding again.
        scrollView?.let { return it }
        rootNode.holder = createRootView()
        val view = ScrollView(context)
        view.addView(rootNode.holder?.childLayout)
        scrollView = view
        // Expanding the root fills the layout with the top-level nodes and any descendants already
        // marked expanded.
        expandNode(rootNode)
        return view
    }
}
