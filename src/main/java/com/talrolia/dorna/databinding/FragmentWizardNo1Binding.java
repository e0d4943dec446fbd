/*
 * Exposes the two hub buttons, the title text and the toolbar of the fragment_wizard_no_1 layout
 * as final fields, and creates the binding by inflating that layout or by wrapping an existing
 * view of it. The overloads without a component use DataBindingUtil's default one and delegate to
 * the overloads that take a component, and those pass R.layout.fragment_wizard_no_1 to
 * ViewDataBinding, which returns a concrete subclass for that layout.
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

public abstract class FragmentWizardNo1Binding extends ViewDataBinding {
  @NonNull
  public final Button connectToSmartHomeHub;

  @NonNull
  public final Button setupSmartHomeHub;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are matched by position, so a subclass must pass connectToSmartHomeHub before
   * setupSmartHomeHub; swapping the two Buttons still compiles but wires each field to the other
   * view.
   */
  public FragmentWizardNo1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button connectToSmartHomeHub, Button setupSmartHomeHub, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectToSmartHomeHub = connectToSmartHomeHub;
    this.setupSmartHomeHub = setupSmartHomeHub;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentWizardNo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not track one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWizardNo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWizardNo1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizardNo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false leaves it detached while still using
    // root for layout parameters.
    return ViewDataBinding.<FragmentWizardNo1Binding>inflateInternal(inflater, R.layout.fragment_wizard_no_1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWizardNo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no layout parameters from a container.
    return ViewDataBinding.<FragmentWizardNo1Binding>inflateInternal(inflater, R.layout.fragment_wizard_no_1, null, false, component);
  }

  @Deprecated
  public static FragmentWizardNo1Binding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type, so the view must have been inflated from fragment_wizard_no_1.
    return (FragmentWizardNo1Binding)bind(component, view, R.layout.fragment_wizard_no_1);
  }
}
