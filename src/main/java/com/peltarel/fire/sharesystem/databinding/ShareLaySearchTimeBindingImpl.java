/*
 * Binds the search-time layout, which has no variables. Its only work is to give the keyword field
 * a shape background built from the accent colour and a dimension resource. Dirty bit 0x1, set by
 * invalidateAll, is the sole trigger. executeBindings clears all bits under the instance lock
 * before applying the background.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.open.jack.componentlibrary.text.AutoClearEditText;

import app.login.Color2;
import app.login.Dimen;
import app.ui.binding.ViewBindingAdaptersKt;

public class ShareLaySearchTimeBindingImpl extends ShareLaySearchTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no ID map, both bound views, the root and the keyword field, are located through
        // their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public ShareLaySearchTimeBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // There are two slots: slot 0 is the root layout and slot 1 is the keyword field.
        this(bindings, root, mapBindings(bindings, root, 2, sIncludes, sViewsWithIds));
    }

    private ShareLaySearchTimeBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        super(bindings, root, 0
                , (AutoClearEditText) bindingComponent[1]
        );
        this.etKeyword.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindingComponent[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial all-ones flags are replaced by 0x1, so the first pass sets the background.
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
        // No variables exist, so nothing is stored and the result is true for any ID.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are read and cleared together under the lock, so an invalidateAll arriving
            // during the pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This runs once per invalidateAll, since no other method here sets this bit after
        // construction.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdaptersKt.setShapeBackground(this.etKeyword, 0, (java.lang.Integer) getColorFromResource(this.etKeyword, Color2.colorAccent), etKeyword.getResources().getDimension(Dimen.strokeWidth), null, null, null, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
