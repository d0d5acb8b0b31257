/*
 * Base for a node in a tree of views. It holds node data, a click listener, an expanded flag and
 * an ordered list of child nodes, each of which records its position in the parent when it is
 * added. The node's View is built lazily: the first getRootView call runs onCreateViewHolder,
 * where subclasses call setRootView, and then onBindViewHolder, which attaches a click handler
 * that reports the index and data to onClickNodeView and then to the listener. Every change to the
 * child list ends in onSizeChanged, a hook for subclasses.
 */
package app.ui.tree;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.ui.tree.listener.TreeNodeClickListener;
import app.ui.tree.model.TreeNodeData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseTreeNodeView<T> {
    @NotNull
    private Context context;

    /**
     * Set to the child's list position when it is added through addItem or addItems, and null for
     * a node that was never added.
     */
    private Integer indexInParent = null;//<<<<<父节点，子节点使用，表示在父view里面的序号

    private final ArrayList<BaseTreeNodeView<T>> children;

    public BaseTreeNodeView(@NotNull Context context, @Nullable TreeNodeData<T> treeNodeData, @Nullable TreeNodeClickListener<T> treeNodeListener) {
        this.context = context;
        this.treeNodeData = treeNodeData;
        this.treeNodeListener = treeNodeListener;
        children = new ArrayList<>();
        Log.d("BaseTreeNodeView", "init ");
    }

    public BaseTreeNodeView(Context context, TreeNodeData treeNodeData, TreeNodeClickListener treeNodeListener, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 2 and 4 of the mask replace the data and the listener with null, so mask 6 builds a
        // node with neither.
        this(context, (i & 2) != 0 ? null : treeNodeData, (i & 4) != 0 ? null : treeNodeListener);
    }

    public abstract void onCreateViewHolder();

    /**
     * onCreateViewHolder is expected to call setRootView before it returns, because
     * onBindViewHolder reads the view back through getRootView.
     */
    private void getViewForPosition() {

        onCreateViewHolder();

        onBindViewHolder();
    }

    public void notifyDataSetChanged() {
    }

    public void onClickNodeView(@Nullable Integer i, @Nullable TreeNodeData<T> nodeData) {

    }

    @Nullable
    private View rootView;

    @Nullable
    private TreeNodeData<T> treeNodeData;

    @Nullable
    private TreeNodeClickListener<T> treeNodeListener;

    private boolean isExpanded;

    public void addChildView(@NotNull BaseTreeNodeView<T> temp) {
        addItem(temp);
    }

    public final void addItem(@NotNull BaseTreeNodeView<T> baseTreeNodeView) {
        // The count is read before the add, so it equals the new child's position: with 3 children
        // the new one gets 3.
        int index = getItemCount();
        children.add(baseTreeNodeView);
        baseTreeNodeView.indexInParent = index;
        onSizeChanged();
    }

    public final void addItems(@NotNull List<? extends BaseTreeNodeView<T>> children) {
        // Numbering continues from the current size: adding two nodes to a parent with 3 children
        // gives them 3 and 4.
        int i = getItemCount();
        this.children.addAll(children);
        for(BaseTreeNodeView<T> baseTreeNodeView: children) {
            baseTreeNodeView.indexInParent = i;
            i++;
        }
        onSizeChanged();
    }

    public void clear()   {
        children.clear();
        onSizeChanged();
    }

    @Nullable
    public final BaseTreeNodeView<T> findChildView(@NotNull TreeNodeData<T> nodeData) {
        for(BaseTreeNodeView<T> childView : this.children) {
            if (childView.treeNodeData != null) {
                if (childView.treeNodeData.equals(nodeData)) {
                    return childView;
                }
            }
        }

        return null;
    }

    /**
     * Returns the internal list itself, the same object getItems returns, so changes made through
     * it skip onSizeChanged and index numbering.
     */
    public final ArrayList<BaseTreeNodeView<T>> getChildren() {
        return this.children;
    }


    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Nullable
    public final Integer getIndexInParent() {
        return this.indexInParent;
    }

    public final int getItemCount() {
        return this.children.size();
    }

    public final ArrayList<BaseTreeNodeView<T>> getItems() {
        return this.children;
    }

    @Nullable
    public final View getRootView() {
        // The first call builds and binds the view, and later calls return the stored one.
        if (this.rootView == null) {
            this.getViewForPosition();
        }

        return this.rootView;
    }

    @Nullable
    public final TreeNodeData<T> getTreeNodeData() {
       return this.treeNodeData;
    }

    @Nullable
    public final TreeNodeClickListener<T> getTreeNodeListener() {
        return this.treeNodeListener;
    }

    public final boolean isExpanded() {
        return this.isExpanded;
    }

    public void onBindViewHolder()   {
        View rootView = getRootView();
        if (rootView != null) {
            rootView.setOnClickListener(v -> {
                // The index and data are read when the click happens, so later setIndexInParent or
                // setTreeNodeData calls are reflected.
                onClickNodeView(indexInParent, treeNodeData);
                if (treeNodeListener!= null) {
                    treeNodeListener.onNodeClick(indexInParent, treeNodeData);
                }
            });
        }
    }

    public void onSizeChanged() {
    }

    public final void removeItem(@NotNull BaseTreeNodeView<T> baseTreeNodeView) {
        children.remove(baseTreeNodeView);
        onSizeChanged();
    }

    public final void setContext(@NotNull Context context) {
        this.context = context;
    }

    public final void setExpanded(boolean z) {
        this.isExpanded = z;
    }


    public final void setIndexInParent(@Nullable Integer num) {
        this.indexInParent = num;
    }


    public final void setRootView(@Nullable View view) {
        this.rootView = view;
    }


    public final void setTreeNodeData(@Nullable TreeNodeData<T> treeNodeData) {
        this.treeNodeData = treeNodeData;
    }


    public final void setTreeNodeListener(@Nullable TreeNodeClickListener<T> listener) {
        this.treeNodeListener = listener;
    }
}
