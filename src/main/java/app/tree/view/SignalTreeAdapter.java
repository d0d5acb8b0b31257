/*
 * Sets up a tree view for wireless node signals. The root holder is built on the signal item
 * layout around the given root view group, and bindSignalIcon maps a node detail's signal level
 * onto one of five signal icons in a row.
 */
package app.tree.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltarel.fire.wireless_module.model.json.WirelessNodeDetail;

import app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignalTreeAdapter extends TreeView {

    public final void bindSignalIcon(@NotNull NodeContainerView detailNodeView, @NotNull WirelessNodeDetail bean) {
        int res = 0;

        Integer signal = bean.getSignal();
        // a missing or unknown signal level shows the same icon as level 0
        switch (signal != null ? signal : -1) {

            case 0:
                res = R.drawable.ic_signal_0;
                break;
            case 1:
                res = R.drawable.ic_signal_1;
                break;
            case 2:
                res = R.drawable.ic_signal_2;
                break;
            case 3:
                res = R.drawable.ic_signal_3;
                break;
            // Levels 4 and 5 share the strongest icon, so a signal of 5 shows ic_signal_4.
            case 4:
            case 5:
                res = R.drawable.ic_signal_4;
                break;
            default:
                res = R.drawable.ic_signal_0;
        }

        // Expects the row passed in to contain an ImageView with id imgSignal.
        ImageView img = detailNodeView.findViewById(R.id.imgSignal);
        img.setImageResource(res);
    }


    @Override
    public @NotNull TreeItemHolder createNodeHolder(@NotNull ViewGroup rootLay) {
        // The holder wraps the root node with this adapter's view-hold listener, and its children
        // are added directly to rootLay.
        return new SignalNodeHolder(rootLay, getRootNode(), R.layout.item_signal_tree, getViewHoldListener());
    }

    public SignalTreeAdapter(@Nullable Context context, @NotNull TreeNode rootNode, @NotNull TreeItemHolder.ViewHoldListener viewHoldListener, @NotNull TreeView.TreeNodeListener callBack) {
        super(context, rootNode, viewHoldListener, callBack, 1, false);
    }
}
