/*
 * Maps the root and eleven id-tagged views of one layout into the fields of
 * FragmentDeviceSettingBinding, and keeps a one-bit dirty state. The public constructor gathers
 * the views into a 12-slot array with mapBindings. The private constructor casts each slot into
 * its field, tags the root and schedules a first rebind. There are no variables or observed
 * fields, so executeBindings only clears the flag.
 */
package com.peltarel.fire.linear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.linear.ids.ViewIds;

public class FragmentDeviceSettingBindingImpl extends FragmentDeviceSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 hold the views in this order, and slot 0 is the root, which gives the 12
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.constraintLayout, 1);
        sViewsWithIds.put(ViewIds.textView7, 2);
        sViewsWithIds.put(ViewIds.line1, 3);
        sViewsWithIds.put(ViewIds.tvValue1, 4);
        sViewsWithIds.put(ViewIds.textView8, 5);
        sViewsWithIds.put(ViewIds.tvValue2, 6);
        sViewsWithIds.put(ViewIds.line2, 7);
        sViewsWithIds.put(ViewIds.tv6, 8);
        sViewsWithIds.put(ViewIds.tvValue3, 9);
        sViewsWithIds.put(ViewIds.line3, 10);
        sViewsWithIds.put(ViewIds.tvValue4, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentDeviceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in superclass parameter order: line1, line2 and line3 come from slots 3, 7 and
        // 10, and tvValue1 to tvValue4 from slots 4, 6, 9 and 11.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, then asks for a rebind.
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
        // Accepts and ignores every variable id and reports true, because this layout declares no
        // variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all that binding does here, which ends the pending state seen by
        // hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
