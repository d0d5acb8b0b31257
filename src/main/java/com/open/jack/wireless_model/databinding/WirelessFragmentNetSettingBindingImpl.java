/*
 * Connects three item rows in a vertical layout to a network settings click handler, titling each
 * row from string resources. mapBindings fills four slots, the root at 0 and rows at 1 to 3, and
 * the private constructor stores them and creates ClickCallbacks with ids 1 to 3. invalidateAll
 * sets dirty bit 0x2, whose pass in executeBindings sets every title and click listener, while
 * setListener sets only 0x1. Each click returns through _internalCallbackOnClick, which picks the
 * handler method by source id, using the listener current at click time.
 */
package com.open.jack.wireless_model.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.open.jack.wireless_model.BindingVariableIds;
import com.open.jack.wireless_model.LayoutIds;
import com.open.jack.wireless_model.StringIds;
import com.open.jack.wireless_model.generated.callback.ClickCallback;
import com.open.jack.wireless_model.home.functions.netsetting.NetSettingFragment;

public class WirelessFragmentNetSettingBindingImpl extends WirelessFragmentNetSettingBinding implements ClickCallback.Listener {
    /**
     * Four slots: the root plus three rows from the same item layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Rows fill slots 1, 2 and 3 under the root at index 0; the constructor's casts depend on
        // this order.
        sIncludes.setIncludes(0, new String[]{"wireless_include_item_next", "wireless_include_item_next", "wireless_include_item_next"}, new int[]{1, 2, 3}, new int[]{LayoutIds.WIRELESS_INCLUDE_ITEM_NEXT, LayoutIds.WIRELESS_INCLUDE_ITEM_NEXT, LayoutIds.WIRELESS_INCLUDE_ITEM_NEXT});
        sViewsWithIds = null;
    }

    /**
     * Holds slot 1; the root lives in mboundView01.
     */
    private final WirelessIncludeItemNextBinding mboundView0;
    private final WirelessIncludeItemNextBinding mboundView02;
    private final WirelessIncludeItemNextBinding mboundView03;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView01;
    
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    
    /**
     * 0x1 marks a new listener and 0x2 a full rebind; invalidateAll overwrites this start value in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public WirelessFragmentNetSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WirelessFragmentNetSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, matching onFieldChange.
        super(bindingComponent, root, 0);
        mboundView0 = (WirelessIncludeItemNextBinding) bindings[1];
        setContainedBinding(mboundView0);
        mboundView01 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        mboundView01.setTag(null);
        mboundView02 = (WirelessIncludeItemNextBinding) bindings[2];
        setContainedBinding(mboundView02);
        mboundView03 = (WirelessIncludeItemNextBinding) bindings[3];
        setContainedBinding(mboundView03);
        setRootTag(root);
        
        // Field numbers equal their ids here, though they are created in the order 3, 1, 2; only
        // the ids decide which handler method runs.
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x2 and invalidates the three rows before asking for a single
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        } 
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    /**
     * True as soon as this binding or any one of its rows has work left.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for the listener id; other ids are ignored and reported as false, and a
     * value of the wrong type throws from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.listener == variableId) {
            setListener((com.open.jack.wireless_model.home.functions.netsetting.NetSettingFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener bit does not trigger rewiring in executeBindings, and none is needed because
     * the callbacks read mListener when clicked.
     */
    @Override
    public void setListener(@Nullable com.open.jack.wireless_model.home.functions.netsetting.NetSettingFragment.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Keeps the three rows on the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Takes and clears the flags under the lock, so updates arriving during the pass are kept for
     * the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each row gets its click listener and title together, row by row, only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            mboundView0.getRoot().setOnClickListener(mCallback1);
            this.mboundView0.setTitle(getRoot().getResources().getString(StringIds.IP_SETTING));
            this.mboundView02.getRoot().setOnClickListener(mCallback2);
            this.mboundView02.setTitle(getRoot().getResources().getString(StringIds.DNS_SETTING));
            this.mboundView03.getRoot().setOnClickListener(mCallback3);
            this.mboundView03.setTitle(getRoot().getResources().getString(StringIds.HOST_SETTING));
        }
        // Flushes each row's own bindings after the titles have been pushed to them.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }

    // sourceId is the id given to each ClickCallback in the constructor
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        NetSettingFragment.ClickHandler listener = mListener;
        // Id 1 calls openIpSetting for mboundView0, 2 calls openDnsSetting for mboundView02, 3
        // calls openHostSetting for mboundView03; other ids and a null listener leave the click
        // without effect.
        switch (sourceId) {
            case 1:
                if (listener != null) {
                    listener.openIpSetting();
                }
                break;
            case 2:
                if (listener != null) {
                    listener.openDnsSetting();
                }
                break;
            case 3:
                if (listener != null) {
                    listener.openHostSetting();
                }
                break;
        }
    }
}
