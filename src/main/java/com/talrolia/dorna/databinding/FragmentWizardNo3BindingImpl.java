/*
 * Holds the views of a form layout: hub name, network SSID and password edit texts, a next button,
 * a title and a toolbar, all found by id under a root LinearLayout. With no variables or observed
 * fields, binding only tracks a dirty flag. The constructor sets that flag through invalidateAll,
 * executeBindings clears it, and hasPendingBindings reports whether it is set, all under this
 * object's lock.
 */
package com.talrolia.dorna.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public class FragmentWizardNo3BindingImpl extends FragmentWizardNo3Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // 6 ids take slots 1 to 6 after the root in slot 0, giving the 7 passed to mapBindings;
        // slot order here matches the superclass argument order.
        sViewsWithIds.put(R.id.hubNameEditText, 1);
        sViewsWithIds.put(R.id.networkSSIDEditText, 2);
        sViewsWithIds.put(R.id.next, 3);
        sViewsWithIds.put(R.id.passwordEditText, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;


    public FragmentWizardNo3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentWizardNo3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An id missing from the layout leaves its slot null, and the matching field is then null
        // despite its annotation.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // The root is kept here because it is not among the views passed to the superclass
        // constructor.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's tag string, which DataBindingUtil.bind(View) uses to look up the
        // layout; setRootTag on the next line then makes the binding itself findable from root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; 0x1 is the only bit this layout uses.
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
        // The argument is ignored and true is returned for every id, since there are no variables
        // to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is cleared, as the layout has no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
