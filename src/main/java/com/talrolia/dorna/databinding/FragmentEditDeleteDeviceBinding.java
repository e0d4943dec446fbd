/*
 * Gives typed access to the views of the edit-or-delete-device screen: toolbar texts, name field,
 * spinners, icon, device-type layout, list and two delete buttons. A subclass extracts the views
 * from the inflated tree and passes them to the constructor, which stores each in a final field.
 * Callers get an instance either by inflating R.layout.fragment_edit_delete_device or by binding
 * an existing view. In both cases the short overloads supply DataBindingUtil's default component
 * and delegate to the deprecated overloads that take it explicitly.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolia.dorna.R;

public abstract class FragmentEditDeleteDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final Button deleteDevice;

  @NonNull
  public final Button deleteDeviceFromAllGroups;

  @NonNull
  public final Spinner deviceCategorySpinner;

  @NonNull
  public final ImageView deviceIconImageView;

  @NonNull
  public final LinearLayout deviceTypeLayout;

  @NonNull
  public final TextView done;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText name;

  @NonNull
  public final Spinner roomSpinner;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments follow the alphabetical order of the fields. Several share a type: back, done and
   * title are TextView, deleteDevice and deleteDeviceFromAllGroups are Button, and
   * deviceCategorySpinner and roomSpinner are Spinner. Passing two same-typed views in swapped
   * order compiles without error and binds the wrong widget.
   */
  public FragmentEditDeleteDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView back, Button deleteDevice, Button deleteDeviceFromAllGroups,
      Spinner deviceCategorySpinner, ImageView deviceIconImageView, LinearLayout deviceTypeLayout,
      TextView done, RecyclerView list, EditText name, Spinner roomSpinner, TextView title,
      Toolbar toolbar) {
    // The base class receives the component, root and local field count unchanged; the view fields
    // are set only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.deleteDevice = deleteDevice;
    this.deleteDeviceFromAllGroups = deleteDeviceFromAllGroups;
    this.deviceCategorySpinner = deviceCategorySpinner;
    this.deviceIconImageView = deviceIconImageView;
    this.deviceTypeLayout = deviceTypeLayout;
    this.done = done;
    this.list = list;
    this.name = name;
    this.roomSpinner = roomSpinner;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentEditDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root view wherever
    // it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object and is handed to inflateInternal as given.
    return ViewDataBinding.<FragmentEditDeleteDeviceBinding>inflateInternal(inflater, R.layout.fragment_edit_delete_device, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEditDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditDeleteDeviceBinding>inflateInternal(inflater, R.layout.fragment_edit_delete_device, null, false, component);
  }

  public static FragmentEditDeleteDeviceBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_edit_delete_device, so no new views are
    // created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditDeleteDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind builds a binding for the given layout id, and the cast narrows it to this
    // class.
    return (FragmentEditDeleteDeviceBinding)bind(component, view, R.layout.fragment_edit_delete_device);
  }
}
