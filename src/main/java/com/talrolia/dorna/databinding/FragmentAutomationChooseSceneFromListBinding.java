/*
 * Wraps the fragment_automation_choose_scene_from_list layout in a ViewDataBinding whose final
 * fields give typed access to its views. bind works on an existing view and inflate builds a new
 * one; the overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads that take it.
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

public abstract class FragmentAutomationChooseSceneFromListBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;

    /**
     * Typed as RecyclerView, so callers reach its adapter and layout manager without a cast.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView save;

    public FragmentAutomationChooseSceneFromListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, RecyclerView list, TextView save) {
        // ViewDataBinding receives the component, root and local field count before the three
        // child views are kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.list = list;
        this.save = save;
    }

    public static FragmentAutomationChooseSceneFromListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAutomationChooseSceneFromListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAutomationChooseSceneFromListBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view with the layout id
        // fragment_automation_choose_scene_from_list and casts it to this class.
        return (FragmentAutomationChooseSceneFromListBinding)bind(component, view, R.layout.fragment_automation_choose_scene_from_list);
    }

    @Deprecated
    @NonNull
    public static FragmentAutomationChooseSceneFromListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater: with true the view is added to root,
        // and with a null root no parent layout params are made.
        return (FragmentAutomationChooseSceneFromListBinding)inflateInternal(inflater, R.layout.fragment_automation_choose_scene_from_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAutomationChooseSceneFromListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAutomationChooseSceneFromListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentAutomationChooseSceneFromListBinding)inflateInternal(inflater, R.layout.fragment_automation_choose_scene_from_list, null, false, component);
    }
}
