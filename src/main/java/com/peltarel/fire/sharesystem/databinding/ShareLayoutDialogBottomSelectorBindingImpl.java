/*
 * Binds the bottom-selector dialog layout, which has no variables and applies only fixed styling.
 * The root LinearLayout is also fragmentContainer, so no separate root field is kept. On the full
 * pass triggered by invalidateAll, executeBindings styles two views. It gives both the cancel
 * button frame and the recycler view a shape background from the primary colour and a
 * corner-radius dimension resource.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.login.Color2;
import app.login.Dimen;
import app.login.ViewIds;
import app.ui.binding.ViewBindingAdaptersKt;

public class ShareLayoutDialogBottomSelectorBindingImpl extends ShareLayoutDialogBottomSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tvCancel is located by ID, in slot 3. Slots 0 to 2 come from binding tags, which
        // the constructor clears.
        sViewsWithIds.put(ViewIds.tvCancel, 3);
    }

    public ShareLayoutDialogBottomSelectorBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }

    private ShareLayoutDialogBottomSelectorBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // Slot 0 is the root, so fragmentContainer and the root view are the same object.
        super(bindings, root, 0
                , (FrameLayout) bindingComponent[2]
                , (LinearLayout) bindingComponent[0]
                , (RecyclerView) bindingComponent[1]
                , (TextView) bindingComponent[3]
        );
        this.btnCancel.setTag(null);
        this.fragmentContainer.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x1, so the first pass applies the
        // backgrounds.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variables are declared, so nothing is stored and any ID yields true.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under one lock, so an invalidateAll during the pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so these backgrounds are rebuilt only on a full
        // rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdaptersKt.setShapeBackground(this.btnCancel, 0, (java.lang.Integer) getColorFromResource(this.btnCancel, Color2.colorPrimary), btnCancel.getResources().getDimension(Dimen.cornerRadius), null, null, null, null);
            ViewBindingAdaptersKt.setShapeBackground(this.recyclerView, 0, (java.lang.Integer) getColorFromResource(this.recyclerView, Color2.colorPrimary), recyclerView.getResources().getDimension(Dimen.cornerRadius), null, null, null, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
