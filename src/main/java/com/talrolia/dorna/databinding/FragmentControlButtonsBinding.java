/*
 * Wraps the fragment_control_buttons layout, exposing its ConstraintLayout and its RecyclerView as
 * fields that are set once in the constructor. All three static inflate overloads, and both bind
 * overloads, name R.layout.fragment_control_buttons. Each overload without a component takes
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart. That
 * counterpart calls ViewDataBinding.bind or inflateInternal and casts the returned binding down to
 * this class.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public abstract class FragmentControlButtonsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameter order matters: the subclass passes the views positionally, so constraintLayout
     * must come before recyclerView here and in every caller.
     */
    public FragmentControlButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
    }

    public static FragmentControlButtonsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentControlButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Only the component is filled in; root and attachToRoot pass through unchanged, so
        // attaching behaves as LayoutInflater.inflate would with the same arguments.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentControlButtonsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentControlButtonsBinding)bind(component, view, R.layout.fragment_control_buttons);
    }

    @Deprecated
    @NonNull
    public static FragmentControlButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentControlButtonsBinding)inflateInternal(inflater, R.layout.fragment_control_buttons, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentControlButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentControlButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The root is fixed at null and attachToRoot at false, so the returned binding's root view
        // has no parent until the caller adds it.
        return (FragmentControlButtonsBinding)inflateInternal(inflater, R.layout.fragment_control_buttons, null, false, component);
    }
}
