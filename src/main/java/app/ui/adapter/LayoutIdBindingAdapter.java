/*
 * Lets a binding adapter set its footer layout at runtime and makes onBindItemData optional; the
 * one-argument constructor turns the footer on.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LayoutIdBindingAdapter<BINDING extends ViewDataBinding, T> extends BaseBindingAdapter<BINDING, T> {
    public int layoutId;

    @Override public int getItemLayoutId() {
        // Zero means unset and falls back to the parent's footer layout; a new id only applies to
        // footer holders created afterwards.
        return this.layoutId != 0 ? this.layoutId : super.getItemLayoutId();
    }

    public final void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    // 默认带 Footer
    public LayoutIdBindingAdapter(@NotNull Context cxt) {
        this(cxt, FooterMode.MODE_WITH_FOOTER);
    }

    public LayoutIdBindingAdapter(@NotNull Context cxt, @NotNull FooterMode mode) {

        super(cxt, mode);
    }

    @Override public void onBindItemData(@NotNull BINDING binding, T item, @Nullable RecyclerView.ViewHolder VH) {
    }
}
