/*
 * Connects the schedule-trigger layout to its typed binding fields. mapBindings collects the 15
 * id-bearing views plus the ScrollView root into a 16-slot array, and the array constructor casts
 * each slot and passes it to the superclass. No variables or observable fields are bound, so
 * executeBindings only clears the dirty state. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock, and the rebind requested by
 * invalidateAll clears the flag when it runs.
 */
package com.talrolia.dorna.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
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

public class FragmentAutomationAddScheduleTriggerBindingImpl extends FragmentAutomationAddScheduleTriggerBinding  {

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
        sViewsWithIds.put(R.id.start_time_text_view, 5);
        sViewsWithIds.put(R.id.sundayCheckBox, 6);
        sViewsWithIds.put(R.id.mondayCheckBox, 7);
        sViewsWithIds.put(R.id.tuesdayCheckBox, 8);
        sViewsWithIds.put(R.id.wednesdayCheckBox, 9);
        sViewsWithIds.put(R.id.thursdayCheckBox, 10);
        sViewsWithIds.put(R.id.fridayCheckBox, 11);
        sViewsWithIds.put(R.id.saturdayCheckBox, 12);
        sViewsWithIds.put(R.id.repeat_number_picker, 13);
        sViewsWithIds.put(R.id.interval_number_picker, 14);
        // The slot numbers here must match the indexes the constructor reads, so adding a view
        // means adding a slot, a cast and a larger array size.
        sViewsWithIds.put(R.id.spinner, 15);
    }
    @NonNull
    public final ScrollView mboundView0;

    public FragmentAutomationAddScheduleTriggerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentAutomationAddScheduleTriggerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order rather than slot order; for example,
        // slot 11 (fridayCheckBox) comes second and slot 14 (interval_number_picker) comes third.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (CheckBox) bindings[11]
            , (NumberPicker) bindings[14]
            , (CheckBox) bindings[7]
            , (TextView) bindings[4]
            , (NumberPicker) bindings[13]
            , (CheckBox) bindings[12]
            , (Spinner) bindings[15]
            , (TextView) bindings[5]
            , (CheckBox) bindings[6]
            , (CheckBox) bindings[10]
            , (TextView) bindings[3]
            , (Toolbar) bindings[1]
            , (CheckBox) bindings[8]
            , (CheckBox) bindings[9]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tag that marked the root for mapBindings; setRootTag then attaches this
        // binding to root so the binding can later be looked up from the view.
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
            // This is true from construction until the first executeBindings, because
            // invalidateAll sets the flag to 1.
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
