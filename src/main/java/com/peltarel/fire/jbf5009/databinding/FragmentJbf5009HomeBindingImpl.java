/*
 * Concrete binding for the home fragment layout, which wires in an included toolbar binding as a
 * child and styles the tab strip. The constructor maps four slots: 0 is the root LinearLayout, 1
 * the tab layout, 2 the included toolbar binding and 3 the pager. Dirty bit 0 tracks changes
 * reported by the toolbar binding, and bit 1 drives the tab background setup. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the toolbar binding,
 * so parent and child stay in step.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.common.library.res.CommonLayoutIds;
import app.ui.binding.ViewBindingAdaptersKt;
import app.core.BR;
import app.core.ExtraResourceIds;
import app.core.ResourceIds;
import app.core.ViewIds;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.open.jack.commonlibrary.databinding.CommonLayToolbarBinding;

public class FragmentJbf5009HomeBindingImpl extends FragmentJbf5009HomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root at index 0 includes the toolbar layout, and the toolbar's binding goes into
        // bindings slot 2.
        sIncludes.setIncludes(0, new String[] {"common_lay_toolbar"}, new int[] {2}, new int[] {CommonLayoutIds.commonLayToolbar});
        sViewsWithIds = new SparseIntArray();
        // The pager is found by id and goes into slot 3. The tab layout, whose tag is cleared
        // after mapping, fills slot 1 with no id entry.
        sViewsWithIds.put(ViewIds.viewPager2, 3);
    }
    // views
    private final LinearLayout mboundView0;

    public FragmentJbf5009HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentJbf5009HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the toolbar binding, which
        // onFieldChange matches as localFieldId 0.
        super(bindingComponent, root, 1
            , (CommonLayToolbarBinding) bindings[2]
            , (TabLayout) bindings[1]
            , (ViewPager2) bindings[3]
            );
        // Marks this binding as the container of the toolbar binding, so rebind requests for the
        // toolbar are routed through this binding.
        setContainedBinding(this.layToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the full-refresh bit. Bit 0 is set only when the toolbar
                // reports a change, and layToolbar.invalidateAll marks the child dirty as well.
                mDirtyFlags = 0x2L;
        }
        layToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the toolbar also counts, even when this binding has no dirty bits of
        // its own.
        if (layToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, after the parent's own owner is set.
        layToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayToolbar((CommonLayToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayToolbar(CommonLayToolbarBinding LayToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0; for any other field id nothing is
        // marked and false is returned.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change that
            // arrives during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 1 applies the background, so a change in the toolbar alone (bit 0) skips it.
        // For example, after construction the flags are 0x2, 0x2 & 0x2 is nonzero, and the
        // background is applied.
        if ((dirtyFlags & 0x2L) != 0) {
                // getDimension returns the resource value already converted to pixels, as a float.
                ViewBindingAdaptersKt.setShapeBackground(this.tabLayout, 0, getColorFromResource(this.tabLayout, ResourceIds.resIdThree), this.tabLayout.getResources().getDimension(ExtraResourceIds.resId), null, null, null, null);
        }
        // Rebinds the toolbar after this binding's own views, on every pass.
        executeBindingsOn(layToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
