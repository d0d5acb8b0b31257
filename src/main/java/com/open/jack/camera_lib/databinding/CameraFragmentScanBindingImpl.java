/*
 * Concrete binding for the scan fragment layout, whose root is a ConstraintLayout. mapBindings
 * fills a five-slot array: slot 0 is the root, and slots 1 to 4 hold the surface view, second
 * image, crop view and scan line as set in sViewsWithIds. The private constructor casts those
 * slots into the base fields. The class has no variables or observed fields, so a rebind only
 * resets the dirty flag.
 */
package com.open.jack.camera_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.lib.shared.camera.ViewIds;

public class CameraFragmentScanBindingImpl extends CameraFragmentScanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.surfaceView, 1);
        sViewsWithIds.put(ViewIds.imageView2, 2);
        sViewsWithIds.put(ViewIds.captureCropView, 3);
        sViewsWithIds.put(ViewIds.captureScanLine, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CameraFragmentScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 is one root slot plus the four ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CameraFragmentScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: crop view is slot 3, scan
        // line slot 4, second image slot 2 and surface view slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.SurfaceView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
