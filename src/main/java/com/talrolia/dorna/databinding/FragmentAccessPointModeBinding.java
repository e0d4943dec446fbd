/*
 * Exposes the two edit texts and two buttons of the fragment_access_point_mode layout as typed
 * fields over ViewDataBinding. Views already on screen go through bind and new ones through
 * inflate. Every short overload hands DataBindingUtil.getDefaultComponent() to the deprecated
 * overload that has a component parameter.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public abstract class FragmentAccessPointModeBinding extends ViewDataBinding {
    /**
     * Each field is final and annotated non-null, and only the constructor fills it.
     */
    @NonNull
    public final EditText passwordEditText;

    @NonNull
    public final Button reboot;

    @NonNull
    public final Button set;

    @NonNull
    public final EditText ssidEditText;

    public FragmentAccessPointModeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText passwordEditText, Button reboot, Button set, EditText ssidEditText) {
        // The superclass takes the component, root and local field count; the four child views
        // follow in the order passwordEditText, reboot, set, ssidEditText.
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordEditText = passwordEditText;
        this.reboot = reboot;
        this.set = set;
        this.ssidEditText = ssidEditText;
    }

    public static FragmentAccessPointModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccessPointModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccessPointModeBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for the view using the fragment_access_point_mode layout id and
        // casts it to this type.
        return (FragmentAccessPointModeBinding)bind(component, view, R.layout.fragment_access_point_mode);
    }

    @Deprecated
    @NonNull
    public static FragmentAccessPointModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root, if given,
        // only supplies layout params.
        return (FragmentAccessPointModeBinding)inflateInternal(inflater, R.layout.fragment_access_point_mode, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAccessPointModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAccessPointModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentAccessPointModeBinding)inflateInternal(inflater, R.layout.fragment_access_point_mode, null, false, component);
    }
}
