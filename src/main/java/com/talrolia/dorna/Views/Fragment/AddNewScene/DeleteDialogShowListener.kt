/*
 * Tints the delete dialog's positive button red once the dialog is shown, using the color resource
 * from the scene details fragment.
 */
package com.talrolia.dorna.Views.Fragment.AddNewScene

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat

import com.talrolia.dorna.R

class DeleteDialogShowListener(private val alertDialog: AlertDialog, private val fragment: AddNewSceneSceneDetailsFragment) : DialogInterface.OnShowListener {
  override fun onShow(dialog: DialogInterface?) {
    // Dialog buttons only exist after the dialog is shown, so the tint is applied in onShow.
    val button = alertDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
    val red = ResourcesCompat.getColor(fragment.resources, R.color.red, null)

    button.setTextColor(red)
  }
}
