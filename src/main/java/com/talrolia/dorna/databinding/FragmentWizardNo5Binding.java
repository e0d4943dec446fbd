/*
 * Exposes the create-user button, title and toolbar of the fragment_wizard_no_5 layout as final
 * fields, and creates the binding by inflating that layout or by wrapping a view already inflated
 * from it. The short overloads add DataBindingUtil's default component and delegate to the
 * overloads taking a component, which pass R.layout.fragment_wizard_no_5 to ViewDataBinding to
 * obtain the concrete subclass.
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

public abstract class FragmentWizardNo5Binding extends ViewDataBinding {
  @NonNull
  public final Button createNewUser;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the given views; a subclass finds each one in the inflated tree and passes them in this
   * order.
   */
  public FragmentWizardNo5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button createNewUser, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createNewUser = createNewUser;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentWizardNo5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWizardNo5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWizardNo5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizardNo5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only sized by root's
    // layout parameters.
    return ViewDataBinding.<FragmentWizardNo5Binding>inflateInternal(inflater, R.layout.fragment_wizard_no_5, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWizardNo5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is detached.
    return ViewDataBinding.<FragmentWizardNo5Binding>inflateInternal(inflater, R.layout.fragment_wizard_no_5, null, false, component);
  }

  @Deprecated
  public static FragmentWizardNo5Binding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type, so the view must have been inflated from fragment_wizard_no_5.
    return (FragmentWizardNo5Binding)bind(component, view, R.layout.fragment_wizard_no_5);
  }
}
