/*
 * Concrete binding for the device list layout. It keeps the included switch-row binding in slot 2
 * and observes the Boolean LiveData passed to setSwBluetoothLiveData. Each pass hands that
 * LiveData to the row as its checked value, and on a full pass it also sets the row title from a
 * string resource. Changes are tracked as three dirty bits: 0x1 for the LiveData, 0x2 for the
 * included binding and 0x4 for a full pass. Every pass copies and clears these bits under the lock
 * and ends by running the included binding's own pending work.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import d.j.a.ble.BR;
import d.j.a.ble.StringIds;
import d.j.a.ble.ViewIds;

import app.fire.modules.sharesystem.LayoutIds;

public class WirelessFragmentBleListBindingImpl extends WirelessFragmentBleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the FrameLayout that holds the include, 2 is the included
        // binding, and 3 to 5 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside slot 1; its binding goes into slot 2 and is inflated from the
        // shared switch-row layout.
        sIncludes.setIncludes(1, 
            new String[] {"component_include_divider_title_switch"},
            new int[] {2},
            new int[] {LayoutIds.componentIncludeDividerTitleSwitch});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.titleFound, 3);
        sViewsWithIds.put(ViewIds.refreshLayout, 4);
        sViewsWithIds.put(ViewIds.recyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public WirelessFragmentBleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must match the highest slot index plus one, since the constructor casts
        // slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WirelessFragmentBleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: field 0 is the LiveData and field 1 is the included
        // binding, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleSwitchBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.open.jack.commonlibrary.recycler.RecyclerRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the include to this binding as its parent; it must be done before invalidateAll,
        // which reaches into the include.
        setContainedBinding(this.includeBluetoothSwitch);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag tied to no variable; it alone loads the title string, so the
                // title is set only on a full invalidation.
                mDirtyFlags = 0x4L;
        }
        includeBluetoothSwitch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so this returns true while the switch row still
        // needs a pass.
        if (includeBluetoothSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any unknown id returns false, which tells the caller the variable does not belong to
        // this layout.
        if (BR.swBluetoothLiveData == variableId) {
            setSwBluetoothLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSwBluetoothLiveData(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwBluetoothLiveData) {
        // Moves the observer for field 0 onto the new LiveData, or drops it for null; updates only
        // arrive while a lifecycle owner is set.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) SwBluetoothLiveData);
        this.mSwBluetoothLiveData = SwBluetoothLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bindable property before the rebind is requested.
        notifyPropertyChanged(BR.swBluetoothLiveData);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so LiveData it binds is observed for the same
        // lifecycle.
        includeBluetoothSwitch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSwBluetoothLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludeBluetoothSwitch((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleSwitchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSwBluetoothLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwBluetoothLiveData, int fieldId) {
        // Only an all-fields change marks the binding dirty; returning false for any other id asks
        // for no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBluetoothSwitch(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleSwitchBinding IncludeBluetoothSwitch, int fieldId) {
        // Marks the include's change as flag 0x2; its own pass at the end of executeBindings then
        // applies it.
        if (fieldId == BR._all) {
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
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean swBluetoothLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> swBluetoothLiveData = mSwBluetoothLiveData;
        java.lang.String includeBluetoothSwitchJavaLangStringTitleBluetooth = null;

        // 0x5 is 0x1 or 0x4, so a new LiveData or a full pass re-reads its value; with a null
        // LiveData the value stays null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (swBluetoothLiveData != null) {
                    // read swBluetoothLiveData.getValue()
                    swBluetoothLiveDataGetValue = swBluetoothLiveData.getValue();
                }
        }
        // Loaded only on a full pass; for example, a setSwBluetoothLiveData call alone gives 0x1,
        // and 0x1 & 0x4 is 0, so the title is not touched.
        if ((dirtyFlags & 0x4L) != 0) {
            // read includeBluetoothSwitch.title
            includeBluetoothSwitchJavaLangStringTitleBluetooth = getRoot().getResources().getString(StringIds.titleBluetooth);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.includeBluetoothSwitch.setChecked(swBluetoothLiveData);
        }
        // Uses the same 0x4 test as the lookup above, so the title is never set to the null it
        // starts as.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.includeBluetoothSwitch.setTitle(includeBluetoothSwitchJavaLangStringTitleBluetooth);
        }
        // Runs after the include's variables are set, so the switch row applies the new title and
        // checked source in this same pass.
        executeBindingsOn(includeBluetoothSwitch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): swBluetoothLiveData
        flag 1 (0x2L): includeBluetoothSwitch
        flag 2 (0x4L): null
    flag mapping end*/
}
