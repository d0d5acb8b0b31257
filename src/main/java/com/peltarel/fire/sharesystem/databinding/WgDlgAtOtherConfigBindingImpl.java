/*
 * Concrete binding that loads a WgATConfig into the dialog. It sets seven checkboxes from boolean
 * getters and two edit fields from the timeout and send delay as decimal text, and puts a rounded
 * background on the confirm view. A dirty-flag word guarded by this object's lock drives it:
 * setBean sets bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears the flags
 * before it updates views. The binding is one-way, since nothing here copies checkbox or text
 * changes back into the config.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.login.BindingVariables;
import app.login.Color2;
import app.login.Dimen;
import app.login.ViewIds;
import app.ui.binding.ViewBindingAdaptersKt;

import com.peltarel.fire.sharesystem.model.response.json.wg103.WgATConfig;

public class WgDlgAtOtherConfigBindingImpl extends WgDlgAtOtherConfigBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three tip views are located by view id and placed at indexes 11 to 13 rather than
        // found by tag, which is why they get no setTag(null) below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.TIP_DELAY, 11);
        sViewsWithIds.put(ViewIds.TIP_TIMEOUT, 12);
        sViewsWithIds.put(ViewIds.TIP_TIMEOUT_UNIT, 13);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public WgDlgAtOtherConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots: index 0 is the root LinearLayout, indexes 1 to 10 are the tagged views, and 11
        // to 13 are the tips.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WgDlgAtOtherConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes are not in parameter order. For example, ckHexShow is index 1 and btnSure is
        // index 10, so any change to the layout's tags must keep these casts in step.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Tags are cleared only for views found by tag, and the tips found by id keep theirs.
        this.btnSure.setTag(null);
        this.ckCRLF.setTag(null);
        this.ckHMS.setTag(null);
        this.ckHexSend.setTag(null);
        this.ckHexShow.setTag(null);
        this.ckScheduleSend.setTag(null);
        this.ckTimestampPack.setTag(null);
        this.ckYMD.setTag(null);
        this.etDelay.setTag(null);
        this.etTimeout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops a pending 0x1, and the text still rebinds because
                // executeBindings tests 0x3.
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
        // Any id other than bean returns false without side effects.
        if (BindingVariables.bean == variableId) {
            setBean((WgATConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(WgATConfig Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 alone updates the checkboxes and fields but not the button background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so changing the config's fields in place shows only after
        // another setBean.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setBean during the pass sets a new
            // bit and is rebound later.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanScheduleSend = false;
        boolean beanHexYMD = false;
        boolean beanHexShow = false;
        boolean beanHexHMS = false;
        boolean beanTimestampPack = false;
        java.lang.String beanSendDelayJavaLangString = null;
        boolean beanHexSend = false;
        long beanSendDelay = 0;
        int beanTimeout = 0;
        boolean beanSendCRCL = false;
        java.lang.String beanTimeoutEtTimeoutJavaLangString = null;
        WgATConfig Bean = mBean;

        // Example: a timeout of 30 and a send delay of 500 become the texts 30 and 500.
        // String.valueOf gives plain decimals with no unit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every checkbox ends unchecked and both fields show 0, taken
                // from the defaults above.
                if (Bean != null) {
                    // read Bean.getScheduleSend()
                    beanScheduleSend = Bean.getScheduleSend();
                    // read Bean.getHexYMD()
                    beanHexYMD = Bean.getHexYMD();
                    // read Bean.getHexShow()
                    beanHexShow = Bean.getHexShow();
                    // read Bean.getHexHMS()
                    beanHexHMS = Bean.getHexHMS();
                    // read Bean.getTimeout()
                    beanTimeout = Bean.getTimeout();
                    // read Bean.getTimestampPack()
                    beanTimestampPack = Bean.getTimestampPack();
                    // read Bean.getHexSend()
                    beanHexSend = Bean.getHexSend();
                    // read Bean.getSendDelay()
                    beanSendDelay = Bean.getSendDelay();
                    // read Bean.getSendCRCL()
                    beanSendCRCL = Bean.getSendCRCL();
                }

                // read String.valueOf(Bean.getTimeout())
                beanTimeoutEtTimeoutJavaLangString = java.lang.String.valueOf(beanTimeout);
                // read String.valueOf(Bean.getSendDelay())
                beanSendDelayJavaLangString = java.lang.String.valueOf(beanSendDelay);
        }
        // This runs only after invalidateAll, which the constructor calls, because the color and
        // radius come from resources.
        if ((dirtyFlags & 0x2L) != 0) {
                ViewBindingAdaptersKt.setShapeBackground(this.btnSure, 0, ViewDataBinding.getColorFromResource(btnSure, Color2.BUTTON_BACKGROUND), this.btnSure.getResources().getDimension(Dimen.RADIUS), null, null, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.ckCRLF, beanSendCRCL);
            CompoundButtonBindingAdapter.setChecked(this.ckHMS, beanHexHMS);
            CompoundButtonBindingAdapter.setChecked(this.ckHexSend, beanHexSend);
            CompoundButtonBindingAdapter.setChecked(this.ckHexShow, beanHexShow);
            CompoundButtonBindingAdapter.setChecked(this.ckScheduleSend, beanScheduleSend);
            CompoundButtonBindingAdapter.setChecked(this.ckTimestampPack, beanTimestampPack);
            CompoundButtonBindingAdapter.setChecked(this.ckYMD, beanHexYMD);
            // On each pass that sees 0x1 or 0x2, these calls set the fields to the config's
            // values, replacing any differing text the user typed.
            TextViewBindingAdapter.setText(this.etDelay, beanSendDelayJavaLangString);
            TextViewBindingAdapter.setText(this.etTimeout, beanTimeoutEtTimeoutJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
