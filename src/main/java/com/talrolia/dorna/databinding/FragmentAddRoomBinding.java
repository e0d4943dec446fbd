/*
 * Holds typed references to the views of the fragment_add_room layout: a name field, type and zone
 * spinners, a save label, a back label, a title and a toolbar. Every static bind and inflate
 * overload ends in the ViewDataBinding base, called with fragment_add_room's id, and its result is
 * cast to this type. Overloads without a component first fill in DataBindingUtil's default
 * component. The constructor keeps the views in final fields. The class below with the Impl suffix
 * is one subclass that supplies those views from its array of found views.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

/**
 * Abstract; FragmentAddRoomBindingImpl extends it and fills every field.
 */
public abstract class FragmentAddRoomBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;
    @NonNull
    public final EditText nameEditText;

    @NonNull
    public final TextView save;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Spinner typeSpinner;

    @NonNull
    public final Spinner zoneSpinner;

    /**
     * Parameter order must match the argument order used by FragmentAddRoomBindingImpl, which
     * casts each slot of its bindings array to the type expected in that position.
     */
    public FragmentAddRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView back, EditText nameEditText, TextView save, TextView title, Toolbar toolbar,
        Spinner typeSpinner, Spinner zoneSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.nameEditText = nameEditText;
        this.save = save;
        this.title = title;
        this.toolbar = toolbar;
        this.typeSpinner = typeSpinner;
        this.zoneSpinner = zoneSpinner;
    }

    /**
     * Uses the default component; the view must be the root of fragment_add_room.
     */
    public static FragmentAddRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot decides whether root becomes the parent of the new tree or only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentAddRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Shared path for both bind overloads; the cast assumes the base built a binding for
     * fragment_add_room.
     */
    @Deprecated
    public static FragmentAddRoomBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAddRoomBinding)bind(component, view, R.layout.fragment_add_room);
    }

    @Deprecated
    @NonNull
    public static FragmentAddRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAddRoomBinding)inflateInternal(inflater, R.layout.fragment_add_room, root, attachToRoot, component);
    }

    /**
     * Inflates detached, via the two-argument overload.
     */
    @NonNull
    public static FragmentAddRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and false leave the new tree without a parent, so the caller must attach it.
        return (FragmentAddRoomBinding)inflateInternal(inflater, R.layout.fragment_add_room, null, false, component);
    }
}
