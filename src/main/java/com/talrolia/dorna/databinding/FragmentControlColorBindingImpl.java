/*
 * Links the inflated color-control layout to its view fields and keeps one dirty flag that shows
 * whether a rebind is pending. The constructor has mapBindings gather the root and two id-bearing
 * views into a three-slot array, passes them to the superclass, and then calls invalidateAll.
 * executeBindings later clears the flag without writing to any view.
 */
package com.talrolia.dorna.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

import top.defaults.colorpicker.ColorPickerView;

public class FragmentControlColorBindingImpl extends FragmentControlColorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the array that mapBindings fills. Slot 0 is
        // taken by the root, so the two ids get slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.colorIndicator, 1);
        sViewsWithIds.put(R.id.colorPicker, 2);
    }

    public FragmentControlColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentControlColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which matches onFieldChange always
        // reporting no change.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ColorPickerView) bindings[2]
            , (FrameLayout) bindings[0]
            );
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit, so hasPendingBindings
                // returns true until executeBindings sets the flag back to 0.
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
            // Clearing the flag is the whole bind step here; no view property is set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
