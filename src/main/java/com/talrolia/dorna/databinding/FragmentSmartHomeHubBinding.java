/*
 * Gives typed access to the add and menu image buttons and the hubRv list of layout
 * fragment_smart_home_hub. A binding is made either by inflating that layout or by wrapping a view
 * tree already inflated from it. Each short overload fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload, which passes the
 * layout id to a base-class helper and casts the ViewDataBinding it returns to this type.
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

public abstract class FragmentSmartHomeHubBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton add;

    @NonNull
    public final RecyclerView hubRv;

    @NonNull
    public final ImageButton menu;

    /**
     * Receives views already looked up in the layout by the implementation class; each field is
     * set once here and never reassigned.
     */
    public FragmentSmartHomeHubBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton add, RecyclerView hubRv, ImageButton menu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.hubRv = hubRv;
        this.menu = menu;
    }

    public static FragmentSmartHomeHubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSmartHomeHubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is not null, the binding wraps the view the layout
        // added to root, not root itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSmartHomeHubBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSmartHomeHubBinding)bind(component, view, R.layout.fragment_smart_home_hub);
    }

    @Deprecated
    @NonNull
    public static FragmentSmartHomeHubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the base-class helper returns this layout's binding class for
        // R.layout.fragment_smart_home_hub.
        return (FragmentSmartHomeHubBinding)inflateInternal(inflater, R.layout.fragment_smart_home_hub, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSmartHomeHubBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new view is not attached and no parent's layout params
        // are applied to it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSmartHomeHubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false keeps the inflated root detached; the caller must add getRoot()
        // to a parent itself.
        return (FragmentSmartHomeHubBinding)inflateInternal(inflater, R.layout.fragment_smart_home_hub, null, false, component);
    }
}
