/*
 * Tree node whose view is a CollapsibleTitleLayout and whose child views are built only on
 * expansion. The first expansion gets a container from getContentView, colours it if a colour is
 * set, puts it into the layout's content area and adds every child's root view. From then on, a
 * non-null childViewGroup means added or removed children are mirrored into it at once. Collapsing
 * only hides the container, and the expand icon is shown only while the node has children.
 */
package app.ui.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.tree.listener.TreeNodeClickListener;
import app.ui.tree.listener.TreeNodeCollapseListener;
import app.ui.tree.model.TreeNodeData;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ExpandableTreeNode<T> extends BaseTreeNodeView<T> {

    private ViewGroup childViewGroup;
    private Integer childViewGroupBgColor = null;
    private View customTitleView;

    public ExpandableTreeNode(Context context, TreeNodeData treeNodeData, TreeNodeClickListener treeNodeListener, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 of the mask replaces the listener with null, while the data is always passed
        // through.
        this(context, treeNodeData, (i & 4) != 0 ? null : treeNodeListener);
    }

    /**
     * Subclasses return a drawable resource to replace the expand icon, and null keeps the
     * layout's own image.
     */
    @Nullable
    public Integer getExpandIconRes() {
        return null;
    }

    @NotNull
    public abstract ViewGroup getContentView();

    public ExpandableTreeNode(@NotNull Context context, @Nullable TreeNodeData<T> treeNodeData, @Nullable TreeNodeClickListener<T> treeNodeListener) {
        super(context, treeNodeData, treeNodeListener);
    }

    private void addChildNode(BaseTreeNodeView<T> baseTreeNodeView) {
        // The first child added creates the container. getRootView builds the node's layout if
        // needed, and getContentView supplies the group that holds the children.
        if (this.childViewGroup == null) {

            View parentView = getRootView();

            this.childViewGroup = getContentView();

            Number number = childViewGroupBgColor;
            if (number != null) {
                int bgColor = number.intValue();
                ViewGroup group = this.childViewGroup;
                if (group != null) {
                    group.setBackgroundColor(bgColor);
                }
            }

            // If setRootView has replaced the root with some other view, the group is created but
            // attached nowhere.
            if (parentView instanceof CollapsibleTitleLayout) {
                ((CollapsibleTitleLayout)parentView).addContent((View)this.childViewGroup);
            }
        }

        if (this.childViewGroup != null) {
            this.childViewGroup.addView(baseTreeNodeView.getRootView());
        }

    }

    /**
     * The early return keeps a second expansion from adding the same child views again. With no
     * children the loop never runs and the container stays null, so a later expansion tries again.
     */
    private void expandNode() {
        if (this.childViewGroup != null) {
            return;
        }
        // 处理子元素
        for (BaseTreeNodeView<T> baseTreeNodeView: getChildren()) {
            addChildNode(baseTreeNodeView);
        }
    }

    @Override
    public void addChildView(@NotNull BaseTreeNodeView<T> childView) {
        // super adds the node to the list and calls onSizeChanged, which shows the expand icon.
        super.addChildView(childView);
        ViewGroup childViewGroup = this.childViewGroup;
        if (childViewGroup != null) {
            childViewGroup.addView(childView.getRootView());
        } else {
            // When the node is already expanded but has no container yet, expandNode builds it and
            // adds every child, the new one included.
            if (isExpanded()) {
                expandNode();
            }
        }

        notifyDataSetChanged();
    }

    public final void addChildren(@NotNull List<? extends BaseTreeNodeView<T>> l) {
        addItems(l);
        BaseTreeNodeView<T> baseTreeNodeView;
        // Uses the same rule as addChildView, applied to a batch: add to the existing container,
        // or build it now if the node is expanded.
        if (this.childViewGroup != null) {
            for(Iterator<? extends BaseTreeNodeView<T>> it = l.iterator(); it.hasNext(); ) {
                baseTreeNodeView = it.next();
                View rootView = baseTreeNodeView.getRootView();
                childViewGroup.addView(rootView);
            }
        } else if (isExpanded()) {
            expandNode();
        }

        notifyDataSetChanged();
    }

    public void clear() {
        super.clear();
        setExpanded(false);
        ViewGroup childViewGroup = this.childViewGroup;
        // The container stays set after clear, so children added later go straight into it.
        if (childViewGroup != null) {
            childViewGroup.removeAllViews();
        }

        notifyDataSetChanged();
    }

    @NotNull
    public final ExpandableTreeNode<T> customTitleView(int titleLayoutId) {

        View parentView = this.getRootView();
        if (parentView instanceof CollapsibleTitleLayout) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            CollapsibleTitleLayout collapsibleTitleLayout = (CollapsibleTitleLayout)parentView;
            View titleView = layoutInflater.inflate(titleLayoutId, collapsibleTitleLayout.getTitleContent(), false);
            collapsibleTitleLayout.getTitleContent().addView(titleView);
            this.customTitleView = titleView;
        }

        return this;
    }

    @Nullable
    public final ViewGroup getChildViewGroup() {
        return this.childViewGroup;
    }


    @Nullable
    public final Integer getChildViewGroupBgColor() {
        return this.childViewGroupBgColor;
    }


    @Nullable
    public final View getCustomTitleView() {
        return this.customTitleView;
    }

    public final T getNodeData() {
        TreeNodeData<T> treeNodeData = getTreeNodeData();
        return treeNodeData != null ? treeNodeData.getData() : null;
    }

    public void onCreateViewHolder()   {

        // Mask 6 makes the helper constructor pass null attributes and style 0.
        CollapsibleTitleLayout collapsibleTitleLayout = new CollapsibleTitleLayout(getContext(),  null, 0, 6, null);

        Number expandIconRes = getExpandIconRes();
        if (expandIconRes != null) {
            int i = expandIconRes.intValue();
            collapsibleTitleLayout.setExpandIcon(i);
        }
        
        // Keeps the node's expanded flag in step with the layout's toggle, and the first expansion
        // builds the child views lazily.
        collapsibleTitleLayout.setCollapsibleListener(new TreeNodeCollapseListener() {
            @Override
            public void onExpandChanged(boolean expanded) {

                setExpanded(expanded);

                if (expanded) {
                    expandNode();
                }
            }
        });

        TreeNodeData<T> treeNodeData = getTreeNodeData();
        if (treeNodeData != null) {
            collapsibleTitleLayout.bindNodeData(treeNodeData);
        }

        setRootView(collapsibleTitleLayout);
    }

    public void onSizeChanged() {
        super.onSizeChanged();
        View rootView = getRootView();
        // getRootView builds the layout if it does not exist yet, so adding a child to a node that
        // was never shown creates its view here.
        if (rootView instanceof CollapsibleTitleLayout) {
            ((CollapsibleTitleLayout)rootView).setExpandIconVisible(getChildren().size() > 0);
        }
    }

    public final void removeChild(@NotNull BaseTreeNodeView<T> baseTreeNodeView) {
        removeItem(baseTreeNodeView);
        ViewGroup childViewGroup = this.childViewGroup;
        if (childViewGroup != null) {
            // The child's root view is taken out of the container only if the container exists,
            // meaning the node has been expanded before.
            childViewGroup.removeView(baseTreeNodeView.getRootView());
        }
        notifyDataSetChanged();
    }



    public final void setChildViewGroup(@Nullable ViewGroup childViewGroup) {
        this.childViewGroup = childViewGroup;
    }

    public final void setChildViewGroupBgColor(@Nullable Integer childViewGroupBgColor) {
        this.childViewGroupBgColor = childViewGroupBgColor;
    }


    public final void setCustomTitleView(@Nullable View customTitleView) {
        this.customTitleView = customTitleView;
    }

    @NotNull
    public final ExpandableTreeNode<T> visibleTitleContainer(boolean isVisible) {

        View parentView = getRootView();

        if (parentView instanceof CollapsibleTitleLayout) {

            int visibility;
            if (isVisible) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }

            // The title container and its bottom line are shown or hidden together, and the method
            // returns this for chaining.
            CollapsibleTitleLayout collapsibleTitleLayout = (CollapsibleTitleLayout) parentView;
            collapsibleTitleLayout.getTitleContainer().setVisibility(visibility);
            collapsibleTitleLayout.getTitleBottomLine().setVisibility(visibility);

        }

        return this;
    }
}
