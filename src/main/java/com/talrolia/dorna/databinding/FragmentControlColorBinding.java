/*
 * Exposes the fragment_control_color layout as three views: a plain View used as the colour
 * indicator, a ColorPickerView from the top.defaults.colorpicker library, and the FrameLayout
 * holding them. A subclass hands in the views through the constructor. The static bind and inflate
 * methods supply the layout id and the default component, then cast what ViewDataBinding returns.
 * Code that wants a binding can either inflate the layout itself or bind a view it already holds.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import top.defaults.colorpicker.ColorPickerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public abstract class FragmentControlColorBinding extends ViewDataBinding {
    @NonNull
    public final View colorIndicator;

    @NonNull
    public final ColorPickerView colorPicker;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Stores the three views after the base constructor has run; they are final and so stay the
     * same objects for as long as this binding exists.
     */
    public FragmentControlColorBinding(Object _bindingComponent, View _root, int _localFieldCount, View colorIndicator, ColorPickerView colorPicker, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorIndicator = colorIndicator;
        this.colorPicker = colorPicker;
        this.frameLayout = frameLayout;
    }

    public static FragmentControlColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentControlColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentControlColorBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind; a view whose binding is of another class makes
        // the cast throw ClassCastException.
        return (FragmentControlColorBinding)bind(component, view, R.layout.fragment_control_color);
    }

    @Deprecated
    @NonNull
    public static FragmentControlColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentControlColorBinding)inflateInternal(inflater, R.layout.fragment_control_color, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentControlColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentControlColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflation is detached: the parent is null and attachToRoot is false.
        return (FragmentControlColorBinding)inflateInternal(inflater, R.layout.fragment_control_color, null, false, component);
    }
}
