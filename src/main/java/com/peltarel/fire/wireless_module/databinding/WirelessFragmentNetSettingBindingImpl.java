/*
 * Binds the network-setting screen: a LinearLayoutCompat root holding four copies of a shared
 * title-and-arrow row, each opening a different setting through the listener. The constructor maps
 * five slots (the root plus the four includes) and registers each row as a contained binding. It
 * then creates four PositionClickListeners, with ids 1 to 4, that call back into
 * _internalCallbackOnClick. On the invalidate-all bit, executeBindings sets the titles, the click
 * listeners and the root background, and it then always runs each row's own pending bindings.
 * Dirty bits: 0x1 means includeMac changed, 0x2 means the listener was set, and 0x4 means
 * invalidate all.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import d.j.a.ble.BR;
import d.j.a.ble.ColorIds;
import d.j.a.ble.DimenIds;
import d.j.a.ble.StringIds;
import app.ui.click.PositionClickListener;
import app.fire.modules.share.ShareLayoutIds;
import app.ui.binding.ViewBindingAdaptersKt;

public class WirelessFragmentNetSettingBindingImpl extends WirelessFragmentNetSettingBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes the same row layout four times, into slots 1 to 4, which is
        // why mapBindings is given 5 slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"component_include_divider_title_text_right_arrow", "component_include_divider_title_text_right_arrow", "component_include_divider_title_text_right_arrow", "component_include_divider_title_text_right_arrow"},
            new int[] {1,2,3,4},
            new int[] {ShareLayoutIds.component_include_divider_title_text_right_arrow,ShareLayoutIds.component_include_divider_title_text_right_arrow,ShareLayoutIds.component_include_divider_title_text_right_arrow,ShareLayoutIds.component_include_divider_title_text_right_arrow});
        // No view is looked up by id alone, so every slot comes from a tag or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * The first three rows are kept private; only the fourth row is exposed, through the base
     * class field includeMac.
     */
    @NonNull
    private final com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextRightArrowBinding mboundView01;
    @NonNull
    private final com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextRightArrowBinding mboundView02;
    @NonNull
    private final com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextRightArrowBinding mboundView03;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    /**
     * -1 marks everything pending until invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public WirelessFragmentNetSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private WirelessFragmentNetSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches onFieldChange, which treats local id 0 as includeMac.
        super(bindingComponent, root, 1
            , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextRightArrowBinding) bindings[4]
            );
        // Linking each child to this binding routes a rebind requested by the child through this
        // parent.
        setContainedBinding(this.includeMac);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextRightArrowBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextRightArrowBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextRightArrowBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        setRootTag(root);
        // listeners
        mCallback16 = new PositionClickListener(this, 1);
        mCallback17 = new PositionClickListener(this, 2);
        mCallback18 = new PositionClickListener(this, 3);
        mCallback19 = new PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending 0x1 or 0x2. Each child is invalidated too, so
                // the rows redraw their own content.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        includeMac.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if any row still has work, even when this binding's flags
        // are zero.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (includeMac.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the listener id is accepted. For any other id the method returns false, so the
        // caller knows the value was not taken.
        if (BR.listener == variableId) {
            setListener((com.peltarel.fire.wireless_module.home.functions.system.network.WirelessNetSettingFragment.NetSettingClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.peltarel.fire.wireless_module.home.functions.system.network.WirelessNetSettingFragment.NetSettingClickHandler Listener) {
        // The field is written before the flag is set. Click handlers read mListener at click
        // time, so a new listener works at once even though executeBindings does not test 0x2.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner to every row lets the children follow the same lifecycle as the
        // parent.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        includeMac.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other local id is not observed here and returns false, which requests no
                // rebind.
                return onChangeIncludeMac((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextRightArrowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeMac(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextRightArrowBinding IncludeMac, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of includeMac sets 0x1 and returns true to ask for a
            // rebind. Other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x4, so titles, listeners and the
        // background are applied. After only setListener the flags are 0x2, so this block is
        // skipped and only the children run.
        if ((dirtyFlags & 0x4L) != 0) {
            this.includeMac.getRoot().setOnClickListener(mCallback19);
                includeMac.setTitle(getRoot().getResources().getString(StringIds.macSetting));
            // The rounded colorText background goes on the container, not on each row.
            ViewBindingAdaptersKt.setShapeBackground(this.mboundView0, 0, getColorFromResource(mboundView0, ColorIds.colorText), mboundView0.getResources().getDimension(DimenIds.cornerRadius), null, null, null, null);
            this.mboundView01.getRoot().setOnClickListener(mCallback16);
                mboundView01.setTitle(getRoot().getResources().getString(StringIds.ipSetting));
            this.mboundView02.getRoot().setOnClickListener(mCallback17);
                mboundView02.setTitle(getRoot().getResources().getString(StringIds.dnsDhcpSetting));
            this.mboundView03.getRoot().setOnClickListener(mCallback18);
                mboundView03.setTitle(getRoot().getResources().getString(StringIds.hostSetting));
        }
        // These calls run on every pass, and each child applies only its own pending changes.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(includeMac);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
        // Source 1 comes from mCallback16, which is attached to the row titled with ipSetting.
        case 1: {
            com.peltarel.fire.wireless_module.home.functions.system.network.WirelessNetSettingFragment.NetSettingClickHandler listener = mListener;
            // listener != null
            boolean listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.openIpSetting();
            }
            break;
        }
        // Source 2 comes from mCallback17, which is attached to the dnsDhcpSetting row.
        case 2: {
            com.peltarel.fire.wireless_module.home.functions.system.network.WirelessNetSettingFragment.NetSettingClickHandler listener = mListener;
            // listener != null
            boolean listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.openDnsDhcpSetting();
            }
            break;
        }
        // Source 3 comes from mCallback18, which is attached to the hostSetting row.
        case 3: {
            com.peltarel.fire.wireless_module.home.functions.system.network.WirelessNetSettingFragment.NetSettingClickHandler listener = mListener;
            // listener != null
            boolean listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.openHostSetting();
            }
            break;
        }
        // Source 4 comes from mCallback19, which is attached to includeMac, the macSetting row. A
        // null listener turns the click into a no-op.
        case 4: {
            com.peltarel.fire.wireless_module.home.functions.system.network.WirelessNetSettingFragment.NetSettingClickHandler listener = mListener;
            // listener != null
            boolean listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.openMacSetting();
            }
            break;
        }
        }
    }
}
