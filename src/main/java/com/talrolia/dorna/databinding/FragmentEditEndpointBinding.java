/*
 * Holds the views of the edit-endpoint screen as public final fields so fragment code can read and
 * set them without findViewById. The screen's widgets are three checkbox and text pairs, six
 * EditText inputs, four LinearLayout sections, a RecyclerView list, and toolbar texts. A subclass
 * pulls these views from the inflated tree and passes them to the constructor, which assigns them
 * one by one. Creation goes through the static inflate or bind overloads. The overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated overloads that
 * inflate or bind R.layout.fragment_edit_endpoint.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolia.dorna.R;

public abstract class FragmentEditEndpointBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and never reassigned, so a given binding always
   * refers to the same view objects.
   */
  @NonNull
  public final CheckBox awayArmedCheckBox;

  @NonNull
  public final TextView awayArmedTextView;

  @NonNull
  public final TextView back;

  @NonNull
  public final CheckBox disarmedCheckBox;

  @NonNull
  public final TextView disarmedTextView;

  @NonNull
  public final TextView done;

  /**
   * The four sensitivity and threshold inputs, each with a low and a high variant, are all
   * EditText, like name and reportIntervalEditText. Only the field name tells them apart.
   */
  @NonNull
  public final EditText highSensitivityLevelEditText;

  @NonNull
  public final EditText highThresholdLevelEditText;

  @NonNull
  public final CheckBox homeArmedCheckBox;

  @NonNull
  public final TextView homeArmedTextView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText lowSensitivityLevelEditText;

  @NonNull
  public final EditText lowThresholdLevelEditText;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText reportIntervalEditText;

  /**
   * The four LinearLayout fields share one type, so their constructor order matters as much as
   * that of the EditText fields.
   */
  @NonNull
  public final LinearLayout reportIntervalLayout;

  @NonNull
  public final LinearLayout securityZoneLayout;

  @NonNull
  public final LinearLayout sensitivityLevelLayout;

  @NonNull
  public final LinearLayout thresholdLevelLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  public FragmentEditEndpointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox awayArmedCheckBox, TextView awayArmedTextView, TextView back,
      CheckBox disarmedCheckBox, TextView disarmedTextView, TextView done,
      EditText highSensitivityLevelEditText, EditText highThresholdLevelEditText,
      CheckBox homeArmedCheckBox, TextView homeArmedTextView, RecyclerView list,
      EditText lowSensitivityLevelEditText, EditText lowThresholdLevelEditText, EditText name,
      EditText reportIntervalEditText, LinearLayout reportIntervalLayout,
      LinearLayout securityZoneLayout, LinearLayout sensitivityLevelLayout,
      LinearLayout thresholdLevelLayout, TextView title, Toolbar toolbar) {
    // The base class is set up before any view field is stored, so the fields are still unset
    // while the super constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.awayArmedCheckBox = awayArmedCheckBox;
    this.awayArmedTextView = awayArmedTextView;
    this.back = back;
    this.disarmedCheckBox = disarmedCheckBox;
    this.disarmedTextView = disarmedTextView;
    this.done = done;
    this.highSensitivityLevelEditText = highSensitivityLevelEditText;
    this.highThresholdLevelEditText = highThresholdLevelEditText;
    this.homeArmedCheckBox = homeArmedCheckBox;
    this.homeArmedTextView = homeArmedTextView;
    this.list = list;
    this.lowSensitivityLevelEditText = lowSensitivityLevelEditText;
    this.lowThresholdLevelEditText = lowThresholdLevelEditText;
    this.name = name;
    this.reportIntervalEditText = reportIntervalEditText;
    this.reportIntervalLayout = reportIntervalLayout;
    this.securityZoneLayout = securityZoneLayout;
    this.sensitivityLevelLayout = sensitivityLevelLayout;
    this.thresholdLevelLayout = thresholdLevelLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentEditEndpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root. With false, root only supplies layout
    // parameters and the caller must add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditEndpointBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root view has no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditEndpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Object-typed component goes straight to inflateInternal along with the fixed layout id.
    return ViewDataBinding.<FragmentEditEndpointBinding>inflateInternal(inflater, R.layout.fragment_edit_endpoint, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEditEndpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentEditEndpointBinding>inflateInternal(inflater, R.layout.fragment_edit_endpoint, null, false, component);
  }

  public static FragmentEditEndpointBinding bind(@NonNull View view) {
    // Wraps an existing view tree inflated from fragment_edit_endpoint instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditEndpointBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding by layout id, and the cast returns it as this type.
    return (FragmentEditEndpointBinding)bind(component, view, R.layout.fragment_edit_endpoint);
  }
}
