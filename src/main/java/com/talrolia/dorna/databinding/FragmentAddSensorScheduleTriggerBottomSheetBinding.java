/*
 * Holds typed references to the three buttons of the
 * fragment_add_sensor_schedule_trigger_bottom_sheet layout: add schedule trigger, add sensor
 * trigger and cancel. Callers get an instance only from the static bind and inflate methods.
 * Methods without a component parameter supply DataBindingUtil's default component and delegate.
 * The component-taking versions ask the ViewDataBinding base to bind or inflate this layout id,
 * then cast the result. Once the constructor stores the buttons in final fields, those references
 * stay fixed.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

/**
 * Abstract; the object behind this type is always a subclass instance.
 */
public abstract class FragmentAddSensorScheduleTriggerBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAddScheduleTrigger;
    @NonNull
    public final Button btnAddSensorTrigger;
    @NonNull
    public final Button btnCancel;

    /**
     * The three parameters share the Button type, so only their position maps each one to the
     * right field. A caller passing the schedule and sensor buttons in reverse order would compile
     * but leave the fields crossed.
     */
    public FragmentAddSensorScheduleTriggerBottomSheetBinding(Object _bindingComponent,
        View _root, int _localFieldCount, Button btnAddScheduleTrigger, Button btnAddSensorTrigger,
        Button btnCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddScheduleTrigger = btnAddScheduleTrigger;
        this.btnAddSensorTrigger = btnAddSensorTrigger;
        this.btnCancel = btnCancel;
    }

    /**
     * Uses the default component; the view must be the root of this layout.
     */
    public static FragmentAddSensorScheduleTriggerBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root, if not null, only provides layout parameters.
     */
    @NonNull
    public static FragmentAddSensorScheduleTriggerBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both bind paths meet here, so the layout id and cast appear once for binding.
     */
    @Deprecated
    public static FragmentAddSensorScheduleTriggerBottomSheetBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentAddSensorScheduleTriggerBottomSheetBinding)bind(component, view, R.layout.fragment_add_sensor_schedule_trigger_bottom_sheet);
    }

    @Deprecated
    @NonNull
    public static FragmentAddSensorScheduleTriggerBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (FragmentAddSensorScheduleTriggerBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_add_sensor_schedule_trigger_bottom_sheet, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent through the two-argument overload.
     */
    @NonNull
    public static FragmentAddSensorScheduleTriggerBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddSensorScheduleTriggerBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false produce a detached tree that the caller must attach.
        return (FragmentAddSensorScheduleTriggerBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_add_sensor_schedule_trigger_bottom_sheet, null, false, component);
    }
}
