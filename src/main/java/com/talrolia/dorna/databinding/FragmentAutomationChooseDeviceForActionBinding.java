/*
 * Holds typed, non-null references to the views of the choose-device-for-action layout: a toolbar
 * with back, title and save text views, a spinner, and two RecyclerViews for bindable devices and
 * bindable endpoints. Callers get an instance from inflate, which creates the view tree from
 * R.layout.fragment_automation_choose_device_for_action, or from bind on a view already inflated
 * from that layout. The shorter overloads pass DataBindingUtil.getDefaultComponent() and fall
 * through to the deprecated overloads, which call ViewDataBinding.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolia.dorna.R;

public abstract class FragmentAutomationChooseDeviceForActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final RecyclerView bindableDevicesRv;

  @NonNull
  public final RecyclerView bindableEndpointsRv;

  @NonNull
  public final TextView save;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The superclass stores the component, root and number of observed fields; this class then only
   * keeps the view references, which are final and so stay fixed for the binding's lifetime.
   */
  public FragmentAutomationChooseDeviceForActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView back, RecyclerView bindableDevicesRv,
      RecyclerView bindableEndpointsRv, TextView save, Spinner spinner, TextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bindableDevicesRv = bindableDevicesRv;
    this.bindableEndpointsRv = bindableEndpointsRv;
    this.save = save;
    this.spinner = spinner;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentAutomationChooseDeviceForActionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAutomationChooseDeviceForActionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached view tree: no parent is given and attachToRoot is false, so the caller
    // must add binding.getRoot() to its container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutomationChooseDeviceForActionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAutomationChooseDeviceForActionBinding>inflateInternal(inflater, R.layout.fragment_automation_choose_device_for_action, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAutomationChooseDeviceForActionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAutomationChooseDeviceForActionBinding>inflateInternal(inflater, R.layout.fragment_automation_choose_device_for_action, root, attachToRoot, component);
  }

  public static FragmentAutomationChooseDeviceForActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutomationChooseDeviceForActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Used when the views already exist, so nothing is inflated, and the returned binding's fields
    // point at the views inside view.
    return (FragmentAutomationChooseDeviceForActionBinding)bind(component, view, R.layout.fragment_automation_choose_device_for_action);
  }
}
