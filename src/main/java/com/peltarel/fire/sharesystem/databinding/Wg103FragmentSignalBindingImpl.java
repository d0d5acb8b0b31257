/*
 * Connects the signal layout's views to its binding without binding any data. The constructor
 * finds the bar chart by id, clears the root's tag and marks flag 0x2. setBean only stores the
 * bean, with no flag or rebind, and executeBindings only clears the flags, so no view is written
 * from the bean in this class.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.BindingVariables;
import app.login.ViewIds;

public class Wg103FragmentSignalBindingImpl extends Wg103FragmentSignalBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The chart is located by its view id and placed in slot 1.
        sViewsWithIds.put(ViewIds.bar_chart, 1);
    }
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public Wg103FragmentSignalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root LinearLayoutCompat in 0 and the chart in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private Wg103FragmentSignalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.BarChart) bindings[1]
                );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag; it keeps hasPendingBindings true until executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BindingVariables.bean == variableId) {
                setBean((com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessHost) variable);
            }
            else {
                // Any id other than bean returns false.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setBean(com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessHost Bean) {
        this.mBean = Bean;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, which ends the pending state.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
