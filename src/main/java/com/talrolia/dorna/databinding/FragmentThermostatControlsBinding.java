/*
 * Exposes the sixteen views of the fragment_thermostat_controls layout as public final fields: two
 * linear layouts, a temperature text view, three fan indicators, and five controls. Each control
 * (fan mode, mode, power, temperature up, temperature down) has one button field and one matching
 * back image view field. Instances come from inflating that layout or binding an existing view of
 * it. In both cases the work goes through ViewDataBinding with
 * R.layout.fragment_thermostat_controls. The abstract class only stores the views;
 * FragmentThermostatControlsBindingImpl resolves them and runs the binding cycle.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public abstract class FragmentThermostatControlsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView fanModeBackImageView;

  /**
   * fanModeButton, modeButton and tempDownButton are ImageButton fields, but powerButton and
   * tempUpButton are plain ImageView fields, so code that handles all five must not assume one
   * type.
   */
  @NonNull
  public final ImageButton fanModeButton;

  /**
   * The high, mid and low fan indicators are three separate image views, so showing a fan level
   * means updating each of them.
   */
  @NonNull
  public final ImageView highFanIndicator;

  @NonNull
  public final ImageView lowFanIndicator;

  @NonNull
  public final ImageView midFanIndicator;

  @NonNull
  public final ImageView modeBackImageView;

  @NonNull
  public final ImageButton modeButton;

  @NonNull
  public final ImageView powerBackImageView;

  @NonNull
  public final ImageView powerButton;

  @NonNull
  public final TextView remoteTempTextView;

  @NonNull
  public final ImageView tempDownBackImageView;

  @NonNull
  public final ImageButton tempDownButton;

  @NonNull
  public final ImageView tempUpBackImageView;

  @NonNull
  public final ImageView tempUpButton;

  /**
   * Parameters are in alphabetical order by field name, not in layout order. The subclass passes
   * them by index into its bindings array, so any change to this order must be matched there.
   */
  public FragmentThermostatControlsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, LinearLayout containerLayout,
      ImageView fanModeBackImageView, ImageButton fanModeButton, ImageView highFanIndicator,
      ImageView lowFanIndicator, ImageView midFanIndicator, ImageView modeBackImageView,
      ImageButton modeButton, ImageView powerBackImageView, ImageView powerButton,
      TextView remoteTempTextView, ImageView tempDownBackImageView, ImageButton tempDownButton,
      ImageView tempUpBackImageView, ImageView tempUpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.containerLayout = containerLayout;
    this.fanModeBackImageView = fanModeBackImageView;
    this.fanModeButton = fanModeButton;
    this.highFanIndicator = highFanIndicator;
    this.lowFanIndicator = lowFanIndicator;
    this.midFanIndicator = midFanIndicator;
    this.modeBackImageView = modeBackImageView;
    this.modeButton = modeButton;
    this.powerBackImageView = powerBackImageView;
    this.powerButton = powerButton;
    this.remoteTempTextView = remoteTempTextView;
    this.tempDownBackImageView = tempDownBackImageView;
    this.tempDownButton = tempDownButton;
    this.tempUpBackImageView = tempUpBackImageView;
    this.tempUpButton = tempUpButton;
  }

  @NonNull
  public static FragmentThermostatControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the overload that inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThermostatControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThermostatControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads funnel into inflateInternal. This one keeps the caller's
    // root and attach choice, while the other passes null and false.
    return ViewDataBinding.<FragmentThermostatControlsBinding>inflateInternal(inflater, R.layout.fragment_thermostat_controls, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentThermostatControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThermostatControlsBinding>inflateInternal(inflater, R.layout.fragment_thermostat_controls, null, false, component);
  }

  public static FragmentThermostatControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThermostatControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so the view must be the root of fragment_thermostat_controls.
    return (FragmentThermostatControlsBinding)bind(component, view, R.layout.fragment_thermostat_controls);
  }
}
