/*
 * Connects the bottom sheet's root LinearLayout and five buttons to the fields of
 * FragmentGroupOptionsBottomSheetBinding. mapBindings fills a six-slot array, slot 0 with the root
 * and slots 1 to 5 through the id table. The second constructor then hands those slots to the
 * superclass in its parameter order. Afterwards the binding is marked dirty, and executeBindings
 * only clears that mark without writing to any view.
 */
package com.talrolia.dorna.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public class FragmentGroupOptionsBottomSheetBindingImpl extends FragmentGroupOptionsBottomSheetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // For example, btn_cancel maps to 5, and bindings[5] is the first view argument below,
        // which the superclass stores in btnCancel. Changing a number here requires the matching
        // cast below to change too.
        sViewsWithIds.put(R.id.btn_set_thermostat, 1);
        sViewsWithIds.put(R.id.btn_edit_group, 2);
        sViewsWithIds.put(R.id.btn_group_on, 3);
        sViewsWithIds.put(R.id.btn_group_off, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
    }
    // root view
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentGroupOptionsBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentGroupOptionsBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[2]
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (Button) bindings[1]
            );
        // The root has no field in the superclass, so this subclass keeps it. Its tag is cleared
        // before setRootTag records the binding on the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with one bit, so hasPendingBindings stays
                // true until executeBindings resets the flag.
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
        // Nothing is stored for any variable id; the call returns true whatever id it gets.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
