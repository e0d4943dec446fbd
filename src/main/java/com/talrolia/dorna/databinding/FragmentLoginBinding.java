/*
 * Holds the views of the fragment_login layout: three buttons for creating a user and for logging
 * in and out of the cloud, a menu ImageButton, a name EditText and a set button. A subclass passes
 * them in through the constructor. The static bind and inflate methods add the fragment_login
 * resource id and, where one is missing, the default component, then cast the ViewDataBinding
 * result to this type.
 */
package com.talrolia.dorna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button createNewUser;

    @NonNull
    public final Button loginCloud;

    @NonNull
    public final Button logoutCloud;

    @NonNull
    public final ImageButton menu;

    @NonNull
    public final EditText name;

    @NonNull
    public final Button set;

    /**
     * The four Button parameters share a type, so a caller that swaps their order still compiles
     * but wires, for example, loginCloud to the logout button; callers must follow this order
     * exactly.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button createNewUser, Button loginCloud, Button logoutCloud, ImageButton menu, EditText name, Button set) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createNewUser = createNewUser;
        this.loginCloud = loginCloud;
        this.logoutCloud = logoutCloud;
        this.menu = menu;
        this.name = name;
        this.set = set;
    }

    public static FragmentLoginBinding bind(@NonNull View view) {
        // Uses DataBindingUtil.getDefaultComponent() and then calls the deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the binding found for the view is of another class.
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }

    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated layout to root; false only uses root, if given, for
        // layout parameters.
        return (FragmentLoginBinding)inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent and no attach.
        return (FragmentLoginBinding)inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }
}
