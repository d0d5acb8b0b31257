/*
 * Builds a bottom selector shown in a custom ContentDialog. initDialog installs that dialog with a
 * content factory that inflates the layout and wires the title, list, adapter, divider and cancel
 * button, storing the title and cancel views on the dialog. A row click goes through
 * ItemClickListener, which forwards to the caller's listener and cancels. setTitleText and
 * setCancelButtonVisible use the stored views, so they only work after the factory has run and
 * throw before that.
 */
package d.j.a.e.h0.sharedialog;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tab.model.TabItem;
import app.share.sheet.CustomContentDialog;
import d.k.a.edittext.dialog.selector.BaseBottomSelectorDialog;
import d.k.a.edittext.dialog.selector.SelectorAdapter;
import app.login.LayoutIds;
import app.login.ViewIds;

import com.peltarel.fire.sharesystem.databinding.ShareLayoutSelectorDialogBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectorDialog extends BaseBottomSelectorDialog {
    /**
     * Filled in by the content factory from initDialog; stays null until that factory has produced
     * a view.
     */
    public View cancelButton;
    public TextView titleView;

    public SelectorDialog(@NotNull Context cxt, @Nullable Function2<? super Integer, ? super TabItem, Unit> itemClickListener) {
        super(cxt, itemClickListener);
    }
    
    public final class DialogSelectorAdapter extends SelectorAdapter {
        public DialogSelectorAdapter() {
            super(SelectorDialog.this.getContext());
        }

        @Nullable
        @Override
        public Integer getLayoutResId() {
            return LayoutIds.selectorItem;
        }
    }

    @Override
    public void initDialog() {
        
        class ContentViewFactory extends Lambda<View> implements kotlin.jvm.functions.Function1<ViewGroup, View> {
            /**
             * Wired to the cancel button; since ContentDialog is not cancelable, this and picking
             * a row are the shown ways to close it.
             */
            public static final void onCancelClicked(SelectorDialog dialog, View view) {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.getBaseBottomDialog().cancel();
            }

            @Nullable
            @Override
            public final View invoke(@NotNull ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // If createContentView returns null, nothing is wired and null goes back to the
                // ContentDialog.
                View contentView = createContentView(parent);
                if (contentView != null) {
                    SelectorDialog dialog = SelectorDialog.this;
                    
                    View titleTextView = contentView.findViewById(ViewIds.tvTitle);
                    Intrinsics.checkNotNullExpressionValue(titleTextView, "findViewById<TextView>(R.id.tvTitle)");
                    SelectorDialog.setTitleView(dialog, (TextView) titleTextView);
                    
                    RecyclerView recyclerView = contentView.findViewById(ViewIds.recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

                    // A new adapter replaces the selector adapter each time the factory runs, and
                    // it gets its click listener before being handed to the RecyclerView.
                    dialog.setSelectorAdapter(dialog.new DialogSelectorAdapter());
                    dialog.getSelectorAdapter().setItemClickListener(new ItemClickListener(dialog));
                    recyclerView.setAdapter(dialog.getSelectorAdapter());
                    // This class does not override createItemDecoration, so the base decoration is
                    // used.
                    recyclerView.addItemDecoration(dialog.createItemDecoration());
                    
                    View cancelView = contentView.findViewById(ViewIds.btnCancel);
                    cancelView.setOnClickListener((view) -> {
                        onCancelClicked((SelectorDialog)dialog, view);
                    });
                    Intrinsics.checkNotNullExpressionValue(cancelView, "findViewById<View>(R.id.\u2026      }\n                }");
                    SelectorDialog.setCancelButton(dialog, cancelView);
                }

                return contentView;
            }

            ContentViewFactory() {
                super(1);
            }
        }

        // The factory, not initDialog itself, fills in the title and cancel fields, so they remain
        // null until ContentDialog invokes it.
        setBaseBottomDialog(new ContentDialog(getContext(), new ContentViewFactory()));
    }

    @Nullable
    @Override
    public View createContentView(@NotNull ViewGroup parent) {
        ShareLayoutSelectorDialogBinding binding = ShareLayoutSelectorDialogBinding.inflate(LayoutInflater.from(getContext()), parent, false);

        return binding.getRoot();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before the content factory has run;
     * GONE also removes the button's space from the layout.
     */
    public final void setCancelButtonVisible(boolean visible) {
        View cancelButton = this.cancelButton;
        if (cancelButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnCancel");
            cancelButton = null;
        }

        cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final static void setCancelButton(SelectorDialog dialog, View it) {
        dialog.cancelButton = it;
    }

    public final static void setTitleView(SelectorDialog dialog, TextView it) {
        dialog.titleView = it;
    }

    /**
     * Same precondition as setCancelButtonVisible: the title view exists only once the content
     * factory has run.
     */
    public final void setTitleText(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        TextView textView = titleView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            textView = null;
        }

        textView.setText(title);
    }

    public SelectorDialog(Context context, Function2 itemClickListener, int mask, DefaultConstructorMarker marker) {
        // As in the other constructor of this kind, the value 2 bit of mask swaps the listener for
        // null.
        this(context, (mask & 2) != 0 ? null : itemClickListener);
    }
    
    public final static class ContentDialog extends CustomContentDialog {
        public ContentDialog(@NotNull Context context, @NotNull kotlin.jvm.functions.Function1<? super ViewGroup, ? extends View> contentView) {
            super(context, contentView);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            // Padding of 100 on both sides is set before super.onCreate; after it the window
            // gravity is applied and setCancelable(false) stops back presses and outside touches
            // from closing the dialog.
            setPaddingLeft(100);
            setPaddingRight(100);
            super.onCreate(savedInstanceState);
            Window window = getWindow();
            if (window != null) {
                window.setGravity(17);
            }

            setCancelable(false);
        }
    }
}
