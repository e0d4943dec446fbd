/*
 * Gives typed access to the three buttons of the fragment_bind_endpoint_group_bottom_sheet layout
 * through ViewDataBinding. The static methods either bind a view tree that is already inflated or
 * inflate a new one. Those without a component parameter forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that do the work.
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

public abstract class FragmentBindEndpointGroupBottomSheetBinding extends ViewDataBinding {
    /**
     * The button fields are final and non-null, and only the constructor assigns them.
     */
    @NonNull
    public final Button btnBindToEndpoint;

    @NonNull
    public final Button btnBindToGroup;

    @NonNull
    public final Button btnCancel;

    public FragmentBindEndpointGroupBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBindToEndpoint, Button btnBindToGroup, Button btnCancel) {
        // ViewDataBinding keeps the component, root and local field count; btnBindToEndpoint,
        // btnBindToGroup and btnCancel are stored after it, in that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBindToEndpoint = btnBindToEndpoint;
        this.btnBindToGroup = btnBindToGroup;
        this.btnCancel = btnCancel;
    }

    public static FragmentBindEndpointGroupBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBindEndpointGroupBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBindEndpointGroupBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the view against the bottom sheet layout's id and casts the result to this class.
        return (FragmentBindEndpointGroupBottomSheetBinding)bind(component, view, R.layout.fragment_bind_endpoint_group_bottom_sheet);
    }

    @Deprecated
    @NonNull
    public static FragmentBindEndpointGroupBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules: attachToRoot true adds the view to root, and a null root
        // leaves it without parent layout params.
        return (FragmentBindEndpointGroupBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_bind_endpoint_group_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBindEndpointGroupBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBindEndpointGroupBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root belongs to no
        // parent.
        return (FragmentBindEndpointGroupBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_bind_endpoint_group_bottom_sheet, null, false, component);
    }
}
