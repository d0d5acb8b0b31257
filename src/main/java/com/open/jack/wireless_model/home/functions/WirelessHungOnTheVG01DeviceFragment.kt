/*
 * Builds a fixed three-level device tree from a hard-coded list of dash-separated codes and shows
 * it full-size in the content placeholder. initWidget creates an empty root, fills it through
 * buildDeviceTree, then wraps it in a TreeView and adds the created view to the layout. The root
 * must be filled before createView runs. The tree view and root are nullable fields that are set
 * only in initWidget.
 */
package com.open.jack.wireless_model.home.functions

import android.view.ViewGroup

import com.peltarel.fire.common.base.GeneralBackBaseFragment
import com.open.jack.wireless_model.databinding.WirelessFragmentHungOnTheVg01DeviceLayoutBinding

import shared.wireless.core.feature.LayoutIds
import shared.wireless.core.feature.tree.TreeCallback
import shared.wireless.core.feature.tree.TreeNode
import shared.wireless.core.feature.tree.TreeView

class WirelessHungOnTheVG01DeviceFragment : GeneralBackBaseFragment<WirelessFragmentHungOnTheVg01DeviceLayoutBinding>() {

    private var treeView: TreeView? = null
    private var rootNode: TreeNode? = null
    /**
     * Despite its name, this holds the layout resource returned by getLayoutId.
     */
    private var titleResId: Int = LayoutIds.wireless_fragment_hung_on_the_vg01_device_layout

    override fun initData() {
        super.initData()
    }

    override fun initWidget() {
        super.initWidget()
        setRefreshEnabled(false)
        rootNode = TreeNode(null)
        buildDeviceTree()
        treeView = TreeView(requireContext(), rootNode!!, TreeCallback())
        val view = treeView?.createView()
        // -1 is MATCH_PARENT, so the tree fills the placeholder in both directions.
        view?.layoutParams = ViewGroup.LayoutParams(-1, -1)
        getContentBinding().placeholder.addView(view)
    }

    override fun getLayoutId(): Int {
        return titleResId
    }

    // Collects the distinct values of each "-" separated level and builds every combination as a three-level tree
    private fun buildDeviceTree() {
        // Codes with two segments still contribute their first two levels, and repeated entries
        // such as "1-2" add nothing new.
        val list = ArrayList<String>()
        list.add("1-1-1")
        list.add("1-1-2")
        list.add("1-1")
        list.add("1-1-4")
        list.add("1-1-5")
        list.add("1-1-6")
        list.add("1-2")
        list.add("1-2-2")
        list.add("1-2")
        list.add("1-2-4")
        list.add("1-2")
        list.add("1-2-6")
        list.add("2-1-4")
        list.add("2-1-5")
        list.add("2-1-6")
        list.add("2-2")
        list.add("2-2-2")
        list.add("2-2")
        list.add("2-2-4")
        list.add("2-2")
        list.add("2-2-6")
        val stringArray = ArrayList<String>()
        val stringArray2 = ArrayList<String>()
        val stringArray3 = ArrayList<String>()

        // With this list the levels come out as [1, 2], [1, 2] and [1, 2, 4, 5, 6] in first-seen
        // order; the contains checks keep each level free of duplicates.
        list.forEach {
            val tempStringArray = it.split("-")
            val intArray = tempStringArray.size
            if (!hasFewerSegments(intArray, 1)
                && !stringArray.contains(tempStringArray[0])
            ) {
                stringArray.add(tempStringArray[0])
            }
            if (!hasFewerSegments(intArray, 2)
                && !stringArray2.contains(tempStringArray[1])
            ) {
                stringArray2.add(tempStringArray[1])
            }
            if (!hasFewerSegments(intArray, 3)
                && !stringArray3.contains(tempStringArray[2])
            ) {
                stringArray3.add(tempStringArray[2])
            }
        }

        // Every level-2 value goes under every repeater and every level-3 value under every
        // level-2 node, giving 2 × 2 × 5 = 20 leaves, including pairs such as "2-1-1" that are not
        // in the list.
        for (i in 0 until stringArray.size) {
            val stringValue = stringArray[i]
            val treeNode = TreeNode("中继器$stringValue", 0)
            for (j in 0 until stringArray2.size) {
                val stringValue2 = stringArray2[j]
                val treeNode2 = TreeNode("节点$stringValue2", 1)
                for (k in 0 until stringArray3.size) {
                    val stringValue3 = stringArray3[k]
                    val treeNode3 = TreeNode("节点-节点$stringValue3", 2)
                    treeNode2.addChild(treeNode3)
                }
                treeNode.addChild(treeNode2)
            }
            rootNode!!.addChild(treeNode)
        }
    }

    /**
     * True when a code has fewer segments than the level asked for. For "1-2", size 2 against
     * level 3 gives -1 < 0, so index 2 is never read.
     */
    private fun hasFewerSegments(tempStringArray: Int, result: Int): Boolean {
        return tempStringArray - result < 0
    }

}
