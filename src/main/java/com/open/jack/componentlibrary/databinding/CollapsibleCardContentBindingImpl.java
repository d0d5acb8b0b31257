/*
 * Concrete binding for the collapsible card layout, built from one or more root views. The
 * constructor finds every id-bearing view through mapBindings, passes them to the parent's fields,
 * marks itself dirty and asks for a rebind. The layout has no variables or observed fields, so
 * executeBindings only clears the dirty flag.
 */
package com.open.jack.componentlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.shared.lib.edittext.EditTextViewIds;

public class CollapsibleCardContentBindingImpl extends CollapsibleCardContentBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 holds the
     * first root, so the five ids take slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(EditTextViewIds.titleContainer, 1);
        sViewsWithIds.put(EditTextViewIds.titleViewContainer, 2);
        sViewsWithIds.put(EditTextViewIds.expandIcon, 3);
        sViewsWithIds.put(EditTextViewIds.line, 4);
        sViewsWithIds.put(EditTextViewIds.contentContainer, 5);
    }

    /**
     * Starts with every bit set so the binding counts as dirty even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public CollapsibleCardContentBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Six slots: the root at 0 plus the five mapped ids.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }

    private CollapsibleCardContentBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The casts follow sViewsWithIds, for example contentContainer is slot 5 and expandIcon
        // slot 3; a change to one table must match the other.
        super(bindingComponent, roots[0], 0
                , (LinearLayout) bindings[0]
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[3]
                , (View) bindings[4]
                , (LinearLayout) bindings[1]
                , (FrameLayout) bindings[2]
        );
        // Clears the layout tag string that was needed only while the mapper chose this class.
        this.collapsibleCard.setTag(null);
        this.setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit marks that a binding pass is due; executeBindings clears it.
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

    /**
     * Reports every variable as set although none is stored, since the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Setting 0 under the same lock as invalidateAll makes hasPendingBindings return false until
     * the next invalidation.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
