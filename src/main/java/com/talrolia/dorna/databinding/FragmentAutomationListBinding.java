/*
 * Gives a typed handle on the views of the fragment_automation_list layout, built on
 * ViewDataBinding. Callers bind an existing view or inflate a new one; each overload lacking a
 * component argument passes DataBindingUtil.getDefaultComponent() down to the deprecated variant
 * that takes one.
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

public abstract class FragmentAutomationListBinding extends ViewDataBinding {
    /**
     * Two image buttons and one RecyclerView, each final and set only in the constructor.
     */
    @NonNull
    public final ImageButton add;

    @NonNull
    public final ImageButton menu;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentAutomationListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton add, ImageButton menu, RecyclerView recyclerView) {
        // The component, root view and local field count go to ViewDataBinding; the add, menu and
        // recyclerView views are then stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.menu = menu;
        this.recyclerView = recyclerView;
    }

    public static FragmentAutomationListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAutomationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAutomationListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the view under R.layout.fragment_automation_list and casts what ViewDataBinding
        // returns to this class.
        return (FragmentAutomationListBinding)bind(component, view, R.layout.fragment_automation_list);
    }

    @Deprecated
    @NonNull
    public static FragmentAutomationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new view is added to root.
        return (FragmentAutomationListBinding)inflateInternal(inflater, R.layout.fragment_automation_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAutomationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAutomationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root is returned unattached and with
        // no parent layout params.
        return (FragmentAutomationListBinding)inflateInternal(inflater, R.layout.fragment_automation_list, null, false, component);
    }
}
