/*
 * Binds the fragment_bind_to_device layout to a ViewDataBinding subclass whose final fields hold
 * its views. bind serves a view that is already inflated, and inflate makes a new one; the
 * overloads with no component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take it.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public abstract class FragmentBindToDeviceBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;

    /**
     * Two distinct RecyclerView fields; each is its own view, with its own adapter and layout
     * manager.
     */
    @NonNull
    public final RecyclerView bindableDevicesRv;

    @NonNull
    public final RecyclerView bindableEndpointsRv;

    public FragmentBindToDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, RecyclerView bindableDevicesRv, RecyclerView bindableEndpointsRv) {
        // After ViewDataBinding stores the component, root and local field count, the back view
        // and both lists are kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.bindableDevicesRv = bindableDevicesRv;
        this.bindableEndpointsRv = bindableEndpointsRv;
    }

    public static FragmentBindToDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBindToDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBindToDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for the view with R.layout.fragment_bind_to_device and casts it to
        // this type.
        return (FragmentBindToDeviceBinding)bind(component, view, R.layout.fragment_bind_to_device);
    }

    @Deprecated
    @NonNull
    public static FragmentBindToDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentBindToDeviceBinding)inflateInternal(inflater, R.layout.fragment_bind_to_device, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBindToDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBindToDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and no attaching: the inflated root is returned on its own, with no parent
        // layout params.
        return (FragmentBindToDeviceBinding)inflateInternal(inflater, R.layout.fragment_bind_to_device, null, false, component);
    }
}
