/*
 * Holds typed references to the views of the fragment_add_new_group_group_details layout, so
 * callers reach them without looking up ids. Instances come from the static bind and inflate
 * methods. Each short overload fills in DataBindingUtil's default component and calls a
 * component-taking overload. That overload passes this layout's id to the ViewDataBinding base and
 * casts the result to this type. The constructor receives the views already found and stores each
 * in a final field, so the references never change for the life of the binding.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolia.dorna.R;

/**
 * Abstract, so a usable instance is always a subclass object, normally obtained through bind or
 * inflate rather than built directly.
 */
public abstract class FragmentAddNewGroupGroupDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;
    @NonNull
    public final Button createGroup;

    @NonNull
    public final Button deleteGroup;

    @NonNull
    public final TextView done;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final EditText name;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount goes straight to the base, which uses it as the number of observable fields
     * to track. The view arguments are stored without checks, so the caller must pass views from
     * this layout's tree in this parameter order.
     */
    public FragmentAddNewGroupGroupDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView back, Button createGroup, Button deleteGroup,
        TextView done, RecyclerView list, EditText name, Spinner spinner, TextView title,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.createGroup = createGroup;
        this.deleteGroup = deleteGroup;
        this.done = done;
        this.list = list;
        this.name = name;
        this.spinner = spinner;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Routes through the component-taking bind below, so both paths share the same layout id and
     * cast.
     */
    public static FragmentAddNewGroupGroupDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; when root is null, no layout
     * params come from a parent.
     */
    @NonNull
    public static FragmentAddNewGroupGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the base returns a binding for this layout; the component may be null.
     */
    @Deprecated
    public static FragmentAddNewGroupGroupDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentAddNewGroupGroupDetailsBinding)bind(component, view, R.layout.fragment_add_new_group_group_details);
    }

    @Deprecated
    @NonNull
    public static FragmentAddNewGroupGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAddNewGroupGroupDetailsBinding)inflateInternal(inflater, R.layout.fragment_add_new_group_group_details, root, attachToRoot, component);
    }

    /**
     * Single-argument form, for when no parent is known at inflate time.
     */
    @NonNull
    public static FragmentAddNewGroupGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddNewGroupGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null root and false means the tree is inflated detached, and the caller must
        // add the root view somewhere itself.
        return (FragmentAddNewGroupGroupDetailsBinding)inflateInternal(inflater, R.layout.fragment_add_new_group_group_details, null, false, component);
    }
}
