/*
 * Concrete binding for the tree-item content layout, built from one root view. The constructor
 * finds the title and divider with mapBindings, keeps the root as a LinearLayoutCompat, marks
 * itself dirty and asks for a rebind. With no variables or observed fields, executeBindings only
 * clears the dirty flag.
 */
package com.open.jack.componentlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import app.shared.lib.edittext.EditTextViewIds;

public class ComponentLayoutItemTreeContentBindingImpl extends ComponentLayoutItemTreeContentBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvTitle goes to slot 1 and line to slot 2, behind the root in slot 0.
        sViewsWithIds.put(EditTextViewIds.tvTitle, 1);
        sViewsWithIds.put(EditTextViewIds.line, 2);
    }

    private final LinearLayoutCompat mboundView0;

    private long mDirtyFlags = -1L;

    public ComponentLayoutItemTreeContentBindingImpl(DataBindingComponent bindingComponent,
                                                     View root) {
        // Three slots: the root plus two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ComponentLayoutItemTreeContentBindingImpl(DataBindingComponent bindingComponent, View root,
                                                      Object[] bindings) {
        // The argument order follows the parent constructor, so slot 2 comes before slot 1 here.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (TextView) bindings[1]
        );
        // The cast requires the layout root to be a LinearLayoutCompat; any other root type fails
        // with ClassCastException.
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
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
        return variableSet;
    }

    /**
     * Returns false because no observable field is tracked, so no change can call for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
