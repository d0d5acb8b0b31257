/*
 * Stacks a node's own row above a vertical list for its child rows. The first child view is a
 * frame that receives the row through addContent, and the second is the child list returned by
 * getChildListView.
 */
package app.tree.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NodeContainerView extends LinearLayout {
    public @NotNull LinearLayout childList;
    public @NotNull ViewGroup contentFrame;

    public NodeContainerView(@Nullable Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        contentFrame = new FrameLayout(this.getContext());
        addView(this.contentFrame);
        // The child list gets its own context themed with Material Components Light, separate from
        // the plain context used for the frame.
        ContextThemeWrapper layoutWrapper = new ContextThemeWrapper(getContext(), R.style.Theme_MaterialComponents_Light);
        childList = new LinearLayout(layoutWrapper);
        childList.setOrientation(LinearLayout.VERTICAL);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the list spans the full width and is as
        // tall as its rows.
        childList.setLayoutParams(new LayoutParams(-1, -2));
        addView(childList);
    }

    public final void addContent(@NotNull View view) {
        contentFrame.addView(view);
    }

    public final @NotNull LinearLayout getChildListView() {
        return childList;
    }

    /**
     * Returns the whole container, not the inner content frame.
     */
    public final @NotNull NodeContainerView getContentView() {
        return this;
    }
}
