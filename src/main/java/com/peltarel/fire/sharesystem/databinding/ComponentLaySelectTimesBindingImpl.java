/*
 * Implements the select-times binding and keeps the visibility of four views in step with the
 * single variable. mapBindings fills a 14-slot array from the inflated tree: slots 5 to 13 come
 * from the static id table, and slots 0 to 4 are found by their binding tags. The constructor
 * casts these slots into the parent's fields. A 64-bit mDirtyFlags word, guarded by
 * synchronized(this), records pending work: 0x1 means single changed and 0x2 means a full refresh.
 * setSingle and invalidateAll set bits and request a rebind, and executeBindings later takes and
 * clears them and applies the visibility adapters.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.sharesystem.BR;
import com.peltarel.fire.sharesystem.R;

public class ComponentLaySelectTimesBindingImpl extends ComponentLaySelectTimesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists only the views that have an id but no bound expression; the tagged slots 0 to 4
        // are absent on purpose.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.btnSure, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.year, 8);
        sViewsWithIds.put(R.id.month, 9);
        sViewsWithIds.put(R.id.day, 10);
        sViewsWithIds.put(R.id.hour, 11);
        sViewsWithIds.put(R.id.min, 12);
        sViewsWithIds.put(R.id.second, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ComponentLaySelectTimesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the highest slot, 13, plus one; adding a slot needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ComponentLaySelectTimesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order: day is
        // slot 10 but is the third view argument, and year, slot 8, comes last.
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
        // Clearing the binding tags leaves these views as plain views once their slots have been
        // resolved.
        this.mboundView0.setTag(null);
        this.titleMiddle.setTag(null);
        this.tvMultiTime1.setTag(null);
        this.tvMultiTime2.setTag(null);
        this.tvSingleTime.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can return
        // it.
        setRootTag(root);
        // Schedules the first pass, so the views show the state for single equal to null, which is
        // read as false, before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits instead of ORing them in, and 0x2 alone still
                // passes the 0x3 test in executeBindings.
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
            // Only BR.single is accepted and any other id returns false. The cast throws if the
            // value is not a Boolean.
            if (BR.single == variableId) {
                setSingle((Boolean) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSingle(@Nullable Boolean Single) {
        this.mSingle = Single;
        synchronized(this) {
            // The lock matters because executeBindings reads and clears the same word during the
            // binding pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.single);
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
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets new bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean single = mSingle;
        java.lang.Boolean singleBooleanFalse = false;
        boolean singleBoolean = false;

        // 0x3 covers both bits, so either a change to single or a full refresh recomputes the
        // flag.
        if ((dirtyFlags & 0x3L) != 0) {



                // read single
                singleBoolean = ViewDataBinding.safeUnbox(single);


                // read !single
                singleBooleanFalse = !(singleBoolean);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For single = true, false is passed to all four adapters; for single = null or false,
            // true is passed to each of them.
            app.ui.binding.ViewBindingAdaptersKt.setVisibleIf(this.titleMiddle, singleBooleanFalse);
            app.ui.binding.ViewBindingAdaptersKt.setVisibleIf(this.tvMultiTime1, singleBooleanFalse);
            app.ui.binding.ViewBindingAdaptersKt.setVisibleIf(this.tvMultiTime2, singleBooleanFalse);
            app.ui.binding.ViewBindingAdaptersKt.setInvisibleIf(this.tvSingleTime, singleBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): single
        flag 1 (0x2L): null
    flag mapping end*/
}
