/*
 * Holds typed references to the four views of the fragment_add_new_scene_select_group layout: a
 * back label, a list, a title and a toolbar. Callers obtain an instance only through the static
 * bind or inflate methods. Any overload without a component substitutes DataBindingUtil's default
 * component. The remaining overloads call the ViewDataBinding base with this layout's id and cast
 * the returned binding to this type.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolia.dorna.R;

/**
 * Abstract, so the object behind this type is always a subclass instance.
 */
public abstract class FragmentAddNewSceneSelectGroupBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Each view is assigned once here to a final field, after the base constructor has recorded
     * the component and root view.
     */
    public FragmentAddNewSceneSelectGroupBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView back, RecyclerView list, TextView title, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.list = list;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Binds a view tree that already exists. The view must come from
     * fragment_add_new_scene_select_group, or the cast in the overload it calls cannot hold.
     */
    public static FragmentAddNewSceneSelectGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Defers to the four-argument inflate with the default component, keeping the layout id in one
     * place per path.
     */
    @NonNull
    public static FragmentAddNewSceneSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component may be null; the result is cast to this binding type.
     */
    @Deprecated
    public static FragmentAddNewSceneSelectGroupBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentAddNewSceneSelectGroupBinding)bind(component, view, R.layout.fragment_add_new_scene_select_group);
    }

    @Deprecated
    @NonNull
    public static FragmentAddNewSceneSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAddNewSceneSelectGroupBinding)inflateInternal(inflater, R.layout.fragment_add_new_scene_select_group, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent; see the two-argument overload.
     */
    @NonNull
    public static FragmentAddNewSceneSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddNewSceneSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With root null and attachToRoot false, the returned binding's root view is detached
        // until the caller adds it to a container.
        return (FragmentAddNewSceneSelectGroupBinding)inflateInternal(inflater, R.layout.fragment_add_new_scene_select_group, null, false, component);
    }
}
