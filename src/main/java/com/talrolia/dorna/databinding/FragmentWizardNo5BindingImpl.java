/*
 * Holds a toolbar, a title and a create-new-user button of one layout, found by id under a root
 * LinearLayout. With no variables or observed fields, a binding pass only clears the dirty flag
 * that invalidateAll sets, and hasPendingBindings reads that flag.
 */
package com.talrolia.dorna.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public class FragmentWizardNo5BindingImpl extends FragmentWizardNo5Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Three ids take slots 1 to 3 after the root in slot 0, hence 4 in mapBindings.
        sViewsWithIds.put(R.id.createNewUser, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;


    public FragmentWizardNo5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentWizardNo5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches argument order; a missing id gives a null field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag string; from here on setRootTag's registration is how this
        // binding is found from root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit; requestRebind then runs a pass that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the argument and reports success for any id, as no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so resetting the flag is all a pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
