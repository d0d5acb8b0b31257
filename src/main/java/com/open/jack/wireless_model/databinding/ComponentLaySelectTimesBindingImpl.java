/*
 * Concrete binding for the select-times layout that drives four views from the single variable.
 * The constructor maps the inflated tree into a 14-slot array. setSingle, directly or via
 * setVariable, stores the value, raises dirty bit 0x1 and requests a rebind. executeBindings later
 * consumes the dirty bits and passes the negation of single to the CompoundDrawableHelper calls.
 * The dirty bits are only read or written inside synchronized(this).
 */
package com.open.jack.wireless_model.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.wireless.core.common.binding.CompoundDrawableHelper;
import app.wireless.core.model.BindingVariableIds;
import app.wireless.core.model.ViewIds;

public class ComponentLaySelectTimesBindingImpl extends ComponentLaySelectTimesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 13 come from these ids; slots 1 to 4 go to the four expression-bound views,
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.btn_cancel, 5);
        sViewsWithIds.put(ViewIds.btn_sure, 6);
        sViewsWithIds.put(ViewIds.linear_layout, 7);
        sViewsWithIds.put(ViewIds.year, 8);
        sViewsWithIds.put(ViewIds.month, 9);
        sViewsWithIds.put(ViewIds.day, 10);
        sViewsWithIds.put(ViewIds.hour, 11);
        sViewsWithIds.put(ViewIds.min, 12);
        sViewsWithIds.put(ViewIds.second, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ComponentLaySelectTimesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, four expression-bound views and nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ComponentLaySelectTimesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, tvSingleTime is the twelfth argument and comes from slot 1, while year,
        // mapped to slot 8, is the last argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.contrarywind.view.WheelView) bindings[10]
            , (com.contrarywind.view.WheelView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (com.contrarywind.view.WheelView) bindings[12]
            , (com.contrarywind.view.WheelView) bindings[9]
            , (com.contrarywind.view.WheelView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckedTextView) bindings[2]
            , (android.widget.CheckedTextView) bindings[4]
            , (android.widget.CheckedTextView) bindings[1]
            , (com.contrarywind.view.WheelView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These four receive values in executeBindings; their tags are cleared just like the
        // root's.
        this.titleMiddle.setTag(null);
        this.tvMultiTime1.setTag(null);
        this.tvMultiTime2.setTag(null);
        this.tvSingleTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag, so the next pass recomputes everything.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false to report that this binding has no such variable; a
        // non-Boolean value for single fails the cast.
        if (BindingVariableIds.single == variableId) {
            setSingle((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSingle(@Nullable Boolean Single) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mSingle = Single;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of single before scheduling the view update.
        notifyPropertyChanged(BindingVariableIds.single);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setSingle that arrives during the pass
            // sets its bit anew and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean single = mSingle;
        boolean androidDatabindingViewDataBindingSafeUnboxSingle = false;

        boolean dataBindingInvokeInvokeNotSingleInvertBooleanValue = false;

        // Mask 0x3 covers the single flag and the catch-all. safeUnbox turns null into false, so
        // null and false both produce true below, and true produces false.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read single
                    androidDatabindingViewDataBindingSafeUnboxSingle = androidx.databinding.ViewDataBinding.safeUnbox(single);

                    // read !single
                    dataBindingInvokeInvokeNotSingleInvertBooleanValue = !androidDatabindingViewDataBindingSafeUnboxSingle;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four calls get the same negated value, e.g. single=true passes false to
            // setVisible for the title and the two multi-time views and to setGone for
            // tvSingleTime.
            CompoundDrawableHelper.setVisible(this.titleMiddle, dataBindingInvokeInvokeNotSingleInvertBooleanValue);
            CompoundDrawableHelper.setVisible(this.tvMultiTime1, dataBindingInvokeInvokeNotSingleInvertBooleanValue);
            CompoundDrawableHelper.setVisible(this.tvMultiTime2, dataBindingInvokeInvokeNotSingleInvertBooleanValue);
            CompoundDrawableHelper.setGone(this.tvSingleTime, dataBindingInvokeInvokeNotSingleInvertBooleanValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): single
        flag 1 (0x2L): null
    flag mapping end*/
}
