/*
 * Drives a switch row from a MutableLiveData<Boolean>. setSwDropenLiveData registers the LiveData
 * as observed field 0, stores it, raises flag 0x1 and schedules a rebind; later value changes
 * reach onFieldChange, which raises 0x1 again. executeBindings passes the LiveData to the
 * include's setChecked when 0x1 or the setup flag 0x8 is set, and writes the title and background
 * only on 0x8, which invalidateAll sets. setBean only stores the bean. A lifecycle owner has to be
 * set for the LiveData to be observed.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.BindingVariables;
import app.login.Color2;
import app.login.Dimen;
import app.login.LayoutIds;
import app.login.StringIds;
import app.ui.binding.ViewBindingAdaptersKt;

public class Wg103FragmentToppleToggleBindingImpl extends Wg103FragmentToppleToggleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root scroll view in 0, the LinearLayout in 1, and inside it the switch
        // include in 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, new String[] {"component_include_divider_title_switch"},
                new int[] {2},
                new int[] {LayoutIds.component_include_divider_title_switch});
        // No view is looked up by id alone.
        sViewsWithIds = null;
    }
    private final androidx.core.widget.NestedScrollView mboundView0;

    public Wg103FragmentToppleToggleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private Wg103FragmentToppleToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 for the switch LiveData and 1 for the include.
        super(bindingComponent, root, 2
                , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleSwitchBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                );
        // Links the include so its whole-object changes arrive at onFieldChange with id 1.
        setContainedBinding(this.includeSwitch);
        this.lay1.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value. Because the switch mask 0x9 contains 0x8,
                // this also pushes the current LiveData into the switch.
                mDirtyFlags = 0x8L;
        }
        includeSwitch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // The LiveData variable is matched first; any id other than the two returns false.
            if (BindingVariables.swDropenLiveData == variableId) {
                setSwDropenLiveData((androidx.lifecycle.MutableLiveData<Boolean>) variable);
            }
            else if (BindingVariables.bean == variableId) {
                setBean((com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessDropenBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSwDropenLiveData(androidx.lifecycle.MutableLiveData<Boolean> SwDropenLiveData) {
        // Moves the observer from any previous LiveData to this one before the field is replaced;
        // passing null only drops the old registration.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<Boolean>) SwDropenLiveData);
        this.mSwDropenLiveData = SwDropenLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.swDropenLiveData);
        super.requestRebind();
    }
    @Override
    public void setBean(com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessDropenBean Bean) {
        // Stores the bean without raising a flag or requesting a rebind; no step in
        // executeBindings reads it.
        this.mBean = Bean;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData bound inside the switch include follows the same owner.
        includeSwitch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 comes from the LiveData registration and id 1 from the contained include; any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSwDropenLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludeSwitch((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleSwitchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSwDropenLiveData(androidx.lifecycle.MutableLiveData<Boolean> SwDropenLiveData, int fieldId) {
        // A new LiveData value arrives as _all, so each value change marks 0x1 and leads to a
        // rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSwitch(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleSwitchBinding IncludeSwitch, int fieldId) {
        // Raises 0x2, which no write step reads; it only keeps hasPendingBindings true until the
        // next pass.
        if (fieldId == BindingVariables._all) {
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
            // Snapshot and clear under the lock, so changes made during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<Boolean> swDropenLiveData = mSwDropenLiveData;

        // read SwDropenLiveData.getValue()
        if ((dirtyFlags & 0x9L) != 0) {
            if (swDropenLiveData != null) {
                swDropenLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {



                // Only the title is set on setup; mode and divider are not touched here.
                includeSwitch.setTitle(getRoot().getResources().getString(StringIds.title_topple_toggle));

                ViewBindingAdaptersKt.setShapeBackground(
                        this.lay1, 0, getColorFromResource(lay1, Color2.lay_background), lay1.getResources().getDimension(Dimen.lay_background_dimen), null, null, null, null);
        }
        // Mask 0x9 is the LiveData flag 0x1 plus the setup flag 0x8. After setSwDropenLiveData the
        // flags are 0x1, and 0x1 & 0x9 = 0x1, so the switch is rebound without redoing the title.
        if ((dirtyFlags & 0x9L) != 0) {

                // The LiveData object is handed over rather than its current value, so a null
                // LiveData reaches the include as null.
                includeSwitch.setChecked(swDropenLiveData);
        }
        // batch finished
        executeBindingsOn(includeSwitch);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SwDropenLiveData
        flag 1 (0x2L): includeSwitch
        flag 3 (0x8L): null
    flag mapping end*/
}
