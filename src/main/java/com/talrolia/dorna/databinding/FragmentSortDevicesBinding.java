/*
 * Holds typed references to the seven views of the fragment_sort_devices layout: two lists, a
 * toolbar, and the text views around them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Both bind overloads end in the base bind
 * call with the same id. Overloads without a component first fill in DataBindingUtil's default
 * component. The class is abstract, so a subclass must supply the views through the constructor.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolia.dorna.R;

public abstract class FragmentSortDevicesBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final RecyclerView orderedRv;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView unorderedRv;

  @NonNull
  public final TextView unorderedTitleTextView;

  /**
   * Keeps each view handed in by a subclass as a final field, and passes the local field count to
   * ViewDataBinding unchanged.
   */
  public FragmentSortDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, RecyclerView orderedRv, TextView save, TextView title, Toolbar toolbar,
      RecyclerView unorderedRv, TextView unorderedTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.orderedRv = orderedRv;
    this.save = save;
    this.title = title;
    this.toolbar = toolbar;
    this.unorderedRv = unorderedRv;
    this.unorderedTitleTextView = unorderedTitleTextView;
  }

  /**
   * Goes through the component overload, which passes a null root and false, so the inflated view
   * has no parent and takes no layout params from one.
   */
  @NonNull
  public static FragmentSortDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params; attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static FragmentSortDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSortDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSortDevicesBinding>inflateInternal(inflater, R.layout.fragment_sort_devices, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSortDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSortDevicesBinding>inflateInternal(inflater, R.layout.fragment_sort_devices, null, false, component);
  }

  public static FragmentSortDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSortDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_sort_devices, because the base call is given that layout id
    // and its result is cast to this type.
    return (FragmentSortDevicesBinding)bind(component, view, R.layout.fragment_sort_devices);
  }
}
