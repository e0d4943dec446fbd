/*
 * Binds the three buttons of a bottom-sheet layout rooted in a ConstraintLayout to typed fields;
 * no data variables or observed fields are involved. The array-taking constructor receives the
 * views found by mapBindings, hands the buttons to the superclass, and calls invalidateAll, which
 * marks the binding dirty and requests a rebind. executeBindings later clears the flag, so
 * hasPendingBindings reports true only between those two steps. mDirtyFlags is the only state
 * these methods share, and it is read and written under the instance lock.
 */
package com.talrolia.dorna.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public class FragmentAddSensorScheduleTriggerBottomSheetBindingImpl extends FragmentAddSensorScheduleTriggerBottomSheetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so 4
        // slots are used in total.
        sViewsWithIds.put(R.id.btn_add_sensor_trigger, 1);
        sViewsWithIds.put(R.id.btn_add_schedule_trigger, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentAddSensorScheduleTriggerBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 4-element array: index 0 holds the ConstraintLayout
        // and indexes 1 to 3 hold the buttons listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentAddSensorScheduleTriggerBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed local fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (Button) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // nonzero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
