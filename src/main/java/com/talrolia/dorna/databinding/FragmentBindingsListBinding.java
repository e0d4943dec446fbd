/*
 * Gives typed view access for the fragment_bindings_list layout, built on ViewDataBinding. The
 * bind overloads wrap a view that is already inflated, and the inflate overloads create one. Any
 * overload missing a component forwards DataBindingUtil.getDefaultComponent() to its deprecated
 * counterpart, which calls into ViewDataBinding.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public abstract class FragmentBindingsListBinding extends ViewDataBinding {
    /**
     * Each of the three fields is final and non-null, and only the constructor writes it.
     */
    @NonNull
    public final ImageButton add;

    @NonNull
    public final ImageButton menu;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentBindingsListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton add, ImageButton menu, RecyclerView recyclerView) {
        // The superclass takes the component, root and local field count; add, menu and
        // recyclerView are then assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.menu = menu;
        this.recyclerView = recyclerView;
    }

    public static FragmentBindingsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBindingsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBindingsListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the view as an R.layout.fragment_bindings_list tree and casts the returned binding
        // to this type.
        return (FragmentBindingsListBinding)bind(component, view, R.layout.fragment_bindings_list);
    }

    @Deprecated
    @NonNull
    public static FragmentBindingsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view joins root; a null root means no parent layout params
        // are applied.
        return (FragmentBindingsListBinding)inflateInternal(inflater, R.layout.fragment_bindings_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBindingsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBindingsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentBindingsListBinding)inflateInternal(inflater, R.layout.fragment_bindings_list, null, false, component);
    }
}
