/*
 * Holds typed references to the hub detail texts, info and timer texts, the server IP field and
 * server list, the next and retry buttons, the list view, title, toolbar and wizard info of the
 * fragment_wizard_no_4 layout. Static factories either inflate that layout or wrap a view already
 * inflated from it. Overloads without a component use DataBindingUtil's default one and delegate
 * to the overloads taking a component, which give R.layout.fragment_wizard_no_4 to ViewDataBinding
 * for the concrete subclass.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class FragmentWizardNo4Binding extends ViewDataBinding {
  @NonNull
  public final TextView hubIPAddress;

  @NonNull
  public final TextView hubName;

  @NonNull
  public final TextView hubSerialNumber;

  @NonNull
  public final TextView infoTextView;

  /**
   * One of three LinearLayout fields alongside serverListContainer and timerTextContainer; they
   * share a type, so only their position in the constructor tells them apart.
   */
  @NonNull
  public final LinearLayout inputContainers;

  @NonNull
  public final Button next;

  @NonNull
  public final Button retry;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EditText serverIPEditText;

  @NonNull
  public final LinearLayout serverListContainer;

  @NonNull
  public final LinearLayout timerTextContainer;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView wizardInfo;

  /**
   * Fifteen views are matched by position, and several share a type: seven TextViews, three
   * LinearLayouts and two Buttons. Example: passing retry where next belongs still compiles, but
   * each button field then refers to the other view, so a subclass must keep exactly this
   * parameter order.
   */
  public FragmentWizardNo4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hubIPAddress, TextView hubName, TextView hubSerialNumber, TextView infoTextView,
      LinearLayout inputContainers, Button next, Button retry, RecyclerView rv,
      EditText serverIPEditText, LinearLayout serverListContainer, LinearLayout timerTextContainer,
      TextView timerTextView, TextView title, Toolbar toolbar, TextView wizardInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hubIPAddress = hubIPAddress;
    this.hubName = hubName;
    this.hubSerialNumber = hubSerialNumber;
    this.infoTextView = infoTextView;
    this.inputContainers = inputContainers;
    this.next = next;
    this.retry = retry;
    this.rv = rv;
    this.serverIPEditText = serverIPEditText;
    this.serverListContainer = serverListContainer;
    this.timerTextContainer = timerTextContainer;
    this.timerTextView = timerTextView;
    this.title = title;
    this.toolbar = toolbar;
    this.wizardInfo = wizardInfo;
  }

  @NonNull
  public static FragmentWizardNo4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWizardNo4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWizardNo4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizardNo4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false leaves it detached, with root
    // supplying only layout parameters.
    return ViewDataBinding.<FragmentWizardNo4Binding>inflateInternal(inflater, R.layout.fragment_wizard_no_4, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWizardNo4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree without container layout
    // parameters.
    return ViewDataBinding.<FragmentWizardNo4Binding>inflateInternal(inflater, R.layout.fragment_wizard_no_4, null, false, component);
  }

  @Deprecated
  public static FragmentWizardNo4Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_wizard_no_4.
    return (FragmentWizardNo4Binding)bind(component, view, R.layout.fragment_wizard_no_4);
  }
}
