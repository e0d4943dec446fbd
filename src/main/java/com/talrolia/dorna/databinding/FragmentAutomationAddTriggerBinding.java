/*
 * Gives typed, non-null access to the views of the add-trigger layout: a toolbar with back, title
 * and next text views, trigger-type and security-level spinners, and a delay NumberPicker.
 * Instances come from inflate, which builds R.layout.fragment_automation_add_trigger, or from
 * bind, which wraps a view already built from that layout. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() and, for inflate, a null parent with attachToRoot false.
 * They then call the deprecated overloads, which do the work through ViewDataBinding.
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

import com.shawnlin.numberpicker.NumberPicker;
import com.talrolia.dorna.R;

public abstract class FragmentAutomationAddTriggerBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final NumberPicker delayNumberPicker;

  @NonNull
  public final TextView next;

  @NonNull
  public final Spinner securityLevelSpinner;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Spinner triggerTypeSpinner;

  /**
   * The parameters after _localFieldCount are in alphabetical order of field name, and this is the
   * order in which the implementing subclass must pass its views.
   */
  public FragmentAutomationAddTriggerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView back, NumberPicker delayNumberPicker, TextView next,
      Spinner securityLevelSpinner, TextView title, Toolbar toolbar, Spinner triggerTypeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.delayNumberPicker = delayNumberPicker;
    this.next = next;
    this.securityLevelSpinner = securityLevelSpinner;
    this.title = title;
    this.toolbar = toolbar;
    this.triggerTypeSpinner = triggerTypeSpinner;
  }

  @NonNull
  public static FragmentAutomationAddTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root right away; false only uses root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAutomationAddTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutomationAddTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAutomationAddTriggerBinding>inflateInternal(inflater, R.layout.fragment_automation_add_trigger, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAutomationAddTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so only the parent, the attach flag and the component
    // vary between callers.
    return ViewDataBinding.<FragmentAutomationAddTriggerBinding>inflateInternal(inflater, R.layout.fragment_automation_add_trigger, root, attachToRoot, component);
  }

  public static FragmentAutomationAddTriggerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutomationAddTriggerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAutomationAddTriggerBinding)bind(component, view, R.layout.fragment_automation_add_trigger);
  }
}
