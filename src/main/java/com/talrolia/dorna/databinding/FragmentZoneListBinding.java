/*
 * Gives typed access to the add image button, the back text view and the recyclerView list of
 * layout fragment_zone_list. A binding comes either from inflating that layout or from wrapping
 * views already inflated from it. The short overloads add DataBindingUtil.getDefaultComponent()
 * and forward to deprecated overloads, which pass the layout id to base-class helpers and cast the
 * result to this type.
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

public abstract class FragmentZoneListBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton add;

    @NonNull
    public final TextView back;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * An implementation class calls this with the views it found; each field is assigned only
     * here.
     */
    public FragmentZoneListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton add, TextView back, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.back = back;
        this.recyclerView = recyclerView;
    }

    public static FragmentZoneListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentZoneListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true and root is not null, the binding is made over the view the
        // layout added to root rather than over root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentZoneListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the helper producing this layout's binding class for
        // R.layout.fragment_zone_list.
        return (FragmentZoneListBinding)bind(component, view, R.layout.fragment_zone_list);
    }

    @Deprecated
    @NonNull
    public static FragmentZoneListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentZoneListBinding)inflateInternal(inflater, R.layout.fragment_zone_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentZoneListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is not attached and no parent's layout params are
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentZoneListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The inflated root stays detached because null and false are passed; callers attach
        // getRoot() themselves.
        return (FragmentZoneListBinding)inflateInternal(inflater, R.layout.fragment_zone_list, null, false, component);
    }
}
