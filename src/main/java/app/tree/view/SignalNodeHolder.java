/*
 * A holder that is never selectable and has no click listener. Its child rows go straight into a
 * supplied view group instead of a container it builds.
 */
package app.tree.view;

import android.content.Context;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignalNodeHolder extends TreeItemHolder {
    public final ViewGroup rootLay;

    @Override
    public @NotNull ViewGroup getChildList(@Nullable Context context) {
        // Ignores the context, so asking this holder for its child list never creates a
        // NodeContainerView.
        return rootLay;
    }

    public SignalNodeHolder(@NotNull ViewGroup rootLay, @NotNull TreeNode treeNode, int layoutId, @NotNull ViewHoldListener viewHoldListener) {
        super(treeNode, false, null, layoutId, viewHoldListener);
        this.rootLay = rootLay;
    }
}
