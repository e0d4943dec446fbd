/*
 * Exposes the five buttons of the group-options bottom sheet as public final fields: cancel, edit
 * group, group on, group off and set thermostat. A subclass supplies the buttons from the inflated
 * view tree and the constructor stores them. The static inflate and bind overloads are the entry
 * points. Those without a component fetch DataBindingUtil's default component and forward to the
 * deprecated versions, which use R.layout.fragment_group_options_bottom_sheet.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public abstract class FragmentGroupOptionsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEditGroup;

  @NonNull
  public final Button btnGroupOff;

  @NonNull
  public final Button btnGroupOn;

  @NonNull
  public final Button btnSetThermostat;

  /**
   * All five view arguments are Button, so only their position tells them apart. The order is
   * alphabetical: btnCancel, btnEditGroup, btnGroupOff, btnGroupOn, btnSetThermostat. A swapped
   * pair still compiles and wires each button to the other's field.
   */
  public FragmentGroupOptionsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnEditGroup, Button btnGroupOff,
      Button btnGroupOn, Button btnSetThermostat) {
    // The component, root and local field count go to ViewDataBinding unchanged before the button
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnEditGroup = btnEditGroup;
    this.btnGroupOff = btnGroupOff;
    this.btnGroupOn = btnGroupOn;
    this.btnSetThermostat = btnSetThermostat;
  }

  @NonNull
  public static FragmentGroupOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the sheet's layout to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGroupOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is typed Object and passed through to inflateInternal as given.
    return ViewDataBinding.<FragmentGroupOptionsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_group_options_bottom_sheet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGroupOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupOptionsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_group_options_bottom_sheet, null, false, component);
  }

  public static FragmentGroupOptionsBottomSheetBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupOptionsBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding for the layout id, which is cast to this class.
    return (FragmentGroupOptionsBottomSheetBinding)bind(component, view, R.layout.fragment_group_options_bottom_sheet);
  }
}
