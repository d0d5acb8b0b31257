/*
 * Concrete binding for the search layout. The root LinearLayoutCompat and the keyword field are
 * found by their binding tags rather than by ids, so mapBindings fills a two-slot array without a
 * view-id table. Its only expression sets compound drawables on etKeyword. On the first
 * executeBindings after construction or invalidateAll, it resolves grey_909399 as a color and
 * drawableSize as a dimension, then passes both to CompoundDrawableHelper with size 0 and four
 * null drawables.
 */
package com.open.jack.wireless_model.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.open.jack.componentlibrary.text.AutoClearEditText;

import common.library.base.res.ColorIds;
import common.library.base.res.DimenIds;
import common.library.base.ui.binding.CompoundDrawableHelper;

public class ShareLaySearchTimeBindingImpl extends ShareLaySearchTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views need slots, so the table is null.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ShareLaySearchTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for etKeyword.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ShareLaySearchTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.open.jack.componentlibrary.text.AutoClearEditText) bindings[1]
            );
        // Clears the binding tag that mapBindings used to find the keyword field.
        this.etKeyword.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the mask under the lock, so an invalidateAll during the update
            // triggers another pass.
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only bit and is set only by invalidateAll, which the constructor calls,
        // so the drawables are applied once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            AutoClearEditText keywordView = etKeyword;
            int keywordSize = 0;
            // The color is resolved through the view, against that view's context.
            int keywordColor = ViewDataBinding.getColorFromResource(keywordView, ColorIds.grey_909399);

            // getDimension returns drawableSize in pixels as a float; what size 0 and the four
            // null drawables mean is decided inside CompoundDrawableHelper.
            CompoundDrawableHelper.setCompoundDrawables(keywordView,
                keywordSize,
                keywordColor,
                this.etKeyword.getResources().getDimension(DimenIds.drawableSize),
                null, null, null, null
                );
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
