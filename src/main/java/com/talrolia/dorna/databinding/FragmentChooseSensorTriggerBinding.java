/*
 * Gives typed access to the views of the fragment_choose_sensor_trigger layout: a back label and
 * two lists, one for bindable devices and one for bindable endpoints. A concrete subclass passes
 * the view references in through the constructor, and callers reach them through the public final
 * fields. The static bind and inflate methods pass this layout's resource id to the
 * ViewDataBinding helpers and cast the result to this type. The overloads without a component fill
 * it in from DataBindingUtil.getDefaultComponent() and then call the deprecated component-taking
 * versions, so every path ends in bind or inflateInternal.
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

public abstract class FragmentChooseSensorTriggerBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;

    @NonNull
    public final RecyclerView bindableDevicesRv;

    @NonNull
    public final RecyclerView bindableEndpointsRv;

    /**
     * The component, root and local field count go to ViewDataBinding first, because Java runs the
     * superclass constructor before any field is set. The three views are then stored once; being
     * final, they cannot be swapped out later.
     */
    public FragmentChooseSensorTriggerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, RecyclerView bindableDevicesRv, RecyclerView bindableEndpointsRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.bindableDevicesRv = bindableDevicesRv;
        this.bindableEndpointsRv = bindableEndpointsRv;
    }

    public static FragmentChooseSensorTriggerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChooseSensorTriggerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChooseSensorTriggerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding returned for the view is not a
        // FragmentChooseSensorTriggerBinding.
        return (FragmentChooseSensorTriggerBinding)bind(component, view, R.layout.fragment_choose_sensor_trigger);
    }

    @Deprecated
    @NonNull
    public static FragmentChooseSensorTriggerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentChooseSensorTriggerBinding)inflateInternal(inflater, R.layout.fragment_choose_sensor_trigger, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChooseSensorTriggerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChooseSensorTriggerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false inflates the layout detached, so the caller must
        // add the root view to a hierarchy itself.
        return (FragmentChooseSensorTriggerBinding)inflateInternal(inflater, R.layout.fragment_choose_sensor_trigger, null, false, component);
    }
}
