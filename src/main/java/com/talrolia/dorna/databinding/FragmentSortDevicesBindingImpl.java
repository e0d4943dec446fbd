/*
 * Holds the views of one layout, found by id: a toolbar, back, title and save text views, two
 * RecyclerViews and the text view above the unordered list. The layout has no variables and no
 * observed fields, so binding does no data work. Construction maps ids to slots, hands the views
 * to the superclass, registers the binding on the root and marks it dirty. executeBindings then
 * only clears that flag, which hasPendingBindings reads under the same lock.
 */
package com.talrolia.dorna.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public class FragmentSortDevicesBindingImpl extends FragmentSortDevicesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 of the bindings array is kept for the root, so these 7 ids fill slots 1 to 7,
        // which makes the 8 passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.save, 4);
        sViewsWithIds.put(R.id.unorderedTitleTextView, 5);
        sViewsWithIds.put(R.id.unorderedRv, 6);
        sViewsWithIds.put(R.id.orderedRv, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;


    public FragmentSortDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentSortDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's argument order, not slot order. For example, R.id.save sits
        // in slot 4 and is passed third. An id that the layout lacks leaves its slot, and so that
        // field, null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag string, which DataBindingUtil.bind(View) reads to pick the layout;
        // after this the binding is found through setRootTag instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags in this class holds this object's lock, so an invalidation
        // and a binding pass on different threads don't interleave.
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
        // The layout declares no variables, so the argument is ignored and true comes back for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 was passed as the local field count, so no field is observed and a change never asks
        // for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flag; hasPendingBindings
        // stays false until invalidateAll sets it again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
