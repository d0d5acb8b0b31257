/*
 * Gives typed access to the four views of the bottom selector dialog layout and the static ways to
 * obtain it. The inflate overloads without a component fill in DataBindingUtil's default component
 * and fall through to the four-argument form, which passes this layout id to
 * ViewDataBinding.inflateInternal. bind attaches to an already inflated view in the same way. The
 * concrete subclass resolves the views and hands them to the constructor, which only stores them.
 */
package com.open.jack.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resid.LayoutIds;

public abstract class CommonDialogBottomSelectorBinding extends ViewDataBinding {
  public final FrameLayout btnCancel;

  public final LinearLayout fragmentContainer;

  public final RecyclerView recyclerView;

  public final TextView tvCancel;

  public CommonDialogBottomSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnCancel, LinearLayout fragmentContainer, RecyclerView recyclerView,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.fragmentContainer = fragmentContainer;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  /**
   * Inflates the layout and adds it to root only when attachToRoot is true; when it is false, root
   * only supplies layout parameters.
   */
  public static CommonDialogBottomSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommonDialogBottomSelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogBottomSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CommonDialogBottomSelectorBinding>inflateInternal(inflater, LayoutIds.commonDialogBottomSelector, root, attachToRoot, component);
  }

  @Deprecated
  public static CommonDialogBottomSelectorBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no parent layout
    // parameters.
    return ViewDataBinding.<CommonDialogBottomSelectorBinding>inflateInternal(inflater, LayoutIds.commonDialogBottomSelector, null, false, component);
  }

  public static CommonDialogBottomSelectorBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogBottomSelectorBinding bind(View view,
      Object component) {
    return (CommonDialogBottomSelectorBinding)bind(component, view, LayoutIds.commonDialogBottomSelector);
  }
}
