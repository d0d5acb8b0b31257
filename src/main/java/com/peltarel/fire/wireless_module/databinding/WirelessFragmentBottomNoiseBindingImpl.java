/*
 * Concrete binding for the noise panel that turns nine kinds of click into listener calls. The
 * constructor maps sixteen slots and builds nine PositionClickListener objects, each tagged with a
 * source id from 1 to 9. The first full pass, flag 0x2, attaches them to the three buttons and six
 * markers and gives the chart container a shaped background. Each click reaches
 * _internalCallbackOnClick with its source id. There mListener is read at that moment: ids 1 to 3
 * call onOpen, onReset or onClose, and ids 4 to 9 call onStateChanged with an index from 0 to 5.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import d.j.a.ble.BR;
import d.j.a.ble.ColorIds;
import d.j.a.ble.DimenIds;
import d.j.a.ble.ViewIds;
import app.ui.click.PositionClickListener;

import app.ui.binding.ViewBindingAdaptersKt;

public class WirelessFragmentBottomNoiseBindingImpl extends WirelessFragmentBottomNoiseBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 15 are views found by id; slots 0 to 10 are the root, the chart container
        // and the views that get click listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvFileName, 11);
        sViewsWithIds.put(ViewIds.guideline3, 12);
        sViewsWithIds.put(ViewIds.titleYUnit, 13);
        sViewsWithIds.put(ViewIds.lineChart, 14);
        sViewsWithIds.put(ViewIds.titleXUnit, 15);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;

    public WirelessFragmentBottomNoiseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 covers slot indices 0 to 15, the highest used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WirelessFragmentBottomNoiseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because the listener is a plain object and not observed; the
        // constructor argument order sets the mapping: btnPeak slot 1, btnNextPeak 2, btnMark 3,
        // and tvM1 to tvM6 from slots 5, 7, 9, 6, 8, 10.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.github.mikephil.charting.charts.LineChart) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.CheckedTextView) bindings[7]
            , (android.widget.CheckedTextView) bindings[9]
            , (android.widget.CheckedTextView) bindings[6]
            , (android.widget.CheckedTextView) bindings[8]
            , (android.widget.CheckedTextView) bindings[10]
            );
        this.btnMark.setTag(null);
        this.btnNextPeak.setTag(null);
        this.btnPeak.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvM1.setTag(null);
        this.tvM2.setTag(null);
        this.tvM3.setTag(null);
        this.tvM4.setTag(null);
        this.tvM5.setTag(null);
        this.tvM6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new PositionClickListener(this, 9);
        mCallback13 = new PositionClickListener(this, 7);
        mCallback11 = new PositionClickListener(this, 5);
        mCallback8 = new PositionClickListener(this, 2);
        mCallback14 = new PositionClickListener(this, 8);
        mCallback12 = new PositionClickListener(this, 6);
        mCallback10 = new PositionClickListener(this, 4);
        mCallback9 = new PositionClickListener(this, 3);
        mCallback7 = new PositionClickListener(this, 1);
        // Replaces the all-ones start value with 0x2, so the first pass attaches the listeners and
        // the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 re-runs the wiring; it is the sole bit executeBindings tests.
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
        if (BR.listener == variableId) {
            setListener((com.peltarel.fire.wireless_module.home.functions.noise.WirelessBottomNoiseFragment2.CheckViewListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.peltarel.fire.wireless_module.home.functions.noise.WirelessBottomNoiseFragment2.CheckViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Flag 0x1 requests a pass but wires nothing again. The click callbacks read mListener
            // when a click happens, so a new listener works without touching the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no outside notification can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a flag set during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.btnMark.setOnClickListener(mCallback9);
            this.btnNextPeak.setOnClickListener(mCallback8);
            this.btnPeak.setOnClickListener(mCallback7);
            // The fill colour and stroke width come from resources on each full pass; the zero and
            // null arguments are passed to the adapter as they stand.
            ViewBindingAdaptersKt.setShapeBackground(this.mboundView4, 0, getColorFromResource(this.mboundView4, ColorIds.colorBackground), this.mboundView4.getResources().getDimension(DimenIds.strokeWidth), null, null, null, null);
            // The markers get listeners in this order, but each one's state index comes from its
            // source id; for example, tvM2 gets id 6, which maps to state 1.
            this.tvM1.setOnClickListener(mCallback10);
            this.tvM2.setOnClickListener(mCallback12);
            this.tvM3.setOnClickListener(mCallback14);
            this.tvM4.setOnClickListener(mCallback11);
            this.tvM5.setOnClickListener(mCallback13);
            this.tvM6.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNullJboolean = false;
        // listener
        com.peltarel.fire.wireless_module.home.functions.noise.WirelessBottomNoiseFragment2.CheckViewListener listener = mListener;



        // The listener was copied into a local before this switch, so a setListener call during
        // dispatch cannot swap it between the null check and the call. A null listener makes any
        // click do nothing.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNullJboolean = (listenerJavaLangObjectNull) ? (true) : (false);
                if (listenerJavaLangObjectNullJboolean) {
                    // Id 1 comes from btnPeak, so that button calls onOpen.
                    listener.onOpen();
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNullJboolean = (listenerJavaLangObjectNull) ? (true) : (false);
                if (listenerJavaLangObjectNullJboolean) {
                    // Id 2 comes from btnNextPeak.
                    listener.onReset();
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNullJboolean = (listenerJavaLangObjectNull) ? (true) : (false);
                if (listenerJavaLangObjectNullJboolean) {
                    // Id 3 comes from btnMark.
                    listener.onClose();
                }
                break;
            }
            case 4: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNullJboolean = (listenerJavaLangObjectNull) ? (true) : (false);
                if (listenerJavaLangObjectNullJboolean) {
                    // Id 4 comes from tvM1, so state 0 means the first marker.
                    listener.onStateChanged(0);
                }
                break;
            }
            case 5: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNullJboolean = (listenerJavaLangObjectNull) ? (true) : (false);
                if (listenerJavaLangObjectNullJboolean) {
                    // Id 5 comes from tvM4, which gives state 3.
                    listener.onStateChanged(3);
                }
                break;
            }
            case 6: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNullJboolean = (listenerJavaLangObjectNull) ? (true) : (false);
                if (listenerJavaLangObjectNullJboolean) {
                    // Id 6 comes from tvM2, which gives state 1.
                    listener.onStateChanged(1);
                }
                break;
            }
            case 7: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNullJboolean = (listenerJavaLangObjectNull) ? (true) : (false);
                if (listenerJavaLangObjectNullJboolean) {
                    // Id 7 comes from tvM5, which gives state 4.
                    listener.onStateChanged(4);
                }
                break;
            }
            case 8: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNullJboolean = (listenerJavaLangObjectNull) ? (true) : (false);
                if (listenerJavaLangObjectNullJboolean) {
                    // Id 8 comes from tvM3, which gives state 2.
                    listener.onStateChanged(2);
                }
                break;
            }
            case 9: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNullJboolean = (listenerJavaLangObjectNull) ? (true) : (false);
                if (listenerJavaLangObjectNullJboolean) {
                    // Id 9 comes from tvM6, which gives state 5; any id outside 1 to 9 matches no
                    // case and is ignored.
                    listener.onStateChanged(5);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
