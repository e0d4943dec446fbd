/*
 * Holds the fragment_settings layout's menu ImageButton and four Buttons for multi-hub scenes,
 * rooms, sorting home icons and zones. A subclass supplies them through the constructor. Each
 * static bind or inflate overload adds the fragment_settings resource id, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given. It then casts what
 * ViewDataBinding returns to this type.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton menu;

    @NonNull
    public final Button multiHubSceneButton;

    @NonNull
    public final Button roomsButton;

    @NonNull
    public final Button sortingHomeIconsButton;

    @NonNull
    public final Button zonesButton;

    /**
     * Four parameters are Buttons, so their order is checked only by position: a caller that swaps
     * roomsButton and zonesButton compiles but binds each field to the other's view.
     */
    public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton menu, Button multiHubSceneButton, Button roomsButton, Button sortingHomeIconsButton, Button zonesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menu = menu;
        this.multiHubSceneButton = multiHubSceneButton;
        this.roomsButton = roomsButton;
        this.sortingHomeIconsButton = sortingHomeIconsButton;
        this.zonesButton = zonesButton;
    }

    public static FragmentSettingsBinding bind(@NonNull View view) {
        // The default component is filled in here, and the deprecated overload does the binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the binding found for the view is of another class.
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }

    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root or only sized by it.
        return (FragmentSettingsBinding)inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false leave the root view unattached for the caller to
        // place.
        return (FragmentSettingsBinding)inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }
}
