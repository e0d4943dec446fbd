/*
 * Builds the binding for the fragment_edit_endpoint layout from twenty-one id-tagged views plus a
 * ScrollView root. The views cover three security-mode check boxes with their labels, sensitivity,
 * threshold and report-interval fields, the layouts that contain them, and a toolbar. The
 * constructor runs mapBindings, casts each slot into the superclass constructor in a fixed order,
 * resets the root's tag, links the binding to the root, and marks it dirty. A single dirty-flag
 * field links the methods. It is raised on invalidation, reported by hasPendingBindings, and
 * cleared by executeBindings, which writes nothing to the views.
 */
package com.talrolia.dorna.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public class FragmentEditEndpointBindingImpl extends FragmentEditEndpointBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers are positions in the array that mapBindings returns; for example, the
        // constructor reads slot 7 as the high sensitivity EditText, so renumbering here without
        // matching the cast list binds the wrong field.
        sViewsWithIds.put(R.id.away_armed_check_box, 1);
        sViewsWithIds.put(R.id.awayArmedTextView, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.disarmed_check_box, 4);
        sViewsWithIds.put(R.id.disarmedTextView, 5);
        sViewsWithIds.put(R.id.done, 6);
        sViewsWithIds.put(R.id.highSensitivityLevelEditText, 7);
        sViewsWithIds.put(R.id.highThresholdLevelEditText, 8);
        sViewsWithIds.put(R.id.home_armed_check_box, 9);
        sViewsWithIds.put(R.id.homeArmedTextView, 10);
        sViewsWithIds.put(R.id.list, 11);
        sViewsWithIds.put(R.id.lowSensitivityLevelEditText, 12);
        sViewsWithIds.put(R.id.lowThresholdLevelEditText, 13);
        sViewsWithIds.put(R.id.name, 14);
        sViewsWithIds.put(R.id.reportIntervalEditText, 15);
        sViewsWithIds.put(R.id.reportIntervalLayout, 16);
        sViewsWithIds.put(R.id.securityZoneLayout, 17);
        sViewsWithIds.put(R.id.sensitivityLevelLayout, 18);
        sViewsWithIds.put(R.id.thresholdLevelLayout, 19);
        sViewsWithIds.put(R.id.title, 20);
        sViewsWithIds.put(R.id.toolbar, 21);
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;


    public FragmentEditEndpointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots hold the root at 0 and the twenty-one ids at 1 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public FragmentEditEndpointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight slots (7, 8, 12, 13, 14 and 15 as EditTexts, plus the matching LinearLayouts)
        // share a type with their neighbours, so an order mistake would compile and pass the wrong
        // view silently.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            );
        // Slot 0 is the root, which has no entry in sViewsWithIds; it is kept here as mboundView0
        // rather than passed to the superclass.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer sets mDirtyFlags to all ones once super returns, and this call
        // overwrites it with 1 and requests a rebind.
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
            // A zero flag means no rebind is outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id is accepted and the value is discarded.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class nothing needs rebinding; the constructor passed a
        // local field count of 0, so no field is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears pending work without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
