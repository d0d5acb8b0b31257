/*
 * Gives typed access to every view of the login layout, so callers use fields instead of looking
 * views up by id. The static inflate and bind methods create a binding for the layout
 * LayoutIds.activityLogin, or attach one to a view already inflated from it. The short overloads
 * pass DataBindingUtil's default component to the component-taking overloads, which do the work
 * through ViewDataBinding and cast the result to this type. The constructor receives each view
 * already resolved and stores it in a final field, so the references stay fixed for the binding's
 * lifetime.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.LayoutIds;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final TextView btnChangeServer;

  public final TextView btnLogin;

  public final EditText etCheckCode;

  public final EditText etLoginName;

  public final EditText etLoginPwd;

  public final Group group1;

  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final ImageView imageCheckCode;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView ivLogo;

  public final LinearLayoutCompat layCheckCode;

  public final View line1;

  public final View line2;

  public final View line3;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView tvCurrentServer;

  /**
   * The subclass resolves each view argument from the inflated tree. The argument order must match
   * the order of the fields a subclass passes, or views land in the wrong typed field and the cast
   * fails. _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
   * watches.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChangeServer, TextView btnLogin, EditText etCheckCode, EditText etLoginName,
      EditText etLoginPwd, Group group1, Guideline guidelineLeft, Guideline guidelineRight,
      ImageView imageCheckCode, ImageView imageView3, ImageView imageView4, ImageView ivLogo,
      LinearLayoutCompat layCheckCode, View line1, View line2, View line3, TextView textView2,
      TextView textView3, TextView tvCurrentServer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeServer = btnChangeServer;
    this.btnLogin = btnLogin;
    this.etCheckCode = etCheckCode;
    this.etLoginName = etLoginName;
    this.etLoginPwd = etLoginPwd;
    this.group1 = group1;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageCheckCode = imageCheckCode;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivLogo = ivLogo;
    this.layCheckCode = layCheckCode;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvCurrentServer = tvCurrentServer;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned binding's root
   * view is not added to it.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, through the overload that passes a null root and false.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from the login layout, since the layout id passed on is always
   * LayoutIds.activityLogin.
   */
  public static ActivityLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The cast relies
    // on that binding being for the login layout.
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activityLogin, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activityLogin, null, false, component);
  }

  @Deprecated
  public static ActivityLoginBinding bind(View view, Object component) {
    // Calls the protected ViewDataBinding.bind, whose argument order differs from this method's:
    // component first, then the view and layout id.
    return (ActivityLoginBinding)bind(component, view, LayoutIds.activityLogin);
  }
}
