/*
 * Gives typed access to the back text view and two buttons of the
 * fragment_choose_automation_action_type layout over ViewDataBinding. A view that is already
 * inflated is wrapped with bind, and a new one is made with inflate. Each overload with no
 * component argument forwards DataBindingUtil.getDefaultComponent() to a deprecated overload that
 * does the work.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public abstract class FragmentChooseAutomationActionTypeBinding extends ViewDataBinding {
    /**
     * All three fields are final and non-null, and are assigned only in the constructor.
     */
    @NonNull
    public final TextView back;

    @NonNull
    public final Button deviceAutomationTypeButton;

    @NonNull
    public final Button sceneAutomationTypeButton;

    public FragmentChooseAutomationActionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, Button deviceAutomationTypeButton, Button sceneAutomationTypeButton) {
        // ViewDataBinding keeps the component, root and local field count; back,
        // deviceAutomationTypeButton and sceneAutomationTypeButton follow.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.deviceAutomationTypeButton = deviceAutomationTypeButton;
        this.sceneAutomationTypeButton = sceneAutomationTypeButton;
    }

    public static FragmentChooseAutomationActionTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChooseAutomationActionTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChooseAutomationActionTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding of the view for R.layout.fragment_choose_automation_action_type and
        // casts it to this type.
        return (FragmentChooseAutomationActionTypeBinding)bind(component, view, R.layout.fragment_choose_automation_action_type);
    }

    @Deprecated
    @NonNull
    public static FragmentChooseAutomationActionTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater: attachToRoot true adds the view to root, and a null root gives
        // it no parent layout params.
        return (FragmentChooseAutomationActionTypeBinding)inflateInternal(inflater, R.layout.fragment_choose_automation_action_type, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChooseAutomationActionTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChooseAutomationActionTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching, returning a root view that belongs to
        // no parent.
        return (FragmentChooseAutomationActionTypeBinding)inflateInternal(inflater, R.layout.fragment_choose_automation_action_type, null, false, component);
    }
}
