/*
 * Holds typed references to the views of the fragment_add_new_scene_scene_details layout,
 * including a test button and an extra heading label beside the list. Construction and lookup
 * follow one pattern. Overloads without a component pass DataBindingUtil's default component to
 * the component-taking overloads. Those overloads give the base class this layout id and cast what
 * it returns. The constructor stores the views it is handed in final fields, and they stay fixed
 * afterwards.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolia.dorna.R;

/**
 * Abstract; callers get instances only through a subclass, usually by way of bind or inflate.
 */
public abstract class FragmentAddNewSceneSceneDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;
    @NonNull
    public final Button createScene;

    @NonNull
    public final Button deleteScene;

    @NonNull
    public final TextView devicesInGroupTitleTexView;

    @NonNull
    public final TextView done;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final EditText name;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final Button testSceneButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The view parameters are assigned to fields in the same order they are declared. A subclass
     * must pass each view in exactly this position, because every slot is typed, and two Buttons
     * or two TextViews swapped would compile but point at the wrong widgets.
     */
    public FragmentAddNewSceneSceneDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView back, Button createScene, Button deleteScene,
        TextView devicesInGroupTitleTexView, TextView done, RecyclerView list, EditText name,
        Spinner spinner, Button testSceneButton, TextView title, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.createScene = createScene;
        this.deleteScene = deleteScene;
        this.devicesInGroupTitleTexView = devicesInGroupTitleTexView;
        this.done = done;
        this.list = list;
        this.name = name;
        this.spinner = spinner;
        this.testSceneButton = testSceneButton;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Uses the default component; the view passed in must be the root of this layout for the cast
     * in the two-argument bind to succeed.
     */
    public static FragmentAddNewSceneSceneDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the new tree to root immediately; false only uses root, if present,
     * for layout parameters.
     */
    @NonNull
    public static FragmentAddNewSceneSceneDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both the one-argument bind and direct callers end here. The cast ties the result to
     * fragment_add_new_scene_scene_details.
     */
    @Deprecated
    public static FragmentAddNewSceneSceneDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentAddNewSceneSceneDetailsBinding)bind(component, view, R.layout.fragment_add_new_scene_scene_details);
    }

    @Deprecated
    @NonNull
    public static FragmentAddNewSceneSceneDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAddNewSceneSceneDetailsBinding)inflateInternal(inflater, R.layout.fragment_add_new_scene_scene_details, root, attachToRoot, component);
    }

    /**
     * Delegates to the two-argument inflate, which inflates without a parent.
     */
    @NonNull
    public static FragmentAddNewSceneSceneDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddNewSceneSceneDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false leaves the tree unattached, so the caller adds
        // binding.getRoot() to a container itself.
        return (FragmentAddNewSceneSceneDetailsBinding)inflateInternal(inflater, R.layout.fragment_add_new_scene_scene_details, null, false, component);
    }
}
