/*
 * Holds the views of a remote-control layout, found by id: power, mode, fan-mode and temperature
 * up and down controls, each with a back image view, plus three fan-level indicators and a
 * temperature text view. Unlike the other implementations in this package, the root LinearLayout
 * in slot 0 goes straight to the superclass as its first view, and no mboundView0 field is kept.
 * With no variables or observed fields, the class only tracks one dirty flag. The constructor and
 * invalidateAll set it, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.talrolia.dorna.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public class FragmentThermostatRemoteControlsBindingImpl extends FragmentThermostatRemoteControlsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // 15 ids fill slots 1 to 15 after the root in slot 0, hence 16 in mapBindings; here slot
        // order matches the argument order in the constructor below.
        sViewsWithIds.put(R.id.containerLayout, 1);
        sViewsWithIds.put(R.id.fanModeBackImageView, 2);
        sViewsWithIds.put(R.id.fanModeButton, 3);
        sViewsWithIds.put(R.id.highFanIndicator, 4);
        sViewsWithIds.put(R.id.lowFanIndicator, 5);
        sViewsWithIds.put(R.id.midFanIndicator, 6);
        sViewsWithIds.put(R.id.modeBackImageView, 7);
        sViewsWithIds.put(R.id.modeButton, 8);
        sViewsWithIds.put(R.id.powerBackImageView, 9);
        sViewsWithIds.put(R.id.powerButton, 10);
        sViewsWithIds.put(R.id.remoteTempTextView, 11);
        sViewsWithIds.put(R.id.tempDownBackImageView, 12);
        sViewsWithIds.put(R.id.tempDownButton, 13);
        sViewsWithIds.put(R.id.tempUpBackImageView, 14);
        sViewsWithIds.put(R.id.tempUpButton, 15);
    }

    public FragmentThermostatRemoteControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentThermostatRemoteControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, and a mismatch throws
        // ClassCastException here. For example, slot 10 (powerButton) is taken as an ImageView,
        // while slot 3 (fanModeButton) is taken as an ImageButton.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            );
        this.container.setTag(null);
        // Registers this binding for root, so DataBindingUtil returns it for that view instead of
        // building a second binding over the same views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit; requestRebind then leads to executeBindings, which
                // clears it back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidation and the next binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id and value are accepted and dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (local field count 0), so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // A binding pass has nothing to update and only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
