/*
 * Customises the base bottom selector with its own content layout, a list adapter whose rows use
 * the selector item layout, and a list divider taken from a drawable resource. Each override
 * builds a fresh object for the base dialog, and the click listener is only handed on to the base
 * constructor.
 */
package d.j.a.e.h0.sharedialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;
import app.tab.model.TabItem;
import d.k.a.edittext.dialog.selector.BaseBottomSelectorDialog;
import d.k.a.edittext.dialog.selector.SelectorAdapter;
import app.login.ColorResources;
import app.login.LayoutIds;

import com.peltarel.fire.sharesystem.databinding.ShareLayoutDialogBottomSelectorBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BottomSelectorDialog extends BaseBottomSelectorDialog {

    public BottomSelectorDialog(@NotNull Context cxt, @Nullable Function2<? super Integer, ? super TabItem, Unit> itemClickListener) {
        super(cxt, itemClickListener);
    }

    @NotNull
    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // ContextCompat.getDrawable returns null when the resource cannot be resolved; in that
        // case the base class decoration is kept rather than building a divider with nothing to
        // draw.
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getContext(), ColorResources.selectorDivider);
        RecyclerView.ItemDecoration n1;
        if (drawable != null) {
            // The divider's default drawable is replaced right away by the one loaded above, so
            // every row gap uses the resource drawable.
            DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1);
            n1 = decoration;
            decoration.setDrawable(drawable);
        } else {
            n1 = super.createItemDecoration();
        }

        return n1;
    }

    @Nullable
    @Override
    public View createContentView(@NotNull ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout parameters and the returned
        // root is not yet added to it.
        ShareLayoutDialogBottomSelectorBinding binding = ShareLayoutDialogBottomSelectorBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return binding.getRoot();
    }

    @NotNull
    @Override
    public SelectorAdapter createSelectorAdapter() {
        return new BottomSelectorAdapter();
    }

    public BottomSelectorDialog(Context context, Function2 itemClickListener, int mask, DefaultConstructorMarker marker) {
        // When the value 2 bit is set in mask, the listener argument is replaced by null and the
        // dialog gets no click callback; other mask bits are ignored.
        this(context, (mask & 2) != 0 ? null : itemClickListener);
    }

    /**
     * Inner rather than static, because its constructor reads the enclosing dialog's context.
     */
    public final class BottomSelectorAdapter extends SelectorAdapter {
        public BottomSelectorAdapter() {
            super(BottomSelectorDialog.this.getContext());
        }

        @Nullable
        @Override
        public Integer getLayoutResId() {
            return LayoutIds.selectorItem;
        }
    }
}
