/*
 * Concrete binding for the "me" screen. The constructor receives 16 mapped slots: 0 to 6 are
 * tagged layout views, 7 and 8 are the included switch and text bindings placed inside frames 2
 * and 3, and 9 to 15 are views found by id. Dirty bits are 0x1 swLog, 0x2 includeBackup, 0x4
 * includeSwLog, 0x8 listener and 0x10 full invalidate. executeBindings sets click handlers and row
 * titles on a full pass and recomputes switch-driven views when the swLog or full bit is set. It
 * always flushes both includes. Clicks route by source id to MeActions methods.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.ViewBindingAdaptersKt;
import d.j.a.ble.BR;
import com.peltarel.fire.wireless_module.R;
import com.peltarel.fire.wireless_module.me.WirelessMeFragment.MeActions;
import app.ui.click.PositionClickListener;

public class WirelessFragmentMeBindingImpl extends WirelessFragmentMeBinding implements PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starting at -1 marks every bit dirty until the first executeBindings clears them.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout mboundView2;
  @NonNull
  private final FrameLayout mboundView3;

  private final View.OnClickListener mCallback4;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback5;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback1;

  public WirelessFragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots; sIncludes and sViewsWithIds tell mapBindings where the included layouts and
    // the id-only views belong.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The field is read once so the unbox and setChecked below see the same LiveData instance.
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> swLog = mSwLog;
    boolean androidxDatabindingViewDataBindingSafeUnboxSwLogBoolean0 = false;

    // 0x11 is the swLog bit or the full bit. safeUnbox turns a null LiveData or a null value into
    // false; for example, an unset switch leaves both log buttons hidden.
    if ((dirtyFlags & 0x11L) != 0) {
      // read swLog.value
      androidxDatabindingViewDataBindingSafeUnboxSwLogBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox((swLog != null) ? swLog.getValue() : null);
    }
    // Only a full invalidation sets the static handlers and texts, so they are applied once after
    // invalidateAll.
    if ((dirtyFlags & 0x10L) != 0) {

      this.btnAboutUs.setOnClickListener(mCallback1);
      this.btnClearLog.setOnClickListener(mCallback4);
      this.btnExit.setOnClickListener(mCallback5);
      this.btnShareLog.setOnClickListener(mCallback3);
      this.includeBackup.setVisibleDivider(false);
      this.includeBackup.setTitleColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), R.color.title));
      // The backup row title is a literal string, while the switch row's title comes from
      // R.string.switch_log_title.
      this.includeBackup.setTitle("\u5907\u4efd\u914d\u7f6e\u6587\u4ef6");
      // The click handler goes on the included row's root, so the whole row responds.
      this.includeBackup.getRoot().setOnClickListener(mCallback2);
      this.includeSwLog.setVisibleDivider(false);
      this.includeSwLog.setTitleColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), R.color.title));
      this.includeSwLog.setTitle(getRoot().getResources().getString(R.string.switch_log_title));
    }
    if ((dirtyFlags & 0x11L) != 0) {

      // Both log buttons share the switch's visibility; a value of true shows them and false hides
      // them.
      ViewBindingAdaptersKt.setVisibleIf(this.btnClearLog, androidxDatabindingViewDataBindingSafeUnboxSwLogBoolean0);
      ViewBindingAdaptersKt.setVisibleIf(this.btnShareLog, androidxDatabindingViewDataBindingSafeUnboxSwLogBoolean0);
      // Passes the LiveData itself rather than the unboxed value, so the included binding can
      // observe it.
      this.includeSwLog.setChecked(swLog);
    }
    // Runs on every pass, even with no local bits set, so pending changes inside the includes
    // apply in the same frame.
    executeBindingsOn(includeSwLog);
    executeBindingsOn(includeBackup);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.peltarel.fire.wireless_module.me.WirelessMeFragment.MeActions mListener = this.mListener;
    // mListener != null
    boolean mListenerJavaLangObjectNull = false;

    // Source ids come from the constructor: 1 about, 2 backup row, 3 share log, 4 clear log and 5
    // exit; a null listener drops the click.
    switch(sourceId) {
      case 4: {
        // mListener != null
        mListenerJavaLangObjectNull = (mListener) != (null);
        if (mListenerJavaLangObjectNull) {


          mListener.clearCacheAction();
        }
        break;
      }
      case 2: {
        // mListener != null
        mListenerJavaLangObjectNull = (mListener) != (null);
        if (mListenerJavaLangObjectNull) {


          mListener.openBackupFiles();
        }
        break;
      }
      case 5: {
        // mListener != null
        mListenerJavaLangObjectNull = (mListener) != (null);
        if (mListenerJavaLangObjectNull) {


          mListener.closeActivity();
        }
        break;
      }
      case 3: {
        // mListener != null
        mListenerJavaLangObjectNull = (mListener) != (null);
        if (mListenerJavaLangObjectNull) {


          mListener.shareLog();
        }
        break;
      }
      case 1: {
        // mListener != null
        mListenerJavaLangObjectNull = (mListener) != (null);
        if (mListenerJavaLangObjectNull) {


          mListener.openAbout();
        }
        break;
      }
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Recognises BR.listener and BR.swLog; any other id returns false. A value of the wrong type
    // throws ClassCastException at the cast.
    if (BR.listener == variableId) {
      setListener((com.peltarel.fire.wireless_module.me.WirelessMeFragment.MeActions) variable);
    }
    else if (BR.swLog == variableId) {
      setSwLog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSwLog(@Nullable MutableLiveData<Boolean> SwLog) {
    // Registers the new LiveData as local field 0 in place of the previous one, before the field
    // is stored. Observation only starts once a lifecycle owner is set.
    updateLiveDataRegistration(0, SwLog);
    this.mSwLog = SwLog;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.swLog);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable MeActions Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x8 is never tested in executeBindings; clicks pick up the new listener by reading the
      // field.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Also reports pending work when either included binding still has unapplied changes.
    if (includeSwLog.hasPendingBindings()) {
        return true;
    }
    if (includeBackup.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x10, replacing other bits. Because 0x10 & 0x11 is nonzero, a full pass also
        // refreshes the switch-driven views.
        mDirtyFlags = 0x10L;
    }
    // The includes are invalidated too, so executeBindingsOn redraws them fully.
    includeSwLog.invalidateAll();
    includeBackup.invalidateAll();
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids are 0 swLog, 1 includeBackup and 2 includeSwLog, matching the count of 3
    // passed to the superclass; unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeSwLog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeIncludeBackup((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) object, fieldId);
      case 2 :
        return onChangeIncludeSwLog((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleSwitchBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    // Forwarding the owner to both includes lets their own LiveData bindings observe with the same
    // lifecycle.
    super.setLifecycleOwner(owner);
    includeSwLog.setLifecycleOwner(owner);
    includeBackup.setLifecycleOwner(owner);
  }
  private boolean onChangeSwLog(MutableLiveData<Boolean> SwLog, int fieldId) {
    // Only a BR.all change sets the bit; returning true tells the base class to request a rebind,
    // while false leaves it alone.
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeBackup(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding IncludeBackup, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        // This bit and 0x4 below only mark the binding dirty; the include itself is flushed by
        // executeBindingsOn on each pass.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeSwLog(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleSwitchBinding IncludeSwLog, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private WirelessFragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Indexes follow the mapping: 1 and 4 to 6 are tagged buttons, 0 is the root, 7 and 8 come
    // from sIncludes, and 9 to 15 come from sViewsWithIds.
    super(bindingComponent, root, 3,
        (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.view.View) bindings[9]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) bindings[8]
        , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleSwitchBinding) bindings[7]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        );
    this.btnAboutUs.setTag(null);
    this.btnClearLog.setTag(null);
    this.btnExit.setTag(null);
    this.btnShareLog.setTag(null);
    this.conslay.setTag(null);
    // Marks this binding as the container, so the include's rebind requests are routed through
    // this parent.
    setContainedBinding(includeBackup);
    setContainedBinding(includeSwLog);
    this.mboundView2 = (android.widget.FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.FrameLayout) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new app.ui.click.PositionClickListener(this, 4);
    mCallback2 = new app.ui.click.PositionClickListener(this, 2);
    mCallback5 = new app.ui.click.PositionClickListener(this, 5);
    mCallback3 = new app.ui.click.PositionClickListener(this, 3);
    mCallback1 = new app.ui.click.PositionClickListener(this, 1);
    invalidateAll();
  }
  static {
    // Sixteen slots. The switch layout included inside the frame at index 2 maps to slot 7, and
    // the text layout inside index 3 maps to slot 8, matching the casts in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(2, 
      new String[] {"component_include_divider_title_switch"},
      new int[] {7},
      new int[] {com.peltarel.fire.sharesystem.R.layout.component_include_divider_title_switch});
    sIncludes.setIncludes(3, 
      new String[] {"component_include_divider_title_text"},
      new int[] {8},
      new int[] {com.peltarel.fire.sharesystem.R.layout.component_include_divider_title_text});
    // These views have ids but no bindings, so they are mapped by id into slots 9 to 15.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fakeStatusBar, 9);
    sViewsWithIds.put(R.id.constraintLayout2, 10);
    sViewsWithIds.put(R.id.frameLayout2, 11);
    sViewsWithIds.put(R.id.imageView2, 12);
    sViewsWithIds.put(R.id.tv_name, 13);
    sViewsWithIds.put(R.id.tv_mode, 14);
    sViewsWithIds.put(R.id.btnAccountCancel, 15);
  }
}
