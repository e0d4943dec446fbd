/*
 * Gives typed access to the fragment_sorting_home_icons layout, which has a toolbar, a title, a
 * back text view and three reorder buttons for devices, groups and scenes. Callers reach the views
 * either by inflating the layout through one of four inflate overloads or by wrapping an existing
 * view with bind. All of these pass the same layout id to the ViewDataBinding base. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public abstract class FragmentSortingHomeIconsBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final Button reorderDeviceButton;

  @NonNull
  public final Button reorderGroupButton;

  @NonNull
  public final Button reorderSceneButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views a subclass resolved from the layout, and forwards the binding component, root
   * and local field count to ViewDataBinding.
   */
  public FragmentSortingHomeIconsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView back, Button reorderDeviceButton, Button reorderGroupButton,
      Button reorderSceneButton, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.reorderDeviceButton = reorderDeviceButton;
    this.reorderGroupButton = reorderGroupButton;
    this.reorderSceneButton = reorderSceneButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Delegates to the two-argument component overload, which inflates with a null root and no
   * attaching.
   */
  @NonNull
  public static FragmentSortingHomeIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToRoot as false with a non-null root borrows only its layout params and leaves
   * the caller to add the view.
   */
  @NonNull
  public static FragmentSortingHomeIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSortingHomeIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSortingHomeIconsBinding>inflateInternal(inflater, R.layout.fragment_sorting_home_icons, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSortingHomeIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSortingHomeIconsBinding>inflateInternal(inflater, R.layout.fragment_sorting_home_icons, null, false, component);
  }

  public static FragmentSortingHomeIconsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSortingHomeIconsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view given must be the root of
    // fragment_sorting_home_icons.
    return (FragmentSortingHomeIconsBinding)bind(component, view, R.layout.fragment_sorting_home_icons);
  }
}
