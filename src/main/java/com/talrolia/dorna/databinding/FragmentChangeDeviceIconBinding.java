/*
 * Exposes the views of the fragment_change_device_icon layout as final fields of a ViewDataBinding
 * subclass. bind is for a view that is already inflated and inflate is for a new one. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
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

public abstract class FragmentChangeDeviceIconBinding extends ViewDataBinding {
    /**
     * back and done are text views and recyclerView is a RecyclerView; the constructor sets all
     * three once.
     */
    @NonNull
    public final TextView back;

    @NonNull
    public final TextView done;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentChangeDeviceIconBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, TextView done, RecyclerView recyclerView) {
        // ViewDataBinding is handed the component, root and local field count before the child
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.done = done;
        this.recyclerView = recyclerView;
    }

    public static FragmentChangeDeviceIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangeDeviceIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChangeDeviceIconBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the view with the fragment_change_device_icon layout id and casts the result to
        // this class.
        return (FragmentChangeDeviceIconBinding)bind(component, view, R.layout.fragment_change_device_icon);
    }

    @Deprecated
    @NonNull
    public static FragmentChangeDeviceIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentChangeDeviceIconBinding)inflateInternal(inflater, R.layout.fragment_change_device_icon, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChangeDeviceIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChangeDeviceIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the inflated root is returned detached and without parent
        // layout params.
        return (FragmentChangeDeviceIconBinding)inflateInternal(inflater, R.layout.fragment_change_device_icon, null, false, component);
    }
}
