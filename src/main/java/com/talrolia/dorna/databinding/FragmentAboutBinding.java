/*
 * Gives typed access to the views of the fragment_about layout on top of ViewDataBinding. bind
 * attaches to views that are already inflated, and inflate creates them; each overload without a
 * component forwards DataBindingUtil.getDefaultComponent() to the deprecated overload that takes
 * one and does the work.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public abstract class FragmentAboutBinding extends ViewDataBinding {
    /**
     * The three view fields are final, so each is set once by the constructor and never
     * reassigned.
     */
    @NonNull
    public final TextView hubVersionTextView;

    @NonNull
    public final ImageButton menu;

    @NonNull
    public final TextView versionTextView;

    public FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hubVersionTextView, ImageButton menu, TextView versionTextView) {
        // ViewDataBinding keeps the component, the root and the count of observed local fields;
        // the child views are then stored in their fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.hubVersionTextView = hubVersionTextView;
        this.menu = menu;
        this.versionTextView = versionTextView;
    }

    public static FragmentAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the existing view as an R.layout.fragment_about tree and casts the result to this
        // class.
        return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
    }

    @Deprecated
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAboutBinding)inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false means the new view is not attached and gets no layout params
        // from a parent.
        return (FragmentAboutBinding)inflateInternal(inflater, R.layout.fragment_about, null, false, component);
    }
}
