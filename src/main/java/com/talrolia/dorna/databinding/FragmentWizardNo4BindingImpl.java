/*
 * Holds the views of a layout that shows hub details, a server-list RecyclerView, a server IP edit
 * text, a timer text, retry and next buttons, and info texts inside several LinearLayout
 * containers, all found by id. The binding has no variables or observed fields, so its only state
 * is a dirty flag. invalidateAll sets the flag, executeBindings clears it and hasPendingBindings
 * reads it, each under the object's lock. The constructor calls invalidateAll last, after every
 * field is assigned.
 */
package com.talrolia.dorna.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public class FragmentWizardNo4BindingImpl extends FragmentWizardNo4Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // 15 ids fill slots 1 to 15 and the root takes slot 0, so mapBindings gets 16. A wrong
        // slot number here would hand the wrong view to a field, or overrun the array for a number
        // of 16 or more.
        sViewsWithIds.put(R.id.hubIPAddress, 1);
        sViewsWithIds.put(R.id.hubName, 2);
        sViewsWithIds.put(R.id.hubSerialNumber, 3);
        sViewsWithIds.put(R.id.infoTextView, 4);
        sViewsWithIds.put(R.id.inputContainers, 5);
        sViewsWithIds.put(R.id.next, 6);
        sViewsWithIds.put(R.id.retry, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.serverIPEditText, 9);
        sViewsWithIds.put(R.id.serverListContainer, 10);
        sViewsWithIds.put(R.id.timerTextContainer, 11);
        sViewsWithIds.put(R.id.timerTextView, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.wizardInfo, 15);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;


    public FragmentWizardNo4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentWizardNo4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order 1 to 15. For example, slot 9 (serverIPEditText) is cast to
        // EditText and slot 8 (rv) to RecyclerView, so the layout must declare those classes or
        // the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // The root is not one of the superclass's views, so this class keeps it in its own field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag string; later lookups find this binding through setRootTag,
        // not by the tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full rebind as needed; requestRebind then leads to executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work only while the flag is non-zero, that is, from an invalidation
            // until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so whatever id and value are given, nothing is stored and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so there is nothing to observe and the answer is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass; there are no expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
