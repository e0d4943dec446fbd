/*
 * Binds the toolbar, its back, title and save text views, and the name EditText of a
 * ScrollView-rooted layout to typed fields; no data variables are bound. The two-argument
 * constructor delegates to the array constructor, which casts each slot to its view type, stores
 * the root, tags it and calls invalidateAll. Dirty state lives in mDirtyFlags: invalidateAll sets
 * it to 1 and schedules a rebind, executeBindings resets it to 0, and hasPendingBindings reports
 * whether it is set.
 */
package com.talrolia.dorna.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public class FragmentAddZoneBindingImpl extends FragmentAddZoneBinding  {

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
        sViewsWithIds.put(R.id.save, 4);
        sViewsWithIds.put(R.id.nameEditText, 5);
    }
    @NonNull
    public final ScrollView mboundView0;

    public FragmentAddZoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 for the ScrollView root, and 1 to 5 for the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentAddZoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (EditText) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point; this call
        // replaces that with 1 and schedules the first executeBindings pass.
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
        // Nothing is stored, and every variable id is reported as set.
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
