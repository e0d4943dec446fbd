/*
 * Holds typed references to the views of the device-management layout and offers the ways to
 * create or attach such a binding. The constructor sets each public field once from views that a
 * subclass takes out of the inflated tree. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * inflate R.layout.fragment_device_management through inflateInternal, and the bind methods follow
 * the same path for a view that is already inflated.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talrolia.dorna.R;

public abstract class FragmentDeviceManagementBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelSearch;

  @NonNull
  public final ImageButton menu;

  @NonNull
  public final TextView startSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each view argument is assigned to the field with the same name. cancelSearch, startSearch and
   * title are all TextView, so swapping two of them at a call site would still compile and would
   * wire the wrong view.
   */
  public FragmentDeviceManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelSearch, ImageButton menu, TextView startSearch, TabLayout tabLayout,
      TextView title, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelSearch = cancelSearch;
    this.menu = menu;
    this.startSearch = startSearch;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Standard LayoutInflater rules apply: with a root and attachToRoot true the new view is added
    // to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceManagementBinding>inflateInternal(inflater, R.layout.fragment_device_management, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no container layout parameters and is not
    // attached.
    return ViewDataBinding.<FragmentDeviceManagementBinding>inflateInternal(inflater, R.layout.fragment_device_management, null, false, component);
  }

  public static FragmentDeviceManagementBinding bind(@NonNull View view) {
    // For a view tree already inflated from fragment_device_management, this wraps it instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build, and the result is cast to this
    // type.
    return (FragmentDeviceManagementBinding)bind(component, view, R.layout.fragment_device_management);
  }
}
