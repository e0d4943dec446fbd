/*
 * Connects the fragment_edit_delete_device layout to its abstract binding by finding twelve
 * id-tagged views plus the root and handing them to the superclass constructor. Construction runs
 * mapBindings, casts each array slot, clears the root's tag, links the binding to the root with
 * setRootTag, and marks the binding dirty. The dirty flag is the only state shared by the methods.
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * writing to any view, because no variable or observable field is tracked.
 */
package com.talrolia.dorna.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public class FragmentEditDeleteDeviceBindingImpl extends FragmentEditDeleteDeviceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the array that mapBindings returns; slot 0 is kept for the
        // root, so the ids take slots 1 to 12. The cast list in the constructor reads the same
        // numbers, so both places must change together.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.delete_device, 2);
        sViewsWithIds.put(R.id.delete_device_from_all_groups, 3);
        sViewsWithIds.put(R.id.deviceCategorySpinner, 4);
        sViewsWithIds.put(R.id.deviceIconImageView, 5);
        sViewsWithIds.put(R.id.deviceTypeLayout, 6);
        sViewsWithIds.put(R.id.done, 7);
        sViewsWithIds.put(R.id.list, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.roomSpinner, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;


    public FragmentEditDeleteDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 13 is the root at slot 0 plus the twelve ids above; a smaller count
        // would leave a highest slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentEditDeleteDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; slot 4 and slot 10
        // are both Spinners, so swapping their entries would still compile but would bind the
        // wrong spinner.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view; invalidateAll then sets the flag to 1 and schedules
        // a rebind pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // runs.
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
            // Ignores both arguments and returns true for any variable id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock that invalidateAll uses, so a concurrent
            // invalidate is never half-seen.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
