/*
 * Holds typed references to the three buttons of the fragment_add_scene_group_bottom_sheet layout:
 * add group, add scene and cancel. Callers obtain a binding through the static bind or inflate
 * methods. Overloads without a component pass DataBindingUtil's default component to an overload
 * that does take one. That overload calls the ViewDataBinding base with this layout's id and casts
 * the result. The constructor then keeps the three buttons in final fields.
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
 * Abstract, so any instance is a subclass obtained through the static factories.
 */
public abstract class FragmentAddSceneGroupBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAddGroup;
    @NonNull
    public final Button btnAddScene;
    @NonNull
    public final Button btnCancel;

    /**
     * All three view parameters are Buttons, so swapping two arguments would still compile but
     * wire the wrong button to each field. Callers must follow this order.
     */
    public FragmentAddSceneGroupBottomSheetBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnAddGroup, Button btnAddScene, Button btnCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddGroup = btnAddGroup;
        this.btnAddScene = btnAddScene;
        this.btnCancel = btnCancel;
    }

    /**
     * Binds an existing tree from this layout, using the default component.
     */
    public static FragmentAddSceneGroupBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes through to the four-argument inflate with the default component.
     */
    @NonNull
    public static FragmentAddSceneGroupBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component may be null; the result is cast to this type.
     */
    @Deprecated
    public static FragmentAddSceneGroupBottomSheetBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentAddSceneGroupBottomSheetBinding)bind(component, view, R.layout.fragment_add_scene_group_bottom_sheet);
    }

    @Deprecated
    @NonNull
    public static FragmentAddSceneGroupBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (FragmentAddSceneGroupBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_add_scene_group_bottom_sheet, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, by way of the two-argument overload.
     */
    @NonNull
    public static FragmentAddSceneGroupBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddSceneGroupBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root view comes back detached; the caller is responsible for adding it to a
        // container.
        return (FragmentAddSceneGroupBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_add_scene_group_bottom_sheet, null, false, component);
    }
}
