/*
 * Implements the device-settings binding. It maps a scrolling root holding two include groups,
 * styles the buttons and the include titles from resources, and turns clicks on the four buttons
 * into SettingListener calls. Three dirty bits are used: 0x1 when the nested edit-component
 * binding reports a change, 0x2 when setListener runs, and 0x4 for a full invalidation. Only 0x4
 * causes work in this binding's own step, because every value comes from resources and the click
 * callbacks read mListener when they fire. The three included bindings are invalidated, checked,
 * given the lifecycle owner and executed together with this one.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.fire.modules.share.LayoutIds;

import app.ui.click.PositionClickListener;

import app.ui.binding.ViewBindingAdaptersKt;

import d.j.a.ble.BR;
import d.j.a.ble.ColorIds;
import d.j.a.ble.DimenIds;
import d.j.a.ble.StringIds;

public class WirelessFragmentDeviceSettingBindingImpl extends WirelessFragmentDeviceSettingBinding implements PositionClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten binding slots. Slot 1, a LinearLayoutCompat, holds two copies of the
        // title-with-tag include in slots 7 and 8, and slot 5 holds the divider-title-edit-text
        // include in slot 9. Slot 0 is the root, and slots 2, 3, 4 and 6 are the buttons.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"share_include_title_with_tagview", "share_include_title_with_tagview"},
            new int[] {7, 8},
            new int[] {LayoutIds.shareIncludeTitleWithTagview,
                LayoutIds.shareIncludeTitleWithTagview});
        sIncludes.setIncludes(5, 
            new String[] {"component_include_divider_title_edit_text"},
            new int[] {9},
            new int[] {LayoutIds.componentIncludeDividerTitleEditText});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    /**
     * The two title-with-tag includes are kept privately. The constructor registers both with
     * setContainedBinding so they are attached to this binding as children.
     */
    @Nullable
    private final com.peltarel.fire.sharesystem.databinding.ShareIncludeTitleWithTagviewBinding mboundView11;
    @Nullable
    private final com.peltarel.fire.sharesystem.databinding.ShareIncludeTitleWithTagviewBinding mboundView12;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    /**
     * There is one OnClickListener per button, built once in the constructor. Each carries the id
     * that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback24;

    private long mDirtyFlags = -1L;
    public WirelessFragmentDeviceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WirelessFragmentDeviceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: local field 0 is includeDeviceInstallationPosition, whose
        // changes arrive through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding) bindings[9]
            );
        this.btnCancelDevice.setTag(null);
        this.btnStartDevice.setTag(null);
        this.btnStopDevice.setTag(null);
        this.btnUpdateDesc.setTag(null);
        // Included bindings have no tag to clear; setContainedBinding makes each one a child of
        // this binding instead.
        setContainedBinding(this.includeDeviceInstallationPosition);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.peltarel.fire.sharesystem.databinding.ShareIncludeTitleWithTagviewBinding) bindings[7];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.peltarel.fire.sharesystem.databinding.ShareIncludeTitleWithTagviewBinding) bindings[8];
        setContainedBinding(this.mboundView12);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // click ids: 1 start, 2 stop, 3 cancel, 4 update description
        mCallback25 = new PositionClickListener(this, 3);
        mCallback23 = new PositionClickListener(this, 1);
        mCallback26 = new PositionClickListener(this, 4);
        mCallback24 = new PositionClickListener(this, 2);
        // invalidateAll sets 0x4, so the first pass attaches these callbacks and draws the
        // backgrounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR-ed, because 0x4 alone triggers every step in
                // executeBindings. The children are invalidated too, so the whole tree is redrawn.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        includeDeviceInstallationPosition.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for this binding, so a check here covers the
        // whole tree.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (includeDeviceInstallationPosition.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child binding receives the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        includeDeviceInstallationPosition.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.listener is accepted; any other id returns false and nothing is stored.
        if (BR.listener == variableId) {
            setListener((com.peltarel.fire.wireless_module.home.functions.topo.WirelessDeviceSettingFragment.SettingListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.peltarel.fire.wireless_module.home.functions.topo.WirelessDeviceSettingFragment.SettingListener Listener) {
        // This marks bit 0x2 and requests a rebind, although executeBindings does nothing for that
        // bit alone. The new listener takes effect from the next click because the callbacks read
        // mListener at that point.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int 	fieldId) {
        // Only local field 0 is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeDeviceInstallationPosition((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeDeviceInstallationPosition(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding IncludeDeviceInstallationPosition, int fieldId) {
        // A change to any property of the child (BR._all) sets bit 0x1 and returns true, which
        // makes the base class request a rebind. A change to a single named property returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock. A pass with dirtyFlags 0x2, from
        // setListener alone, fails the 0x4 test and only runs the children below.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Everything in this step depends only on resources, so it runs once per full
        // invalidation. The buttons and slot 5 get colorStroke with buttonStrokeWidth, the edit
        // component gets its title, title colour and paddings, and the two tag includes get their
        // titles.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnCancelDevice.setOnClickListener(mCallback25);
            ViewBindingAdaptersKt.setShapeBackground(this.btnCancelDevice, 0, getColorFromResource(this.btnCancelDevice, ColorIds.colorStroke), this.btnCancelDevice.getResources().getDimension(DimenIds.buttonStrokeWidth), null, null, null, null);
            ViewBindingAdaptersKt.setShapeBackground(this.btnStartDevice, 0, getColorFromResource(this.btnStartDevice, ColorIds.colorStroke), this.btnStartDevice.getResources().getDimension(DimenIds.buttonStrokeWidth), null, null, null, null);
            this.btnStartDevice.setOnClickListener(mCallback23);
            ViewBindingAdaptersKt.setShapeBackground(this.btnStopDevice, 0, getColorFromResource(this.btnStopDevice, ColorIds.colorStroke), this.btnStopDevice.getResources().getDimension(DimenIds.buttonStrokeWidth), null, null, null, null);
            this.btnStopDevice.setOnClickListener(mCallback24);
            this.btnUpdateDesc.setOnClickListener(mCallback26);
            this.includeDeviceInstallationPosition.setTitle(getRoot().getResources().getString(StringIds.deviceInstallationPosition));
            this.includeDeviceInstallationPosition.setTitleColor(getColorFromResource(getRoot(), ColorIds.colorTitle));
            this.includeDeviceInstallationPosition.setLeftPadding(getRoot().getResources().getDimension(DimenIds.paddingLeft));
            this.includeDeviceInstallationPosition.setRightPadding(getRoot().getResources().getDimension(DimenIds.paddingRight));
            this.mboundView11.setTitle(getRoot().getResources().getString(StringIds.deviceName));
            this.mboundView12.setTitle(getRoot().getResources().getString(StringIds.deviceInstallationPosition));
            ViewBindingAdaptersKt.setShapeBackground(this.mboundView5, 0, getColorFromResource(this.mboundView5, ColorIds.colorStroke), this.mboundView5.getResources().getDimension(DimenIds.buttonStrokeWidth), null, null, null, null);
        }
        // The children run after this binding's own step, so the titles and paddings just set on
        // them are applied in the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(includeDeviceInstallationPosition);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // listener.onStartDevice()
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.peltarel.fire.wireless_module.home.functions.topo.WirelessDeviceSettingFragment.SettingListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onStartDevice();
                }
                break;
            }
            case 2: {
                // listener.onStopDevice()
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.peltarel.fire.wireless_module.home.functions.topo.WirelessDeviceSettingFragment.SettingListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onStopDevice();
                }
                break;
            }
            case 3: {
                // listener.onCancelDevice()
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.peltarel.fire.wireless_module.home.functions.topo.WirelessDeviceSettingFragment.SettingListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onCancelDevice();
                }
                break;
            }
            case 4: {
                // listener.onUpdateDesc()
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.peltarel.fire.wireless_module.home.functions.topo.WirelessDeviceSettingFragment.SettingListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onUpdateDesc();
                }
                break;
            }
        }
    }
}
