/*
 * Fills the add-trigger binding from its layout: mapBindings gathers the ScrollView root and seven
 * id-bearing views into an 8-slot array, and the array constructor casts them and forwards them to
 * the superclass. Because no variables or observed fields exist, the binding's only state is
 * mDirtyFlags. invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0,
 * and hasPendingBindings reports whether it is set.
 */
package com.talrolia.dorna.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shawnlin.numberpicker.NumberPicker;
import com.talrolia.dorna.R;

public class FragmentAutomationAddTriggerBindingImpl extends FragmentAutomationAddTriggerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.next, 4);
        sViewsWithIds.put(R.id.trigger_type_spinner, 5);
        sViewsWithIds.put(R.id.security_level_spinner, 6);
        // Slot 0 is kept for the root, so seven ids need eight slots, which is the size passed to
        // mapBindings below.
        sViewsWithIds.put(R.id.delay_number_picker, 7);
    }
    @NonNull
    public final ScrollView mboundView0;

    public FragmentAutomationAddTriggerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentAutomationAddTriggerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, delayNumberPicker is the second superclass parameter and lives in slot 7,
        // so bindings[7] is passed second.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (NumberPicker) bindings[7]
            , (TextView) bindings[4]
            , (Spinner) bindings[6]
            , (TextView) bindings[3]
            , (Toolbar) bindings[1]
            , (Spinner) bindings[5]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock is needed because a long write is not guaranteed atomic in Java, and
                // hasPendingBindings reads the same field under the same lock.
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
        // There is nothing to apply to the views, so a rebind only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // nonzero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
