/*
 * Holds typed references to the back text, list, progress bar, title and toolbar of the
 * fragment_user_management layout, and builds that holder either by inflating the layout or by
 * wrapping a view already inflated from it. The short inflate and bind overloads fill in
 * DataBindingUtil's default component and forward to the component-taking overloads, which pass
 * the layout resource to ViewDataBinding to obtain the concrete subclass.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolia.dorna.R;

public abstract class FragmentUserManagementBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores the views it receives; a subclass locates each one in the inflated tree first,
   * while the base constructor records the component, root view and number of observed local
   * fields.
   */
  public FragmentUserManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView back, RecyclerView list, ProgressBar progressBar,
      TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.list = list;
    this.progressBar = progressBar;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentUserManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last registered, and
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root, if non-null, only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentUserManagementBinding>inflateInternal(inflater, R.layout.fragment_user_management, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUserManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree that has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentUserManagementBinding>inflateInternal(inflater, R.layout.fragment_user_management, null, false, component);
  }

  @Deprecated
  public static FragmentUserManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_user_management.
    return (FragmentUserManagementBinding)bind(component, view, R.layout.fragment_user_management);
  }
}
