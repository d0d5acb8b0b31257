/*
 * Shows one WirelessHistoryBean in a list row: seven of its values (psn, message hex string, fcnt,
 * time string, snr, data and rssi) are each formatted into a string resource and written into
 * their own TextView. The constructor collects the root and seven text views, clears their binding
 * tags and marks the whole binding dirty. setBean stores the bean and sets bit 0x1.
 * executeBindings then takes a snapshot of mDirtyFlags, clears it, and rewrites all seven texts
 * when bit 0x1 or 0x2 is set. mDirtyFlags is the state shared between setters and the binding
 * pass, and each method here reads or writes it only while holding the lock on this.
 */
package com.open.jack.wireless_model.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.values.ids.BindingVariableIds;
import app.res.values.ids.StringIds;

public class WirelessRecyclerItemHistoryBindingImpl extends WirelessRecyclerItemHistoryBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every bound view is found by its binding tag rather than by view id; the eight
     * views fill indexes 0 to 7 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root ConstraintLayout kept only so its binding tag can be cleared; no expression writes to
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Builds the view array with eight slots: index 0 is the root and 1 to 7 are the text views.
     * It then hands the array to the private constructor, which unpacks it.
     */
    public WirelessRecyclerItemHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order in the layout differs from the parameter order of the superclass. For
     * example, slot 3 is passed first (tvFcnt) and slot 1 third (tvPsn). Changing either order
     * would cast the wrong view into a field.
     */
    private WirelessRecyclerItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Index 0 always holds the layout's root view, which is why it is cast to
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags used to locate views keeps them from being matched again and frees the
        // tag slot for other use.
        this.mboundView0.setTag(null);
        this.tvFcnt.setTag(null);
        this.tvMsg.setTag(null);
        this.tvPsn.setTag(null);
        this.tvRSSI.setTag(null);
        this.tvSNR.setTag(null);
        this.tvStat.setTag(null);
        this.tvTime.setTag(null);
        // Tags the root with this binding so that bind on the same view can find and reuse it
        // instead of creating a second one.
        setRootTag(root);
        // Called last, after every field is set, so the first binding pass finds all views ready
        // and writes the initial texts.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, leaving only bit 0x2, which executeBindings treats
     * like a bean change and which makes it rebind every text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, for example 0x2 just after construction or 0x1 after
     * setBean, until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the id BindingVariableIds.bean is accepted. Its value must be a WirelessHistoryBean or
     * null, because the cast throws ClassCastException otherwise. Any other id leaves state
     * untouched and returns false so the caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.bean == variableId) {
            setBean((com.open.jack.wireless_model.bean.gson.WirelessHistoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the dirty bit is set, so the next executeBindings pass reads
     * the new bean. A null bean is allowed and produces texts formatted from the defaults null and
     * 0.
     */
    @Override
    public void setBean(@Nullable com.open.jack.wireless_model.bean.gson.WirelessHistoryBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that the bean changed, separately from
        // scheduling the view update.
        notifyPropertyChanged(BindingVariableIds.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Builds all seven texts first and applies them afterwards, both guarded by the same mask. A
     * pass with no dirty bit set, for example a second pass with no new bean, leaves every
     * TextView as it was.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setBean that arrives during this
        // pass sets a bit again and triggers another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // bean
        com.open.jack.wireless_model.bean.gson.WirelessHistoryBean Bean = mBean;
        // bean.getPsn()
        java.lang.String beanGetPsn = null;
        // bean.msgHexStr()
        java.lang.String beanMsgHexStr = null;
        // bean.getFcnt()
        int beanGetFcnt = 0;
        // bean.getTimeStr()
        java.lang.String beanGetTimeStr = null;
        // bean.getSnr()
        int beanGetSnr = 0;
        // bean.getData()
        java.lang.String beanGetData = null;
        // tvStat.getResources().getString(R.string.d_m_wireless_stat, bean.getData())
        java.lang.String tvStatGetResourcesGetStringTvStatR_stringD_m_wireless_statBeanGetData = null;
        // tvFcnt.getResources().getString(R.string.d_m_wireless_fcnt, bean.getFcnt())
        java.lang.String tvFcntGetResourcesGetStringTvFcntR_stringD_m_wireless_fcntBeanGetFcnt = null;
        // tvMsg.getResources().getString(R.string.d_m_wireless_msg, bean.msgHexStr())
        java.lang.String tvMsgGetResourcesGetStringTvMsgR_stringD_m_wireless_msgBeanMsgHexStr = null;
        // tvSNR.getResources().getString(R.string.d_m_wireless_snr, bean.getSnr())
        java.lang.String tvSNRGetResourcesGetStringTvSNRR_stringD_m_wireless_snrBeanGetSnr = null;
        // tvRSSI.getResources().getString(R.string.d_m_wireless_rssi, bean.getRssi())
        java.lang.String tvRSSIGetResourcesGetStringTvRSSIR_stringD_m_wireless_rssiBeanGetRssi = null;
        // tvPsn.getResources().getString(R.string.d_m_wireless_psn, bean.getPsn())
        java.lang.String tvPsnGetResourcesGetStringTvPsnR_stringD_m_wireless_psnBeanGetPsn = null;
        // bean.getRssi()
        int beanGetRssi = 0;
        // tvTime.getResources().getString(R.string.d_m_wireless_time, bean.getTimeStr())
        java.lang.String tvTimeGetResourcesGetStringTvTimeR_stringD_m_wireless_timeBeanGetTimeStr = null;

        // Mask 0x3 covers bit 0x1 (bean set) and bit 0x2 (full invalidate). After construction the
        // flags are 0x2, and 0x2 & 0x3 = 0x2, which is not zero, so the first pass always formats
        // the texts.
        if ((dirtyFlags & 0x3L) != 0) {
            // If the bean is null, no getter is called, and the strings and numbers stay at the
            // null and 0 they were declared with. The texts are still formatted and written, so a
            // row that loses its bean is refreshed from those defaults.
            if (Bean != null) {
                // read bean.getPsn()
                beanGetPsn = Bean.getPsn();
                // read bean.msgHexStr()
                beanMsgHexStr = Bean.msgHexStr();
                // read bean.getFcnt()
                beanGetFcnt = Bean.getFcnt();
                // read bean.getTimeStr()
                beanGetTimeStr = Bean.getTimeStr();
                // read bean.getSnr()
                beanGetSnr = Bean.getSnr();
                // read bean.getData()
                beanGetData = Bean.getData();
                // read bean.getRssi()
                beanGetRssi = Bean.getRssi();
            }
            // read tvStat.getResources().getString(R.string.d_m_wireless_stat, bean.getData())
            tvStatGetResourcesGetStringTvStatR_stringD_m_wireless_statBeanGetData = tvStat.getResources().getString(StringIds.d_m_wireless_stat, beanGetData);
            // read tvFcnt.getResources().getString(R.string.d_m_wireless_fcnt, bean.getFcnt())
            tvFcntGetResourcesGetStringTvFcntR_stringD_m_wireless_fcntBeanGetFcnt = tvFcnt.getResources().getString(StringIds.d_m_wireless_fcnt, beanGetFcnt);
            // read tvMsg.getResources().getString(R.string.d_m_wireless_msg, bean.msgHexStr())
            tvMsgGetResourcesGetStringTvMsgR_stringD_m_wireless_msgBeanMsgHexStr = tvMsg.getResources().getString(StringIds.d_m_wireless_msg, beanMsgHexStr);
            // read tvSNR.getResources().getString(R.string.d_m_wireless_snr, bean.getSnr())
            tvSNRGetResourcesGetStringTvSNRR_stringD_m_wireless_snrBeanGetSnr = tvSNR.getResources().getString(StringIds.d_m_wireless_snr, beanGetSnr);
            // read tvRSSI.getResources().getString(R.string.d_m_wireless_rssi, bean.getRssi())
            tvRSSIGetResourcesGetStringTvRSSIR_stringD_m_wireless_rssiBeanGetRssi = tvRSSI.getResources().getString(StringIds.d_m_wireless_rssi, beanGetRssi);
            // read tvPsn.getResources().getString(R.string.d_m_wireless_psn, bean.getPsn())
            tvPsnGetResourcesGetStringTvPsnR_stringD_m_wireless_psnBeanGetPsn = tvPsn.getResources().getString(StringIds.d_m_wireless_psn, beanGetPsn);
            // read tvTime.getResources().getString(R.string.d_m_wireless_time, bean.getTimeStr())
            tvTimeGetResourcesGetStringTvTimeR_stringD_m_wireless_timeBeanGetTimeStr = tvTime.getResources().getString(StringIds.d_m_wireless_time, beanGetTimeStr);
        }
        // Checks the same mask as the formatting block, so the views only receive strings that
        // were computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFcnt, tvFcntGetResourcesGetStringTvFcntR_stringD_m_wireless_fcntBeanGetFcnt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, tvMsgGetResourcesGetStringTvMsgR_stringD_m_wireless_msgBeanMsgHexStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPsn, tvPsnGetResourcesGetStringTvPsnR_stringD_m_wireless_psnBeanGetPsn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRSSI, tvRSSIGetResourcesGetStringTvRSSIR_stringD_m_wireless_rssiBeanGetRssi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSNR, tvSNRGetResourcesGetStringTvSNRR_stringD_m_wireless_snrBeanGetSnr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStat, tvStatGetResourcesGetStringTvStatR_stringD_m_wireless_statBeanGetData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeGetResourcesGetStringTvTimeR_stringD_m_wireless_timeBeanGetTimeStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
