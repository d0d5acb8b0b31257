/*
 * Binds the selector dialog layout, which has no variables. Its one pass gives the root container
 * a shape background from the primary colour and a corner-radius dimension resource. The title,
 * recycler view and cancel button are all found by ID, so only the root is located by its binding
 * tag. invalidateAll sets dirty bit 0x1, and executeBindings clears every bit under the instance
 * lock before applying the background.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class ShareLayoutSelectorDialogBindingImpl extends ShareLayoutSelectorDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are filled by ID lookup, and slot 0 is the root.
        sViewsWithIds.put(ViewIds.tvTitle, 1);
        sViewsWithIds.put(ViewIds.recyclerView, 2);
        sViewsWithIds.put(ViewIds.btnCancel, 3);
    }

    public ShareLayoutSelectorDialogBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }

    private ShareLayoutSelectorDialogBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // Slot order differs from field order: btnCancel is slot 3 and tvTitle is slot 1.
        super(bindings, root, 0
                , (TextView) bindingComponent[3]
                , (LinearLayout) bindingComponent[0]
                , (RecyclerView) bindingComponent[2]
                , (TextView) bindingComponent[1]
        );
        // Only the root carried a binding tag, so it is the only tag cleared.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        // The all-ones initial flags become 0x1, so the first pass sets the background.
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
        // There are no variables, so nothing is stored and every ID yields true.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is reached only after invalidateAll, since no other method here sets this bit.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdaptersKt.setShapeBackground(this.fragmentContainer, 0, (java.lang.Integer) getColorFromResource(this.fragmentContainer, Color2.colorPrimary), fragmentContainer.getResources().getDimension(Dimen.cornerRadius), null, null, null, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
