/*
 * Declares typed, non-null handles to the views of the schedule-trigger layout: a toolbar with
 * back, title and next text views, a start-time text view, seven weekday check boxes, repeat and
 * interval NumberPickers, and a spinner. Callers obtain an instance through inflate, which builds
 * the view tree from R.layout.fragment_automation_add_schedule_trigger, or through bind, which
 * wraps a view that is already inflated; both hand the work to ViewDataBinding. Each short
 * overload fills in DataBindingUtil.getDefaultComponent() and any remaining defaults, then
 * delegates to the deprecated overload that takes an explicit component.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shawnlin.numberpicker.NumberPicker;
import com.talrolia.dorna.R;

public abstract class FragmentAutomationAddScheduleTriggerBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final CheckBox fridayCheckBox;

  @NonNull
  public final NumberPicker intervalNumberPicker;

  @NonNull
  public final CheckBox mondayCheckBox;

  @NonNull
  public final TextView next;

  @NonNull
  public final NumberPicker repeatNumberPicker;

  @NonNull
  public final CheckBox saturdayCheckBox;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final CheckBox sundayCheckBox;

  @NonNull
  public final CheckBox thursdayCheckBox;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CheckBox tuesdayCheckBox;

  @NonNull
  public final CheckBox wednesdayCheckBox;

  /**
   * The superclass records the component, root and observed-field count, and this constructor then
   * only stores the views it is given. Nothing here checks them, so the caller must pass views
   * from the matching layout, in parameter order.
   */
  public FragmentAutomationAddScheduleTriggerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView back, CheckBox fridayCheckBox,
      NumberPicker intervalNumberPicker, CheckBox mondayCheckBox, TextView next,
      NumberPicker repeatNumberPicker, CheckBox saturdayCheckBox, Spinner spinner,
      TextView startTimeTextView, CheckBox sundayCheckBox, CheckBox thursdayCheckBox,
      TextView title, Toolbar toolbar, CheckBox tuesdayCheckBox, CheckBox wednesdayCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.fridayCheckBox = fridayCheckBox;
    this.intervalNumberPicker = intervalNumberPicker;
    this.mondayCheckBox = mondayCheckBox;
    this.next = next;
    this.repeatNumberPicker = repeatNumberPicker;
    this.saturdayCheckBox = saturdayCheckBox;
    this.spinner = spinner;
    this.startTimeTextView = startTimeTextView;
    this.sundayCheckBox = sundayCheckBox;
    this.thursdayCheckBox = thursdayCheckBox;
    this.title = title;
    this.toolbar = toolbar;
    this.tuesdayCheckBox = tuesdayCheckBox;
    this.wednesdayCheckBox = wednesdayCheckBox;
  }

  @NonNull
  public static FragmentAutomationAddScheduleTriggerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters for the inflated root view,
    // but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAutomationAddScheduleTriggerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the layout's root element have nothing to
    // resolve against, so the caller must attach the view and give it layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutomationAddScheduleTriggerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAutomationAddScheduleTriggerBinding>inflateInternal(inflater, R.layout.fragment_automation_add_schedule_trigger, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAutomationAddScheduleTriggerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAutomationAddScheduleTriggerBinding>inflateInternal(inflater, R.layout.fragment_automation_add_schedule_trigger, root, attachToRoot, component);
  }

  public static FragmentAutomationAddScheduleTriggerBinding bind(@NonNull View view) {
    // Meant for a view inflated from this same layout, for example one included inside an
    // activity's layout; the default component is null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutomationAddScheduleTriggerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that is returned for this layout id.
    return (FragmentAutomationAddScheduleTriggerBinding)bind(component, view, R.layout.fragment_automation_add_schedule_trigger);
  }
}
