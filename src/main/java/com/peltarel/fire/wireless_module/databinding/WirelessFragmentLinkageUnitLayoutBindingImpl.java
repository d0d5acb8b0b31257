/*
 * Concrete binding for the linkage-unit layout. The constructor maps three views: the root
 * LinearLayoutCompat and two TextViews. It wraps each TextView click in a PositionClickListener
 * that carries source id 1 or 2, then calls invalidateAll to schedule the first bind.
 * executeBindings does work only when the full-invalidate bit is set, attaching the click
 * listeners and the shaped backgrounds. Clicks return through _internalCallbackOnClick, which
 * reads the current listener and routes id 1 to showStartConfirm and id 2 to showStopConfirm.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewBindingAdaptersKt;
import d.j.a.ble.BR;
import com.peltarel.fire.wireless_module.R;
import com.peltarel.fire.wireless_module.home.functions.LinkageUnitFragment.LinkageActions;
import app.ui.click.PositionClickListener;

public class WirelessFragmentLinkageUnitLayoutBindingImpl extends WirelessFragmentLinkageUnitLayoutBinding implements PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bit 0x1 marks a listener change and 0x2 is the full-bind bit from invalidateAll. The initial
   * -1 sets every bit until the first executeBindings clears them.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayoutCompat mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  private final View.OnClickListener mCallback27;
  private final View.OnClickListener mCallback28;

  public WirelessFragmentLinkageUnitLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // sIncludes and sViewsWithIds are both null, so mapBindings fills the three slots only from
    // views tagged in the layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a setter that runs after this point sets
    // bits for a later pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only a full invalidation restyles the views; a listener change alone (dirtyFlags == 0x1)
    // skips the block, because clicks read the field when they happen.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView1.setOnClickListener(mCallback27);
      // Colour comes from R.color.color_linkage_text and size from R.dimen.text_size; the trailing
      // adapter arguments are passed as null.
      ViewBindingAdaptersKt.setShapeBackground(this.mboundView1, 0, (Integer) androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView1, R.color.color_linkage_text), this.mboundView1.getResources().getDimension(R.dimen.text_size), null, null, null, null);
      this.mboundView2.setOnClickListener(mCallback28);
      ViewBindingAdaptersKt.setShapeBackground(this.mboundView2, 0, (Integer) androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView2, R.color.color_linkage_text), this.mboundView2.getResources().getDimension(R.dimen.text_size), null, null, null, null);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.peltarel.fire.wireless_module.home.functions.LinkageUnitFragment.LinkageActions mListener = this.mListener;
    // mListener != null
    boolean mListenerJavaLangObjectNull = false;

    // Source ids match those passed to PositionClickListener in the constructor: 1 for mboundView1
    // and 2 for mboundView2. Any other id is ignored.
    switch(sourceId) {
      case 1: {
        // mListener != null
        mListenerJavaLangObjectNull = (mListener) != (null);
        // With no listener set, the click is dropped silently.
        if (mListenerJavaLangObjectNull) {


          mListener.showStartConfirm();
        }
        break;
      }
      case 2: {
        // mListener != null
        mListenerJavaLangObjectNull = (mListener) != (null);
        if (mListenerJavaLangObjectNull) {


          mListener.showStopConfirm();
        }
        break;
      }
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the listener bit that executeBindings does not
      // act on.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces every pending bit with the full-bind bit instead of OR-ing it in.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.listener is accepted. Any other id returns false, telling the caller that this
    // layout has no such variable. A value of the wrong type throws ClassCastException at the
    // cast.
    if (BR.listener == variableId) {
      setListener((com.peltarel.fire.wireless_module.home.functions.LinkageUnitFragment.LinkageActions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable LinkageActions Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  private WirelessFragmentLinkageUnitLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clearing the tags set by the data-binding layout processing leaves the views' tags free
    // after mapping.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback27 = new app.ui.click.PositionClickListener(this, 1);
    mCallback28 = new app.ui.click.PositionClickListener(this, 2);
    // Sets the full-bind bit and requests the first rebind.
    invalidateAll();
  }
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
}
