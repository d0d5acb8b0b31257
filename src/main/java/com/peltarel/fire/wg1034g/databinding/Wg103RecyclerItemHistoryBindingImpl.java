/*
 * Fills the history item's eight text views and its root background from a WirelessHistoryBean.
 * setBean stores the bean, sets a dirty bit and requests a rebind. Later the framework calls
 * executeBindings, which snapshots and clears mDirtyFlags under this object's lock and refreshes
 * only the parts whose bits were set. Bit 0x1 means the bean changed. Bit 0x2 means a full
 * refresh, which repaints the background and, because the text block tests the mask 0x3, also
 * resets every text.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewBindingAdaptersKt;
import app.feature.wg103.res.BR;
import app.feature.wg103.res.ColorRes;
import d.j.a.constants.DimenRes;
import d.j.a.constants.StringRes;

public class Wg103RecyclerItemHistoryBindingImpl extends Wg103RecyclerItemHistoryBinding  {

    /**
     * Both stay null because the layout has no included layouts and no extra id-only views, so
     * mapBindings relies on tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Nine slots are mapped: slot 0 is the root ConstraintLayout and slots 1 to 8 are the text
     * views.
     */
    public Wg103RecyclerItemHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private Wg103RecyclerItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices do not follow the parameter order; for example, tvFcnt is slot 4 and tvPsn
        // is slot 1. Changing one side without the other would put texts in the wrong views. Zero
        // local fields are passed because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find each view, leaving each view's tag free
        // for other code.
        this.mboundView0.setTag(null);
        this.tvFcnt.setTag(null);
        this.tvModel.setTag(null);
        this.tvMsg.setTag(null);
        this.tvPsn.setTag(null);
        this.tvRSSI.setTag(null);
        this.tvSNR.setTag(null);
        this.tvStat.setTag(null);
        this.tvTime.setTag(null);
        // Links this binding to its root so the framework's binding lookup on that view returns
        // this instance.
        setRootTag(root);
        // Schedules a first full pass, so the background and texts are set even if setBean is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending 0x1 is dropped, but nothing is lost, because
                // 0x2 alone also passes the 0x3 text check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, telling the caller that the variable does not belong to
        // this layout.
        if (BR.bean == variableId) {
            setBean((com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessHistoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessHistoryBean Bean) {
        // The field is written outside the lock and only the dirty bit is guarded. A pass already
        // running may read either bean, but the bit set here ensures that another pass follows.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together means a setBean that lands during this pass sets its bit
        // again and causes a later pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer beanRssi = null;
        int beanFcnt = 0;
        java.lang.Integer beanSnr = null;
        com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessHistoryBean bean = mBean;
        java.lang.String beanPsnTvPsnAndroidStringPsnFormatBeanPsn = null;
        java.lang.String beanTvFcntResourcesGetStringIdFcntFormatBeanFcntTvFcntAndroidStringFcntFormatBeanFcnt = null;
        java.lang.String beanRssiStrStr = null;
        java.lang.String beanTypeTvModelAndroidStringModelFormatBeanType = null;
        java.lang.String beanMsgHexStrStr = null;
        java.lang.String beanTvSNRAndroidStringSnrFormatBeanSnrBeanSnr = null;
        java.lang.String beanTvStatAndroidStringStatFormatBeanStaStrBeanStaStr = null;
        java.lang.String beanTvTimeAndroidStringTimeFormatBeanTimeStrBeanTimeStr = null;
        java.lang.String beanType = null;
        java.lang.String beanMsgHexStr = null;
        java.lang.String beanStaStr = null;
        java.lang.String beanPsn = null;
        java.lang.String beanTimeStr = null;

        // Example: after only setBean, the flags are 0x1, so 0x1 & 0x3 runs this block while 0x1 &
        // 0x2 skips the background.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, rssi and snr stay null, fcnt stays 0 and every string stays
                // null. Each is still passed below as the single argument to its format resource
                // through Resources.getString(int, Object...).
                if (bean != null) {
                    // read bean.fcnt
                    beanFcnt = bean.getFcnt();
                    // read bean.rssi
                    beanRssi = bean.getRssi();
                    // read bean.snr
                    beanSnr = bean.getSnr();
                    // read bean.psn
                    beanPsn = bean.getPsn();
                    // read bean.timeStr
                    beanTimeStr = bean.getTimeStr();
                    // read bean.staStr()
                    beanStaStr = bean.staStr();
                    // read bean.msgHexStr()
                    beanMsgHexStr = bean.msgHexStr();
                    // read bean.type
                    beanType = bean.getType();
                }


                // read bean.rssi.toString()
                beanRssiStrStr = tvRSSI.getResources().getString(StringRes.rssi_format, beanRssi);
                // read bean.fcnt.toString()
                beanTvFcntResourcesGetStringIdFcntFormatBeanFcntTvFcntAndroidStringFcntFormatBeanFcnt = tvFcnt.getResources().getString(StringRes.fcnt_format, beanFcnt);
                // read bean.type.toString()
                beanTypeTvModelAndroidStringModelFormatBeanType = tvModel.getResources().getString(StringRes.model_format, beanType);
                // read bean.msgHexStr().toString()
                beanMsgHexStrStr = tvMsg.getResources().getString(StringRes.msg_format, beanMsgHexStr);
                // read bean.psn.toString()
                beanPsnTvPsnAndroidStringPsnFormatBeanPsn = tvPsn.getResources().getString(StringRes.psn_format, beanPsn);
                // read bean.snr.toString()
                beanTvSNRAndroidStringSnrFormatBeanSnrBeanSnr = tvSNR.getResources().getString(StringRes.snr_format, beanSnr);
                // read bean.staStr().toString()
                beanTvStatAndroidStringStatFormatBeanStaStrBeanStaStr = tvStat.getResources().getString(StringRes.stat_format, beanStaStr);
                // read bean.timeStr.toString()
                beanTvTimeAndroidStringTimeFormatBeanTimeStrBeanTimeStr = tvTime.getResources().getString(StringRes.time_format, beanTimeStr);
        }
        // Only a full refresh repaints the background with shape type 0, a solid colour from
        // background_color, a stroke width in pixels from item_border_width, and no gradient
        // colours or corner.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindingAdaptersKt.setShapeBackground(
                mboundView0,                             /*  view*/
                0,                              /*  shapeType*/
                ViewDataBinding.getColorFromResource(mboundView0, ColorRes.background_color),                        /*  solid*/
                mboundView0.getResources().getDimension(DimenRes.item_border_width),                              /*  strokeWidth*/
                null,                               /*  solidGradientStartColor*/
                null,                                 /*  solidGradientCenterColor*/
                null,                               /*  solidGradientEndColor*/
                null                               /*  corner*/
            );
        }
        // Runs under the same mask as the block that built the strings, so the views only receive
        // values computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // The library's setText adapter skips the call when the new text equals the current
            // one, which avoids needless relayouts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFcnt, beanTvFcntResourcesGetStringIdFcntFormatBeanFcntTvFcntAndroidStringFcntFormatBeanFcnt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModel, beanTypeTvModelAndroidStringModelFormatBeanType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, beanMsgHexStrStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPsn, beanPsnTvPsnAndroidStringPsnFormatBeanPsn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRSSI, beanRssiStrStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSNR, beanTvSNRAndroidStringSnrFormatBeanSnrBeanSnr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStat, beanTvStatAndroidStringStatFormatBeanStaStrBeanStaStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, beanTvTimeAndroidStringTimeFormatBeanTimeStrBeanTimeStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
