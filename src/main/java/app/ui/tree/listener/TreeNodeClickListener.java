package app.ui.tree.listener;

import app.ui.tree.model.TreeNodeData;

import org.jetbrains.annotations.Nullable;

/**
 * Told when a tree node is clicked, with its index in its parent and its data.
 */
public interface TreeNodeClickListener<T> {
    void onNodeClick(@Nullable Integer indexInParent, @Nullable TreeNodeData<T> nodeData);
}
