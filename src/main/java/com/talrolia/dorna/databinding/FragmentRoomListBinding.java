/*
 * Wraps the fragment_room_list layout, exposing its add ImageButton, back TextView and
 * RecyclerView as final fields that a subclass supplies through the constructor. The static
 * methods pass the fragment_room_list id, and the default component when none is given, to
 * ViewDataBinding's bind or inflateInternal. They then cast the result to this type.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public abstract class FragmentRoomListBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton add;

    @NonNull
    public final TextView back;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments are positional: add, back, then recyclerView, matching the field order a subclass
     * passes them in.
     */
    public FragmentRoomListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton add, TextView back, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.back = back;
        this.recyclerView = recyclerView;
    }

    public static FragmentRoomListBinding bind(@NonNull View view) {
        // Uses the default component and delegates to the deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRoomListBinding bind(@NonNull View view, @Nullable Object component) {
        // A view bound to another binding class makes this cast throw ClassCastException.
        return (FragmentRoomListBinding)bind(component, view, R.layout.fragment_room_list);
    }

    @Deprecated
    @NonNull
    public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass through unchanged to inflateInternal.
        return (FragmentRoomListBinding)inflateInternal(inflater, R.layout.fragment_room_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached: the parent is null and attachToRoot is false.
        return (FragmentRoomListBinding)inflateInternal(inflater, R.layout.fragment_room_list, null, false, component);
    }
}
