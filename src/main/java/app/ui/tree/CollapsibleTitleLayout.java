/*
 * FrameLayout that inflates a card with a title area, an expand icon and a content container, and
 * shows or hides the content when the icon is tapped. The expanded flag starts false and the icon
 * starts hidden. Callers show the icon with setExpandIconVisible, add body views with addContent,
 * and learn of each toggle through the collapse listener before the visibility changes.
 */
package app.ui.tree;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.R;
import app.ui.tree.listener.TreeNodeCollapseListener;
import app.ui.tree.model.TreeNodeData;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollapsibleTitleLayout extends FrameLayout {

    /**
     * Because inflate attaches to this layout, the returned view is this layout itself, not the
     * card's inner root.
     */
    @NotNull public final View rootLayout;
    @NotNull public final View titleContainer;
    @NotNull public final View titleBottomLine;
    @NotNull public final FrameLayout titleContent;
    @NotNull public final FrameLayout contentContainer;
    @NotNull public final ImageView expandIcon;
    public boolean isExpand;
    @Nullable public TreeNodeCollapseListener collapseListener;

    public CollapsibleTitleLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 2 and 4 of the mask replace the attributes with null and the style with 0, so mask
        // 6 needs only a context.
        this(context, (i2 & 2) != 0 ? (AttributeSet)null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public CollapsibleTitleLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.card_content, this, true);
        this.rootLayout = view;
        View containerView = rootLayout.findViewById(R.id.title_container);
        this.titleContainer = containerView;
        View lineView = rootLayout.findViewById(R.id.line);
        this.titleBottomLine = lineView;
        View titleView = rootLayout.findViewById(R.id.title_view_container);
        // These casts require the inflated views with these ids to be FrameLayouts and an
        // ImageView, or construction throws ClassCastException.
        this.titleContent = (FrameLayout) titleView;
        View contentView = rootLayout.findViewById(R.id.content_container);
        this.contentContainer = (FrameLayout) contentView;
        View iconView = rootLayout.findViewById(R.id.expand_icon);
        this.expandIcon = (ImageView) iconView;

        // The icon stays hidden until a caller signals there is content to expand.
        this.setExpandIconVisible(false);
        this.expandIcon.setOnClickListener((click) -> {
            toggleExpanded();
        });
    }

    public final void addContent(@NotNull View view) {
        contentContainer.addView(view);
    }

    /**
     * Accepts the node's data but does nothing with it.
     */
    public final void bindNodeData(@NotNull TreeNodeData<?> nodeData) {
    }

    public final void toggleExpanded() {

        // inverse
        isExpand ^= true;
        // The listener runs before the content is shown, so ExpandableTreeNode can add its child
        // views into contentContainer while it is still hidden.
        TreeNodeCollapseListener collapseListener = this.collapseListener;
        if (collapseListener != null) {
            collapseListener.onExpandChanged(this.isExpand);
        }

        // Collapsing uses GONE, so hidden content takes no space, and its child views are kept,
        // not removed.
        this.contentContainer.setVisibility(this.isExpand ? View.VISIBLE : View.GONE);


        // 箭头方向切换
        float degrees;
        if (this.isExpand) {
            degrees = 180.0F;
        } else {
            degrees = 0.0F;
        }
        // Rotating 180 degrees around the horizontal axis flips the arrow upside down while
        // expanded.
        this.expandIcon.setRotationX(degrees);
    }

    public final void setExpandIconVisible(boolean visible) {

        int visibility;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        this.expandIcon.setVisibility(visibility);
    }

    @NotNull
    public final View getTitleBottomLine() {
        return this.titleBottomLine;
    }

    @NotNull
    public final View getTitleContainer() {
        return this.titleContainer;
    }

    @NotNull
    public final FrameLayout getTitleContent() {
        return this.titleContent;
    }

    public final void setCollapsibleListener(@NotNull TreeNodeCollapseListener l) {
        this.collapseListener = l;
    }

    public final void setExpandIcon(int resId) {
        this.expandIcon.setImageResource(resId);
    }
}
