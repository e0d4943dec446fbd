/*
 * Completes FragmentThermostatControlsBinding by finding each view of the layout and handing it to
 * the parent constructor. The public constructor collects views into a 16-slot array through
 * mapBindings. A second constructor casts each slot to its field type. The layout binds no
 * variables or observed fields, so the dirty-flag cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears mDirtyFlags.
 */
package com.talrolia.dorna.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.R;

public class FragmentThermostatControlsBindingImpl extends FragmentThermostatControlsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is absent because the
    // constructor reads it as the root container. Slots 1 to 15 follow layout order, for example
    // mid fan indicator 5 and low fan indicator 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.containerLayout, 1);
    sViewsWithIds.put(R.id.fanMode_back_image_view, 2);
    sViewsWithIds.put(R.id.fanModeButton, 3);
    sViewsWithIds.put(R.id.highFanIndicator, 4);
    sViewsWithIds.put(R.id.midFanIndicator, 5);
    sViewsWithIds.put(R.id.lowFanIndicator, 6);
    sViewsWithIds.put(R.id.mode_back_image_view, 7);
    sViewsWithIds.put(R.id.modeButton, 8);
    sViewsWithIds.put(R.id.remote_temp_text_view, 9);
    sViewsWithIds.put(R.id.power_back_image_view, 10);
    sViewsWithIds.put(R.id.power_button, 11);
    sViewsWithIds.put(R.id.tempUp_back_image_view, 12);
    sViewsWithIds.put(R.id.tempUpButton, 13);
    sViewsWithIds.put(R.id.tempDown_back_image_view, 14);
    sViewsWithIds.put(R.id.tempDownButton, 15);
  }

  public FragmentThermostatControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public FragmentThermostatControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the parent's alphabetical parameters. For example,
    // lowFanIndicator receives bindings[6] and midFanIndicator bindings[5], and remoteTempTextView
    // receives bindings[9] after the power views at 10 and 11.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageButton) bindings[15]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        );
    // Clears the tag that mapBindings read on the root container, then links this binding to the
    // root and marks it dirty so a first rebind is requested.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Writes to mDirtyFlags happen under the instance lock, so they stay in step with the reads in
    // hasPendingBindings and executeBindings.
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
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Reports true for any variable id while storing nothing.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No expressions are evaluated; a run only clears the flags, so hasPendingBindings then
    // returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
