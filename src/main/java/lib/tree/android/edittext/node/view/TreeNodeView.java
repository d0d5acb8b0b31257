package lib.tree.android.edittext.node.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.tree.ExpandableTreeNode;
import app.ui.tree.listener.TreeNodeClickListener;
import app.ui.tree.model.TreeNodeData;

import com.peltarel.fire.debugcollection.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An expandable tree node whose title row is the tree_node_title layout: the node's title, and
 * whatever the subclass sets up in the init-view callback, which runs once the row is built.
 * Children are stacked under it in a vertical list.
 */
public abstract class TreeNodeView<T> extends ExpandableTreeNode<T> {
    @Nullable
    private Function1<? super View, Unit> initView;

    public TreeNodeView(@NotNull Context context, @Nullable TreeNodeData<T> treeNodeData,
                        @Nullable TreeNodeClickListener<T> treeNodeListener) {
        super(context, treeNodeData, treeNodeListener);
    }

    public final void setInitView(@Nullable Function1<? super View, Unit> initView) {
        this.initView = initView;
    }

    @NotNull
    @Override
    public ViewGroup getContentView() {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        return content;
    }

    @Override
    public void onCreateViewHolder() {
        super.onCreateViewHolder();
        customTitleView(R.layout.tree_node_title);
        View titleView = getCustomTitleView();
        if (titleView == null) {
            return;
        }
        TreeNodeData<T> nodeData = getTreeNodeData();
        if (nodeData != null) {
            ((TextView) titleView.findViewById(R.id.tvTitle)).setText(nodeData.getTitle());
        }
        if (initView != null) {
            initView.invoke(titleView);
        }
    }
}
