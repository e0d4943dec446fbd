/*
 * Provides typed references to the hub name, network SSID and password text fields, the next
 * button, title and toolbar of the fragment_wizard_no_3 layout, and creates the binding by
 * inflating that layout or by wrapping a view already inflated from it. Overloads without a
 * component supply DataBindingUtil's default one and forward to the overloads taking a component,
 * which hand R.layout.fragment_wizard_no_3 to ViewDataBinding to get the concrete subclass.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public abstract class FragmentWizardNo3Binding extends ViewDataBinding {
  @NonNull
  public final EditText hubNameEditText;

  @NonNull
  public final EditText networkSSIDEditText;

  @NonNull
  public final Button next;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Three EditText arguments are matched by position: hubNameEditText, then networkSSIDEditText,
   * with passwordEditText only after next, so reordering them compiles but binds the wrong field
   * to each input.
   */
  public FragmentWizardNo3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText hubNameEditText, EditText networkSSIDEditText, Button next, EditText passwordEditText,
      TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hubNameEditText = hubNameEditText;
    this.networkSSIDEditText = networkSSIDEditText;
    this.next = next;
    this.passwordEditText = passwordEditText;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentWizardNo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the registered default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWizardNo3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWizardNo3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizardNo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false returns it detached, using root only for
    // layout parameters.
    return ViewDataBinding.<FragmentWizardNo3Binding>inflateInternal(inflater, R.layout.fragment_wizard_no_3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWizardNo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the result has no layout parameters from a container.
    return ViewDataBinding.<FragmentWizardNo3Binding>inflateInternal(inflater, R.layout.fragment_wizard_no_3, null, false, component);
  }

  @Deprecated
  public static FragmentWizardNo3Binding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type, which requires the view to come from fragment_wizard_no_3.
    return (FragmentWizardNo3Binding)bind(component, view, R.layout.fragment_wizard_no_3);
  }
}
