/*
 * Concrete binding for fragment_select_subsystem. The public constructor has mapBindings collect
 * the layout's views into a twelve-slot array, and the private constructor passes those slots to
 * the base class as typed fields and then calls invalidateAll to request the first pass. The
 * private dirty flag word is guarded by synchronizing on this, and only invalidateAll sets it.
 * executeBindings takes and clears the flags and, when bit 0x1 was set, gives four image views a
 * shape background through ViewBindingAdaptersKt.setShapeBackground.
 */
package com.peltarel.fire.debugcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewBindingAdaptersKt;

import com.peltarel.fire.debugcollection.R;

public class FragmentSelectSubsystemBindingImpl extends FragmentSelectSubsystemBinding  {

    /**
     * sIncludes is null because no included layouts are mapped. sViewsWithIds gives each view
     * found by its id the slot it fills, so R.id.btnOpFile lands in slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSetting, 5);
        sViewsWithIds.put(R.id.imageView5, 6);
        sViewsWithIds.put(R.id.btnOpFile, 7);
        sViewsWithIds.put(R.id.linearLayoutCompat, 8);
        sViewsWithIds.put(R.id.cbAgree, 9);
        sViewsWithIds.put(R.id.tvStatement, 10);
        sViewsWithIds.put(R.id.tvVersion, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelectSubsystemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The twelve slots cover indexes 0 to 11. Slots 5 to 11 come from sViewsWithIds; slots 0
        // to 4 have no id entry, and these are the views whose tags the private constructor
        // clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSelectSubsystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots reach the base constructor out of numeric order: btnOpFile takes slot 7,
        // btnSetting 5, btnWg1034g 4 and btnWirelessModel 3. The local field count is 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (AppCompatCheckBox) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (LinearLayoutCompat) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.btn5009.setTag(null);
        this.btnLinear.setTag(null);
        this.btnWg1034g.setTag(null);
        this.btnWirelessModel.setTag(null);
        // Slot 0 is the layout's root, a ConstraintLayout. Its tag is cleared like those of slots
        // 1 to 4 before setRootTag records this binding on the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This must come last, after every field is set, because the pass it requests reads the
        // four image views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit executeBindings tests, so setting it marks the whole
                // layout for rebinding. This replaces the field's starting value of all ones
                // during construction.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one synchronized block, so an invalidateAll that
            // arrives during the pass sets the bit again and causes a later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Each of the four views gets the same arguments: 0, white resolved against that
                // view, the space_17 dimension in pixels from its own resources, and four nulls.
                ViewBindingAdaptersKt.setShapeBackground(this.btn5009, 0, ViewDataBinding.getColorFromResource(btn5009, R.color.white), this.btn5009.getResources().getDimension(R.dimen.space_17), null, null, null, null);
                ViewBindingAdaptersKt.setShapeBackground(this.btnLinear, 0, ViewDataBinding.getColorFromResource(btnLinear, R.color.white), this.btnLinear.getResources().getDimension(R.dimen.space_17), null, null, null, null);
                ViewBindingAdaptersKt.setShapeBackground(this.btnWg1034g, 0, ViewDataBinding.getColorFromResource(btnWg1034g, R.color.white), this.btnWg1034g.getResources().getDimension(R.dimen.space_17), null, null, null, null);
                ViewBindingAdaptersKt.setShapeBackground(this.btnWirelessModel, 0, ViewDataBinding.getColorFromResource(btnWirelessModel, R.color.white), this.btnWirelessModel.getResources().getDimension(R.dimen.space_17), null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
