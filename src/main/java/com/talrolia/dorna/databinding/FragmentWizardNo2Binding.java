/*
 * Gives typed access to the next button, title, toolbar and wizard info text of the
 * fragment_wizard_no_2 layout, and creates the binding by inflating that layout or by binding to a
 * view already inflated from it. The convenience inflate and bind overloads add DataBindingUtil's
 * default component and delegate to the overloads taking a component, which pass
 * R.layout.fragment_wizard_no_2 to ViewDataBinding for the concrete subclass.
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

public abstract class FragmentWizardNo2Binding extends ViewDataBinding {
  @NonNull
  public final Button next;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView wizardInfo;

  /**
   * title and wizardInfo are both TextViews matched by position, so passing them in the wrong
   * order compiles but swaps the two fields.
   */
  public FragmentWizardNo2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button next, TextView title, Toolbar toolbar, TextView wizardInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.title = title;
    this.toolbar = toolbar;
    this.wizardInfo = wizardInfo;
  }

  @NonNull
  public static FragmentWizardNo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWizardNo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWizardNo2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizardNo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is only used for the inflated tree's layout parameters.
    return ViewDataBinding.<FragmentWizardNo2Binding>inflateInternal(inflater, R.layout.fragment_wizard_no_2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWizardNo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is detached and has no container layout parameters.
    return ViewDataBinding.<FragmentWizardNo2Binding>inflateInternal(inflater, R.layout.fragment_wizard_no_2, null, false, component);
  }

  @Deprecated
  public static FragmentWizardNo2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from fragment_wizard_no_2.
    return (FragmentWizardNo2Binding)bind(component, view, R.layout.fragment_wizard_no_2);
  }
}
