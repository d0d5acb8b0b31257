/*
 * Wires a vertical list of five identical item rows to the click handler held in mListener, giving
 * each row a title from string resources. The public constructor gets the root and the five
 * included row bindings from mapBindings, and the private constructor stores them and creates one
 * ClickCallback per row with source ids 1 to 5. Two dirty bits drive rebinding: 0x2, set by
 * invalidateAll, applies titles and click listeners, while 0x1, set by setListener, only marks the
 * listener as changed. A click goes from the row's ClickCallback back into
 * _internalCallbackOnClick, which reads mListener at that moment and calls the matching open
 * method.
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
import com.open.jack.wireless_model.home.functions.mode.ModeListFragment;

public class WirelessFragmentModeListBindingImpl extends WirelessFragmentModeListBinding implements ClickCallback.Listener {
    /**
     * Describes six binding slots: slot 0 is the root, and slots 1 to 5 each hold a row inflated
     * from the same item layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The includes sit inside the view at index 0 and fill slots 1 to 5 in order; these
        // indices must match the casts in the private constructor.
        sIncludes.setIncludes(0, new String[]{"wireless_include_item_next", "wireless_include_item_next", "wireless_include_item_next", "wireless_include_item_next", "wireless_include_item_next"}, new int[]{1, 2, 3, 4, 5}, new int[]{LayoutIds.WIRELESS_INCLUDE_ITEM_NEXT, LayoutIds.WIRELESS_INCLUDE_ITEM_NEXT, LayoutIds.WIRELESS_INCLUDE_ITEM_NEXT, LayoutIds.WIRELESS_INCLUDE_ITEM_NEXT, LayoutIds.WIRELESS_INCLUDE_ITEM_NEXT});
        // No other views carry ids that need their own fields.
        sViewsWithIds = null;
    }

    /**
     * Mind the naming: mboundView0 holds slot 1, not the root; the root is mboundView01.
     */
    private final WirelessIncludeItemNextBinding mboundView0;
    private final WirelessIncludeItemNextBinding mboundView02;
    private final WirelessIncludeItemNextBinding mboundView03;
    private final WirelessIncludeItemNextBinding mboundView04;
    private final WirelessIncludeItemNextBinding mboundView05;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView01;
    
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Callback field numbers do not match their source ids: mCallback9 carries id 1 and
     * mCallback13 carries id 5.
     */
    private final android.view.View.OnClickListener mCallback9;
    
    /**
     * Bit 0x1 marks a new listener and bit 0x2 a full rebind; invalidateAll replaces this starting
     * value at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public WirelessFragmentModeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told there are six slots, matching the size of sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WirelessFragmentModeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because no observable values are watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        mboundView0 = (WirelessIncludeItemNextBinding) bindings[1];
        setContainedBinding(mboundView0);
        mboundView01 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag data binding used to find the root; setRootTag below then marks the root
        // as owned by this binding.
        mboundView01.setTag(null);
        mboundView02 = (WirelessIncludeItemNextBinding) bindings[2];
        setContainedBinding(mboundView02);
        mboundView03 = (WirelessIncludeItemNextBinding) bindings[3];
        setContainedBinding(mboundView03);
        mboundView04 = (WirelessIncludeItemNextBinding) bindings[4];
        setContainedBinding(mboundView04);
        mboundView05 = (WirelessIncludeItemNextBinding) bindings[5];
        setContainedBinding(mboundView05);
        setRootTag(root);
        
        // Each ClickCallback keeps its id and calls back into this object, so all five rows share
        // one dispatch method.
        mCallback12 = new ClickCallback(this, 4);
        mCallback13 = new ClickCallback(this, 5);
        mCallback10 = new ClickCallback(this, 2);
        mCallback11 = new ClickCallback(this, 3);
        mCallback9 = new ClickCallback(this, 1);
        // Schedules the first pass, which sets titles and click listeners on every row.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, which also drops 0x1; that is harmless because the 0x2
     * pass rewires everything. Each row is invalidated as well, then one rebind is requested for
     * the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        } 
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        mboundView05.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the same lock the writers use, then each row in order, stopping
     * at the first with pending work; returns false only when all six are clean.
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
        if (mboundView04.hasPendingBindings()) {
            return true;
        }
        if (mboundView05.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the listener variable id and returns false for any other id without changing
     * state. A value of the wrong type for that id throws ClassCastException from the cast, while
     * null is accepted and clears the listener.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.listener == variableId) {
            setListener((com.open.jack.wireless_model.home.functions.mode.ModeListFragment.ModeClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The 0x1 bit alone does not make executeBindings rewire rows, yet a new listener still takes
     * effect because clicks read mListener when they happen. notifyPropertyChanged informs
     * observers of the bindable listener property.
     */
    @Override
    public void setListener(@Nullable com.open.jack.wireless_model.home.functions.mode.ModeListFragment.ModeClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.listener);
        super.requestRebind();
    }

    /**
     * Always false, as no observable fields are registered with this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Passes the owner to every row so their own observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        mboundView04.setLifecycleOwner(lifecycleOwner);
        mboundView05.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reads and clears the flags in one locked step, so a change made while bindings run sets a
     * flag again and gets its own pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation reaches this block; the titles are looked up from resources
        // each time it runs.
        if ((dirtyFlags & 0x2L) != 0) {
            mboundView0.getRoot().setOnClickListener(mCallback9);
            this.mboundView0.setTitle(getRoot().getResources().getString(StringIds.MODE_F));
            this.mboundView02.getRoot().setOnClickListener(mCallback10);
            this.mboundView02.setTitle(getRoot().getResources().getString(StringIds.MODE_B));
            this.mboundView03.getRoot().setOnClickListener(mCallback11);
            this.mboundView03.setTitle(getRoot().getResources().getString(StringIds.MODE_G));
            this.mboundView04.getRoot().setOnClickListener(mCallback12);
            this.mboundView04.setTitle(getRoot().getResources().getString(StringIds.MODE_C));
            // The fifth row sets its title before its listener, unlike the others; the two calls
            // are independent, so the order does not change the result.
            this.mboundView05.setTitle(getRoot().getResources().getString(StringIds.LISTEN_MODE));
            this.mboundView05.getRoot().setOnClickListener(mCallback13);
        }
        // Runs each row's own pending bindings, such as the titles just handed to it, after this
        // binding's pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
        executeBindingsOn(mboundView05);
    }

    // sourceId is the id given to each ClickCallback in the constructor
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ModeListFragment.ModeClickListener listener = mListener;
        // Id 1 belongs to mboundView0, 2 to mboundView02, and so on up to 5 for mboundView05; an
        // id outside 1 to 5 does nothing, and a null listener turns the click into a no-op.
        switch (sourceId) {
            case 1:
                if (listener != null) {
                    listener.openModeF();
                }
                break;
            case 2:
                if (listener != null) {
                    listener.openModeB();
                }
                break;
            case 3:
                if (listener != null) {
                    listener.openModeG();
                }
                break;
            case 4:
                if (listener != null) {
                    listener.openModeC();
                }
                break;
            case 5:
                if (listener != null) {
                    listener.openListenMode();
                }
                break;
        }
    }
}
