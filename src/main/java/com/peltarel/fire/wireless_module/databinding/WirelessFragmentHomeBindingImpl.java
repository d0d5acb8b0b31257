/*
 * Wires the home layout to its listener. The constructor maps three views (the root and the add
 * button by tag, the recycler view by id), creates one click callback and schedules a first bind.
 * executeBindings acts only on bit 0x2, set by invalidateAll. On that bit it attaches the callback
 * to btnAddModel and gives the button its shaped background. setListener stores the listener and
 * sets bit 0x1, which executeBindings clears without touching any view, because the click handler
 * reads mListener only when a click arrives.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class WirelessFragmentHomeBindingImpl extends WirelessFragmentHomeBinding implements app.ui.click.PositionClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler view is located by id, in slot 2. The button and the root come from
        // their binding tags in slots 1 and 0.
        sViewsWithIds.put(d.j.a.ble.ViewIds.recyclerView, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback6;

    public WirelessFragmentHomeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WirelessFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields, so onFieldChange has nothing to handle and always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.btnAddModel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback6 = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the listener variable id is accepted. Any other id leaves the variable unset and
        // returns false.
        if (d.j.a.ble.BR.listener == variableId) {
            setListener((com.peltarel.fire.wireless_module.home.WirelessHomeFragment.BleListListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@androidx.annotation.Nullable com.peltarel.fire.wireless_module.home.WirelessHomeFragment.BleListListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(d.j.a.ble.BR.listener);
        // A rebind is requested even though no view reads bit 0x1; that pass only clears the bit.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // Only invalidateAll sets this bit. So the click listener and the button_background /
        // button_corner_radius background are applied on the first bind and after a full
        // invalidation, not on each setListener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnAddModel.setOnClickListener(mCallback6);
            app.ui.binding.ViewBindingAdaptersKt.setShapeBackground(this.btnAddModel, 0, ViewDataBinding.getColorFromResource(btnAddModel, d.j.a.ble.ColorIds.button_background), this.btnAddModel.getResources().getDimension(d.j.a.ble.DimenIds.button_corner_radius), null, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading mListener at click time means a listener set after the first bind, or replaced
        // later, takes effect without a rebind. A null listener makes the click do nothing.
        com.peltarel.fire.wireless_module.home.WirelessHomeFragment.BleListListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onBleList();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
