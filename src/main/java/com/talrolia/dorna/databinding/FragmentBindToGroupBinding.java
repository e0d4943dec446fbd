/*
 * Wraps the fragment_bind_to_group layout, with its back text view and a RecyclerView, in a
 * ViewDataBinding with typed final fields. Existing views are bound with bind and new ones made
 * with inflate. Overloads without a component hand DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads.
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

public abstract class FragmentBindToGroupBinding extends ViewDataBinding {
    /**
     * Both fields are final and non-null, and are set only in the constructor.
     */
    @NonNull
    public final TextView back;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentBindToGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, RecyclerView recyclerView) {
        // The component, root view and local field count go to ViewDataBinding first; then the two
        // child views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.recyclerView = recyclerView;
    }

    public static FragmentBindToGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBindToGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBindToGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the view under the fragment_bind_to_group layout id and casts the result to this
        // class.
        return (FragmentBindToGroupBinding)bind(component, view, R.layout.fragment_bind_to_group);
    }

    @Deprecated
    @NonNull
    public static FragmentBindToGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; with false, a non-null root still
        // supplies its layout params.
        return (FragmentBindToGroupBinding)inflateInternal(inflater, R.layout.fragment_bind_to_group, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBindToGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBindToGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentBindToGroupBinding)inflateInternal(inflater, R.layout.fragment_bind_to_group, null, false, component);
    }
}
