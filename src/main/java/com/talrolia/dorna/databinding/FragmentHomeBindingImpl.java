/*
 * Binds the fragment_home layout: three RecyclerViews for devices, groups and scenes, three
 * ImageButtons, a hub switch button and a toolbar, all under a LinearLayout root. The constructor
 * collects them through mapBindings, casts each array slot into the superclass constructor, clears
 * the root's tag and links the binding to the root. It then sets the dirty flag so that a rebind
 * is scheduled. hasPendingBindings, invalidateAll and executeBindings all read or write that one
 * flag under a lock on this binding.
 */
package com.talrolia.dorna.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids take slots 1 to 8 because slot 0 is the root; the constructor's cast list must use
        // the same numbers.
        sViewsWithIds.put(R.id.add, 1);
        sViewsWithIds.put(R.id.devicesRv, 2);
        sViewsWithIds.put(R.id.groupsRv, 3);
        sViewsWithIds.put(R.id.hubSwitchButton, 4);
        sViewsWithIds.put(R.id.menu, 5);
        sViewsWithIds.put(R.id.remoteIcon, 6);
        sViewsWithIds.put(R.id.scenesRv, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;


    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 7 are all RecyclerViews, and slots 1, 5 and 6 are all ImageButtons, so
        // the order must match the superclass parameters exactly or a list would bind to the wrong
        // field without a compile error.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag links this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 makes hasPendingBindings return true until executeBindings resets it.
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
            // The id and value are never read; the result is true for any input.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated by this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
