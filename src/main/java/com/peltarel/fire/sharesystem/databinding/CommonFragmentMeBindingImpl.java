/*
 * Binds a screen whose root is a LinearLayoutCompat to one MutableLiveData<Boolean> log switch,
 * and drives an included title/switch row from that value. The constructor maps 14 view slots
 * through mapBindings with sIncludes and sViewsWithIds, then calls invalidateAll to schedule a
 * full first bind. setSwLog or setVariable starts observing the live data as local field 1 and
 * sets dirty bit 0x2. Changes to the live data or to the include come back through onFieldChange
 * as bits 0x2 or 0x1. executeBindings takes and clears the bits under the lock, shows the clear
 * and share buttons only when the value is true, passes the live data on to the include, and sets
 * the include's fixed title settings only on a full invalidation (0x4).
 */
package com.peltarel.fire.sharesystem.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.ViewBindingAdaptersKt;
import app.login.BindingVariables;
import app.ui.common.res.ColorIds;
import app.login.LayoutIds;
import app.login.StringIds;
import app.login.ViewIds;

public class CommonFragmentMeBindingImpl extends CommonFragmentMeBinding  {

    /**
     * Slot 1, the FrameLayout, holds one included layout, and its binding lands in bindings slot
     * 4, which the constructor casts to ComponentIncludeDividerTitleSwitchBinding.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the size of the bindings array and must match the count passed to mapBindings in
        // the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"component_include_divider_title_switch"},
            new int[] {4},
            new int[] {LayoutIds.COMPONENT_INCLUDE_DIVIDER_TITLE_SWITCH});
        // Maps view ids to bindings slots 5 to 13 for views that have an id but no binding
        // expression; the constructor reads those slots back by the same indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.CONSTRAINT_CONTAINER, 5);
        sViewsWithIds.put(ViewIds.FRAME_CONTAINER, 6);
        sViewsWithIds.put(ViewIds.ICON_IMAGE, 7);
        sViewsWithIds.put(ViewIds.TEXT_ONE, 8);
        sViewsWithIds.put(ViewIds.TEXT_TWO, 9);
        sViewsWithIds.put(ViewIds.TEXT_THREE, 10);
        sViewsWithIds.put(ViewIds.TEXT_FIVE, 11);
        sViewsWithIds.put(ViewIds.TEXT_SIX, 12);
        sViewsWithIds.put(ViewIds.TEXT_FOUR, 13);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * The FrameLayout in slot 1 that hosts the included switch row.
     */
    private final android.widget.FrameLayout mboundView1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public CommonFragmentMeBindingImpl(DataBindingComponent  bindingComponent, android.view.View root) {
        // mapBindings walks the view tree under root and returns an Object[14] indexed by slot,
        // which the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CommonFragmentMeBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 2 is the local field count: field 0 is the included binding and field 1 the live data,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (ComponentIncludeDividerTitleSwitchBinding) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.btnClearLog.setTag(null);
        this.btnShareLog.setTag(null);
        // Registers the include as local field 0, so its changes reach onFieldChange and can mark
        // this binding dirty.
        setContainedBinding(this.includeSwLog);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any other pending bits; 0x4 alone still passes both masks
                // in executeBindings (0x6 and 0x4), so a full pass rebinds everything.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so its own views are rebound in the same pass.
        includeSwLog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding still counts as pending while the include has unapplied work, even if its
        // own bits are clear.
        if (includeSwLog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only SW_LOG is accepted and any other id returns false; a value of the wrong type fails
        // the cast with ClassCastException.
        if (BindingVariables.SW_LOG == variableId) {
            setSwLog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSwLog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwLog) {
        // Id 1 ties the observer to local field 1: the previous live data stops being observed and
        // the new one is observed, or none at all when SwLog is null.
        updateLiveDataRegistration(1, (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) SwLog);
        this.mSwLog = SwLog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.SW_LOG);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so it can observe the live data handed to it through
        // setChecked.
        includeSwLog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSwLog((ComponentIncludeDividerTitleSwitchBinding) object, fieldId);
            case 1 :
                return onChangeSwLog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSwLog(ComponentIncludeDividerTitleSwitchBinding IncludeSwLog, int fieldId) {
        // Only a whole-object change (BindingVariables.ALL) marks this dirty; any other field id
        // returns false and triggers nothing.
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x1, so this bit only makes the binding
                    // pending and requests a pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwLog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwLog, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen inside one lock, so a setter that runs during the pass
            // sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean swLogGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSwLogGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> swLog = mSwLog;

        // 0x6 is the swLog bit 0x2 plus the full-invalidation bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

                if (swLog != null) {
                    // read SwLog.getValue()
                    swLogGetValue = swLog.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(SwLog.getValue())
                androidxDatabindingViewDataBindingSafeUnboxSwLogGetValue = androidx.databinding.ViewDataBinding.safeUnbox(swLogGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.btnClearLog, androidxDatabindingViewDataBindingSafeUnboxSwLogGetValue);
            ViewBindingAdaptersKt.setVisibleIf(this.btnShareLog, androidxDatabindingViewDataBindingSafeUnboxSwLogGetValue);
            // The include receives the live data object, not its current value, and observes it
            // itself.
            this.includeSwLog.setChecked(swLog);
        }
        // 0x4 is set only by invalidateAll, so these fixed values are applied on a full rebind and
        // not each time swLog changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.includeSwLog.setVisibleDivider(false);
            this.includeSwLog.setTitleColor(ViewDataBinding.getColorFromResource(getRoot(), ColorIds.COLOR_SECONDARY_TEXT));
            this.includeSwLog.setTitle(getRoot().getResources().getString(StringIds.LOG_SWITCH_TITLE));
        }
        // Runs after the include's setters above, so the values just passed to it take effect in
        // this same pass.
        executeBindingsOn(includeSwLog);
    }
    /* flag mapping
        flag 0 (0x1L): includeSwLog
        flag 1 (0x2L): swLog
        flag 2 (0x4L): null
    flag mapping end*/
}
