/*
 * A node in a mutable tree of Titled data. Children are kept in an ordered list with a link back
 * to the parent, and each node can lazily get a TreeItemHolder that draws it. Equality compares
 * NamedData keys when both nodes carry NamedData and compares titles otherwise; findChild relies
 * on this to look up existing children. A new holder inherits its layout from the nearest ancestor
 * that already has a holder, and the selection flag is pushed to the holder's views when one
 * exists.
 */
package app.tree.view;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TreeNode {
    public static final Companion Companion = new Companion();
    public @Nullable TreeItemHolder holder;
    public @Nullable TreeNode parent;
    /**
     * Returned as is by getChildren, so callers can change it; only addChild also sets the child's
     * parent link.
     */
    public final @NotNull ArrayList<TreeNode> children;
    public @Nullable Titled data;
    public boolean expandable;

    public boolean expanded, selected;

    public TreeNode(@Nullable Titled data, boolean expandable) {
        this.data = data;
        this.expandable = expandable;
        children = new ArrayList<>();
    }

    public final @NotNull TreeNode addChild(@NotNull Titled data) {
        // Mask 2 forces expandable to false, so children added this way are never expandable.
        TreeNode node = new TreeNode(data, false, 2, null);
        node.parent = this;
        children.add(node);
        return node;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final @Nullable TreeNode findChild(@NotNull NamedData rootNodeBean) {
        // Builds a probe node around the data and relies on equals, so it returns the first child
        // whose NamedData has the same key, or for other data the same title; a probe with key 7
        // finds a child with key 7 even if the names differ.
        int idx = children.indexOf(new TreeNode(rootNodeBean, false));
        return idx >= 0 ? children.get(idx) : null;
    }

    public final int getChildCount() {
        return children.size();
    }

    public final @NotNull ArrayList<TreeNode> getChildren() {
        return children;
    }

    public boolean equals(@Nullable Object obj) {
        if (obj instanceof TreeNode) {
            TreeNode o = (TreeNode) obj;
            // Two NamedData nodes with null keys are equal whatever their names; if either side
            // carries other data, titles are compared, so two nodes without data both read "--"
            // and are equal.
            return o.data instanceof NamedData && data instanceof NamedData ?
                    Objects.equals(((NamedData) o.data).getKey(), ((NamedData) data).getKey()) : o.getTitle().equals(getTitle());
        } else {
            return false;
        }
    }

    public final @Nullable Titled getData() {
        return data;
    }

    public final @NotNull TreeItemHolder createHolder(boolean selectable, @NotNull TreeItemHolder.ItemClickListener listener, @NotNull TreeItemHolder.ViewHoldListener viewHoldListener) {
        return new TreeItemHolder(this, selectable, listener, findLayoutId(), viewHoldListener);
    }

    /**
     * For example, if the root's holder uses item_signal_tree and a grandchild has no holder, the
     * grandchild's new holder also gets item_signal_tree.
     */
    public final int findLayoutId() {
        // the nearest node with a holder, this one or an ancestor, decides the layout
        for (TreeNode treeNode = this; treeNode != null; treeNode = treeNode.parent) {
            TreeItemHolder treeHolder = treeNode.holder;
            Integer layoutId = treeHolder != null ? treeHolder.getLayoutId() : null;
            if (layoutId != null) {
                return layoutId;
            }
        }

        // Reached only when no node in the chain has a holder, so the current static default is
        // used.
        return TreeItemHolder.Companion.getDefaultLayout();
    }

    /**
     * A node whose NamedData payload is a ParcelableItem hashes to that item's key; otherwise it
     * uses the data's own hash, or 0 when there is no data.
     */
    public int hashCode() {
        Titled titled = data;
        if (titled instanceof NamedData) {
            Object payload = ((NamedData) titled).getPayload();
            if (payload instanceof ParcelableItem) {
                return ((ParcelableItem) payload).getKey();
            }
        }

        Titled nodeData = data;
        return nodeData != null ? nodeData.hashCode() : 0;
    }

    /**
     * The arguments only matter on the first call; an existing holder is returned unchanged even
     * if selectable or the listeners differ.
     */
    public final @NotNull TreeItemHolder getOrCreateHolder(boolean selectable, @NotNull TreeItemHolder.ItemClickListener listener, @NotNull TreeItemHolder.ViewHoldListener viewHoldListener) {
        TreeItemHolder treeHolder = holder;
        if (treeHolder == null) {
            treeHolder = createHolder(selectable, listener, viewHoldListener);
            holder = treeHolder;
        }

        return treeHolder;
    }

    public final @Nullable TreeNode getParent() {
        return parent;
    }

    public final @NotNull String getTitle() {
        Titled titled = data;
        if (titled != null) {
            String title = titled.getTitle();
            if (title != null) {
                return title;
            }
        }

        // Placeholder title for nodes without data, such as the root.
        return "--";
    }

    public final @Nullable TreeItemHolder getHolder() {
        return holder;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public final boolean isExpandable() {
        return expandable;
    }

    /**
     * Holders created later pick this flag up through isSelected in createView.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
        TreeItemHolder treeItemHolder = holder;
        if (treeItemHolder != null) {
            treeItemHolder.setSelected(selected);
        }

    }

    public final void setExpanded(boolean expanded) {
        // Only stores the flag; no view is changed here.
        this.expanded = expanded;
    }

    public final void setHolder(@NotNull TreeItemHolder holder) {
        this.holder = holder;
    }

    /**
     * The mask chooses defaults: bit value 1 replaces data with null and bit value 2 forces
     * expandable to false. The marker is not read.
     */
    public TreeNode(Titled data, boolean expandable, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? false : expandable);
    }

    public TreeNode() {
        // Mask 3 gives a node with no data that is not expandable, unlike createRoot.
        this((Titled) null, false, 3, (DefaultConstructorMarker) null);
    }

    public static final class Companion {
        public final @NotNull TreeNode createRoot() {
            // The root has no data, so its title is "--", and it is expandable.
            return new TreeNode((Titled) null, true);
        }

        public Companion() {
        }
    }
}
