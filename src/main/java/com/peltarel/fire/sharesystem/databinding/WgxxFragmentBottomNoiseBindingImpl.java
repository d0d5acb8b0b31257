/*
 * Connects the bottom noise panel's layout to a StateListener. The constructor captures sixteen
 * views, clears their tags and builds nine ClickListener callbacks numbered 1 to 9. It then calls
 * invalidateAll to schedule the first pass. executeBindings does its work only on a full rebind:
 * it attaches one callback to each of the three buttons and the six tvM views and gives the panel
 * in slot 4 its shaped background. Each click reaches _internalCallbackOnClick with its number,
 * which reads mListener at that moment and forwards the click, so replacing the listener needs no
 * rebind. mDirtyFlags is read and written only inside synchronized blocks.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.login.BindingVariables;
import app.login.ColorIds;
import app.login.Dimen;
import app.login.ViewIds;
import callbacks.StateListener;
import clicklisteners.ClickListener;
import app.ui.binding.ViewBindingAdaptersKt;

import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.charts.LineChart;

public class WgxxFragmentBottomNoiseBindingImpl extends WgxxFragmentBottomNoiseBinding implements ClickListener.Callback {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 11 to 15 of the bindings array; the tagged views the constructor
     * casts fill the lower slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.tv_label, 11);
        sViewsWithIds.put(ViewIds.guideline_next, 12);
        sViewsWithIds.put(ViewIds.tv_cur_value, 13);
        sViewsWithIds.put(ViewIds.line_chart, 14);
        sViewsWithIds.put(ViewIds.tv_avg_value, 15);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Panel container in slot 4, kept so executeBindings can give it the rounded panel background.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    /**
     * Each callback is a ClickListener carrying its own source id, so one handler can tell the
     * nine views apart; the id decides which listener method runs.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks a new listener and bit 0x2 marks a full rebind. Starting at -1 sets every bit
     * until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public WgxxFragmentBottomNoiseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15, matching the highest index, 15, used for the
        // average value view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private WgxxFragmentBottomNoiseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (LineChart) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (CheckedTextView) bindings[5]
                , (CheckedTextView) bindings[7]
                , (CheckedTextView) bindings[9]
                , (CheckedTextView) bindings[6]
                , (CheckedTextView) bindings[8]
                , (CheckedTextView) bindings[10]
        );
        // Once each view reference is held in a field, the tags on the captured views are cleared.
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
        mCallback8 = new ClickListener(this, 8);
        mCallback6 = new ClickListener(this, 6);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback9 = new ClickListener(this, 9);
        mCallback7 = new ClickListener(this, 7);
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // This must come after the callbacks exist, because the pass it schedules attaches them to
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending 0x1 is folded into the full rebind, which
            // covers everything anyway.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the listener variable is accepted; any other id returns false and changes nothing.
        if (BindingVariables.listener == variableId) {
            setListener((StateListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable StateListener Listener) {
        // The field is written before the dirty bit is set, so the next click already reaches the
        // new listener. executeBindings does nothing for bit 0x1 alone because the callbacks read
        // mListener at click time.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change made during the pass sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit does work, because the click wiring and the background depend
        // on no variable.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnMark.setOnClickListener(mCallback3);
            this.btnNextPeak.setOnClickListener(mCallback2);
            this.btnPeak.setOnClickListener(mCallback1);
            // Fills the panel in slot 4 with the color_panel colour and rounds it with the
            // panel_radius dimension.
            ViewBindingAdaptersKt.setShapeBackground(this.mboundView4, 0, androidx.databinding.ViewDataBinding.getColorFromResource(mboundView4, ColorIds.color_panel), this.mboundView4.getResources().getDimension(Dimen.panel_radius), null, null, null, null);
            // Callback ids are not in view order: tvM1 gets 4, tvM2 6, tvM3 8, tvM4 5, tvM5 7 and
            // tvM6 9. The switch maps them back so that tvMn reports state n-1; for example, tvM3
            // sends id 8, which calls onStateChanged(2).
            this.tvM1.setOnClickListener(mCallback4);
            this.tvM2.setOnClickListener(mCallback6);
            this.tvM3.setOnClickListener(mCallback8);
            this.tvM4.setOnClickListener(mCallback5);
            this.tvM5.setOnClickListener(mCallback7);
            this.tvM6.setOnClickListener(mCallback9);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        StateListener listener = mListener;

        // mListener is copied into a local once, so the null check and the call see the same
        // object even if setListener runs in between. A null listener drops the click, and an id
        // outside 1 to 9 does nothing.
        switch(sourceId) {
            // Ids 1 to 3 come from btnPeak, btnNextPeak and btnMark and call onOpen, onReset and
            // onClose in that order.
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onOpen();
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onReset();
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClose();
                }
                break;
            }
            case 4: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onStateChanged(0);
                }
                break;
            }
            case 5: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onStateChanged(3);
                }
                break;
            }
            case 6: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onStateChanged(1);
                }
                break;
            }
            case 7: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onStateChanged(4);
                }
                break;
            }
            case 8: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onStateChanged(2);
                }
                break;
            }
            case 9: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onStateChanged(5);
                }
                break;
            }
        }
    }

}
