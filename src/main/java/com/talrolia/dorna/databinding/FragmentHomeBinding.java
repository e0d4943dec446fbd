/*
 * Gives typed access to the home screen's views: the toolbar with its add, menu and remote
 * buttons, a hub switch button, and three RecyclerViews for devices, groups and scenes. A subclass
 * extracts the views from the inflated tree and the constructor stores each one in a final field.
 * Instances come from the static inflate overloads, which inflate R.layout.fragment_home, or from
 * bind for a tree that already exists. Overloads without a component use DataBindingUtil's default
 * one and forward to the deprecated overloads.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolia.dorna.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton add;

  @NonNull
  public final RecyclerView devicesRv;

  @NonNull
  public final RecyclerView groupsRv;

  @NonNull
  public final Button hubSwitchButton;

  @NonNull
  public final ImageButton menu;

  @NonNull
  public final ImageButton remoteIcon;

  @NonNull
  public final RecyclerView scenesRv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are in alphabetical order of the field names. add, menu and remoteIcon are all
   * ImageButton, and devicesRv, groupsRv and scenesRv are all RecyclerView, so a call with a
   * swapped pair compiles but attaches adapters or listeners to the wrong view.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton add, RecyclerView devicesRv, RecyclerView groupsRv, Button hubSwitchButton,
      ImageButton menu, ImageButton remoteIcon, RecyclerView scenesRv, Toolbar toolbar) {
    // ViewDataBinding receives the component, root and field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.devicesRv = devicesRv;
    this.groupsRv = groupsRv;
    this.hubSwitchButton = hubSwitchButton;
    this.menu = menu;
    this.remoteIcon = remoteIcon;
    this.scenesRv = scenesRv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated home layout to root; false leaves it detached, with
    // layout parameters taken from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must add the returned view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed to inflateInternal as an Object, without any conversion.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Use for a view tree already inflated from fragment_home; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding by layout id, and the cast returns it as
    // FragmentHomeBinding.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
