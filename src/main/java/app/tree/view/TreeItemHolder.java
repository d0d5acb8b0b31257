/*
 * Builds and caches the views for one tree node. createView inflates the node's layout, fills in
 * the title and check state, and hands the row to the ViewHoldListener for further binding;
 * getOrCreateContainer wraps that row in a NodeContainerView once and reuses it afterwards. Later
 * calls to setSelected and setTitle only touch views that already exist, so before createView runs
 * they change nothing on screen. Clicks on the select box are passed to the optional
 * ItemClickListener.
 */
package app.tree.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TreeItemHolder {

    public static final Companion Companion = new Companion();

    /**
     * Decides in createView whether the check box is shown and wired to the click listener.
     */
    public boolean selectable;
    /**
     * The layout resource inflated for the row; TreeNode.findLayoutId also reads it to pick
     * layouts for descendants.
     */
    public int layoutId;

    public @NotNull TreeNode treeNode;
    public @NotNull ViewHoldListener viewHoldListener;
    public @Nullable NodeContainerView container;
    public @Nullable View selectView;
    public @Nullable CheckedTextView titleView;

    /**
     * childLayout is only assigned through setChildLayout; openChildButton is looked up from
     * btnRight in createView.
     */
    public View childLayout, openChildButton;
    public @Nullable ItemClickListener listener;

    public TreeItemHolder(@NotNull TreeNode treeNode, boolean selectable
            , @Nullable ItemClickListener onItemClickListener
            , int layoutId
            , @NotNull ViewHoldListener viewHoldListener) {
        this.treeNode = treeNode;
        this.selectable = selectable;
        listener = onItemClickListener;
        this.layoutId = layoutId;
        this.viewHoldListener = viewHoldListener;
    }

    public static final int getDefaultLayout() {
        return defaultLayout;
    }

    /**
     * Called by the check box's click handler; does nothing when the holder has no listener.
     */
    public static final void onSelectClicked(TreeItemHolder holder, TreeNode treeNode, View view) {
        ItemClickListener itemClickListener = holder.listener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(treeNode);
        }
    }

    public final @NotNull View getChildLayout() {
        return childLayout;
    }

    public final int getLayoutId() {
        return layoutId;
    }

    /**
     * The base version builds the container on first use and returns its inner child list;
     * subclasses may return another view group.
     */
    public @NotNull ViewGroup getChildList(Context context) {
        return getOrCreateContainer(context).getChildListView();
    }

    /**
     * Only the first call inflates the row. Later calls return the cached container even if they
     * pass a different context.
     */
    public final @NotNull NodeContainerView getOrCreateContainer(Context context) {
        if (container == null) {
            View view = createView(context, treeNode);
            NodeContainerView containerView = new NodeContainerView(context);
            containerView.addContent(view);
            container = containerView;
        }
        return container;
    }

    public final View createView(Context ctx, TreeNode treeNode) {
        // Inflated with no parent, so the layout's root params are not applied until the row is
        // added to the frame.
        View rootView = LayoutInflater.from(ctx).inflate(layoutId, null);
        // The layout must provide a CheckedTextView with id txtTitle plus views with ids btnRight
        // and checkBox.
        CheckedTextView titleView = rootView.findViewById(R.id.txtTitle);
        openChildButton = rootView.findViewById(R.id.btnRight);
        titleView.setText(treeNode.getTitle());
        titleView.setChecked(treeNode.isSelected());
        View checkView = rootView.findViewById(R.id.checkBox);
        // Runs after the title and check state are set but before the select box is configured, so
        // the listener sees the title already filled in.
        viewHoldListener.initViewHolderData(rootView, treeNode);

        // the select box is only shown, and only reports clicks, for selectable trees
        if (selectable) {
            checkView.setVisibility(View.VISIBLE);
            checkView.setSelected(treeNode.isSelected());
            checkView.setOnClickListener(view -> onSelectClicked(this, treeNode, view));
            // selectView is only recorded for selectable holders, so setSelected updates a box
            // only in that case.
            selectView = checkView;
        } else {
            checkView.setVisibility(View.GONE);
        }
        // Kept so that setSelected and setTitle can update the title after creation.
        this.titleView = titleView;
        return rootView;
    }

    public final void setSelected(boolean selected) {
        View view = selectView;
        if (view != null) {
            view.setSelected(selected);
        }
        CheckedTextView textView = titleView;
        if (textView != null) {
            textView.setChecked(selected);
        }
    }

    public final void setChildLayout(@NotNull View view) {
        childLayout = view;
    }

    public final void setTitle(@NotNull String txt) {
        CheckedTextView textView = titleView;
        if (textView != null) {
            textView.setText(txt);
        }
    }

    /**
     * Needs createView to have run first, because openChildButton is assigned there.
     */
    public final void setOpenChildVisible(boolean visible) {
        if (visible) {
            openChildButton.setVisibility(View.VISIBLE);
        } else {
            // 4 is View.INVISIBLE, so the hidden button keeps its layout space, unlike GONE.
            openChildButton.setVisibility(4);
        }
    }

    /**
     * Static and mutable: a change affects every node created afterwards whose ancestors have no
     * holder.
     */
    public static int defaultLayout = R.layout.item_tree;

    public static final class Companion {
        public final int getDefaultLayout() {
            return TreeItemHolder.getDefaultLayout();
        }
    }

    /**
     * Receives the node whose select box was clicked.
     */
    public interface ItemClickListener {
        void onItemClick(@NotNull TreeNode treeNode);
    }

    /**
     * Called once per inflated row to bind extra data from the node.
     */
    public interface ViewHoldListener {
        void initViewHolderData(@NotNull View rootView, @NotNull TreeNode treeNode);
    }
}
