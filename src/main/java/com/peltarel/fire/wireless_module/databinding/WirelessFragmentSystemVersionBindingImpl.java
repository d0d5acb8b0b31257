/*
 * Fills the system-version layout: each of four included divider-title-text bindings gets fixed
 * styling and a title, and its content comes from a WirelessDeviceVersion bean. State lives in
 * mDirtyFlags, a bit set guarded by this object's lock. setBean and the include change callbacks
 * OR bits into it, invalidateAll resets it, and executeBindings snapshots and clears it, then
 * applies only the groups the snapshot names. After applying values it runs each include's own
 * pending bindings, so all the views settle in one pass. The lifecycle owner and invalidation are
 * forwarded to every include.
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

public class WirelessFragmentSystemVersionBindingImpl extends WirelessFragmentSystemVersionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0 and the four includes at 1 to 4, all using the same included
        // layout. No plain views are matched by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text"},
            new int[] {1, 2, 3, 4},
            new int[] {res.app.modules.sharesystem.LayoutIds.component_include_divider_title_text, res.app.modules.sharesystem.LayoutIds.component_include_divider_title_text, res.app.modules.sharesystem.LayoutIds.component_include_divider_title_text, res.app.modules.sharesystem.LayoutIds.component_include_divider_title_text});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WirelessFragmentSystemVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WirelessFragmentSystemVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields, ids 0 to 3, match the cases in onFieldChange. Following the
        // base constructor's parameter order, slot 3 becomes includeDate, slot 1 includeName, slot
        // 2 includePsn and slot 4 includeVersion.
        super(bindingComponent, root, 4
            , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) bindings[3]
            , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) bindings[1]
            , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) bindings[2]
            , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) bindings[4]
            );
        // Links each include to this binding as a contained child.
        setContainedBinding(this.includeDate);
        setContainedBinding(this.includeName);
        setContainedBinding(this.includePsn);
        setContainedBinding(this.includeVersion);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x20, so the first pass applies
        // styling, titles and content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are dropped. 0x20 alone still
                // passes both the 0x20 and the 0x30 tests in executeBindings, so everything is
                // reapplied.
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated too, because their own views hold state that this binding's
        // flags do not cover.
        includeName.invalidateAll();
        includePsn.invalidateAll();
        includeDate.invalidateAll();
        includeVersion.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first. The includes are asked only
        // when this binding is clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeName.hasPendingBindings()) {
            return true;
        }
        if (includePsn.hasPendingBindings()) {
            return true;
        }
        if (includeDate.hasPendingBindings()) {
            return true;
        }
        if (includeVersion.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.bean is accepted. Any other id returns false and stores nothing, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.bean == variableId) {
            setBean((com.peltarel.fire.wireless_module.model.json.WirelessDeviceVersion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.peltarel.fire.wireless_module.model.json.WirelessDeviceVersion Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x10 makes the next pass reread the bean's strings without reapplying styling,
            // because 0x10 & 0x20 is zero.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that bean changed, then schedules a rebind.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so lifecycle-aware values inside them follow it as
        // well.
        includeName.setLifecycleOwner(lifecycleOwner);
        includePsn.setLifecycleOwner(lifecycleOwner);
        includeDate.setLifecycleOwner(lifecycleOwner);
        includeVersion.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to includes in the order 0 name, 1 date, 2 version, 3 psn, which
        // differs from the slot order. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeName((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) object, fieldId);
            case 1 :
                return onChangeIncludeDate((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) object, fieldId);
            case 2 :
                return onChangeIncludeVersion((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) object, fieldId);
            case 3 :
                return onChangeIncludePsn((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeName(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding IncludeName, int fieldId) {
        // Only a change reported as BR._all is recorded. A single-property change returns false
        // and sets no bit. The three handlers below follow the same rule with bits 0x2, 0x4 and
        // 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeDate(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding IncludeDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeVersion(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding IncludeVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePsn(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding IncludePsn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock. A setBean that arrives during
        // the pass therefore sets a fresh bit and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanDateStr = null;
        java.lang.String beanName = null;
        java.lang.String beanVersion = null;
        com.peltarel.fire.wireless_module.model.json.WirelessDeviceVersion Bean = mBean;
        java.lang.String beanPsn = null;

        // This block runs when the bean changed or after a full invalidate. With a null bean all
        // four strings stay null, so each include's content is set to null.
        if ((dirtyFlags & 0x30L) != 0) {



                if (Bean != null) {
                    // read Bean.dateStr()
                    beanDateStr = Bean.dateStr();
                    // read Bean.name
                    beanName = Bean.getName();
                    // read Bean.version
                    beanVersion = Bean.getVersion();
                    // read Bean.psn
                    beanPsn = Bean.getPsn();
                }
        }
        // This block runs only after a full invalidate. Padding, corner radius and fill colour
        // come from resources, and the titles are fixed literals. A bean change alone skips this
        // block.
        if ((dirtyFlags & 0x20L) != 0) {
            this.includeDate.setLeftPadding(getRoot().getResources().getDimension(DimenIds.title_left_padding));
            this.includeDate.setRightPadding(getRoot().getResources().getDimension(DimenIds.title_right_padding));
            this.includeDate.setShapeRadius(getRoot().getResources().getDimension(DimenIds.title_shape_radius));
            this.includeDate.setShapeSolid(getColorFromResource(getRoot(), ColorIds.title_shape_solid));
            this.includeDate.setTitle("版本日期");
            this.includeName.setTitle("名称");
            this.includeName.setLeftPadding(getRoot().getResources().getDimension(DimenIds.title_left_padding));
            this.includeName.setRightPadding(getRoot().getResources().getDimension(DimenIds.title_right_padding));
            this.includeName.setShapeRadius(getRoot().getResources().getDimension(DimenIds.title_shape_radius));
            this.includeName.setShapeSolid(getColorFromResource(getRoot(), ColorIds.title_shape_solid));
            this.includePsn.setLeftPadding(getRoot().getResources().getDimension(DimenIds.title_left_padding));
            this.includePsn.setRightPadding(getRoot().getResources().getDimension(DimenIds.title_right_padding));
            this.includePsn.setShapeRadius(getRoot().getResources().getDimension(DimenIds.title_shape_radius));
            this.includePsn.setShapeSolid(getColorFromResource(getRoot(), ColorIds.title_shape_solid));
            this.includePsn.setTitle("PSN");
            this.includeVersion.setLeftPadding(getRoot().getResources().getDimension(DimenIds.title_left_padding));
            this.includeVersion.setRightPadding(getRoot().getResources().getDimension(DimenIds.title_right_padding));
            this.includeVersion.setShapeRadius(getRoot().getResources().getDimension(DimenIds.title_shape_radius));
            this.includeVersion.setShapeSolid(getColorFromResource(getRoot(), ColorIds.title_shape_solid));
            this.includeVersion.setTitle("版本");
        }
        // Uses the strings read above. For example, flags 0x10 from setBean pass this test, while
        // flags 0x8 from an include change skip both blocks.
        if ((dirtyFlags & 0x30L) != 0) {
            this.includeDate.setContent(beanDateStr);
            this.includeName.setContent(beanName);
            this.includePsn.setContent(beanPsn);
            this.includeVersion.setContent(beanVersion);
        }
        // Each include then applies the values just set on it, so its views are current when this
        // method returns.
        executeBindingsOn(includeName);
        executeBindingsOn(includePsn);
        executeBindingsOn(includeDate);
        executeBindingsOn(includeVersion);
    }
    // dirty count
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeName
        flag 1 (0x2L): includeDate
        flag 2 (0x4L): includeVersion
        flag 3 (0x8L): includePsn
        flag 4 (0x10L): bean
        flag 5 (0x20L): null
    flag mapping end*/
}
