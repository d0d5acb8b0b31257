/*
 * Concrete binding for the scan activity layout. mapBindings walks the view tree once and fills a
 * four-slot array, with slot 0 the root and the rest placed by sViewsWithIds; the constructor then
 * hands those views to the base class and marks the binding dirty. With no variables to apply,
 * executeBindings only clears the dirty flag, so hasPendingBindings is true from construction
 * until that first run.
 */
package com.open.jack.camera_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.lib.shared.camera.ViewIds;

public class CameraActivityScanBindingImpl extends CameraActivityScanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These numbers are array slots for mapBindings, and the private constructor casts
        // bindings[1], [2] and [3] by the same positions, so both must stay in step.
        sViewsWithIds.put(ViewIds.rim, 1);
        sViewsWithIds.put(ViewIds.surfaceView, 2);
        sViewsWithIds.put(ViewIds.scanArs, 3);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public CameraActivityScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CameraActivityScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.SurfaceView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag, which the mapper already checked before building this
        // object.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup on that view can find it.
        setRootTag(root);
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
