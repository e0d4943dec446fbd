/*
 * Gives typed access to the fragment_multi_hub_scene layout's back label and list. A subclass
 * passes both views in through the constructor. The static bind and inflate overloads supply the
 * layout id and, where it is missing, the default component. They then delegate to
 * ViewDataBinding.bind or inflateInternal and cast the result to this type.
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

public abstract class FragmentMultiHubSceneBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;

    @NonNull
    public final RecyclerView list;

    /**
     * The base class gets the component, root and local field count first; back and list are then
     * assigned once, as final fields.
     */
    public FragmentMultiHubSceneBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.list = list;
    }

    public static FragmentMultiHubSceneBinding bind(@NonNull View view) {
        // Fills in the default component and calls the deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMultiHubSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMultiHubSceneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the view's binding is not this class.
        return (FragmentMultiHubSceneBinding)bind(component, view, R.layout.fragment_multi_hub_scene);
    }

    @Deprecated
    @NonNull
    public static FragmentMultiHubSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return (FragmentMultiHubSceneBinding)inflateInternal(inflater, R.layout.fragment_multi_hub_scene, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMultiHubSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMultiHubSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the root view.
        return (FragmentMultiHubSceneBinding)inflateInternal(inflater, R.layout.fragment_multi_hub_scene, null, false, component);
    }
}
