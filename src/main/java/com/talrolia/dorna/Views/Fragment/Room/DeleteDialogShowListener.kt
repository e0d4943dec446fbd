/*
 * Colours a dialog's positive button red once the dialog appears, taking the colour from the
 * fragment's resources.
 */
package com.talrolia.dorna.Views.Fragment.Room

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.talrolia.dorna.Data.Response.Room.RoomData
import com.talrolia.dorna.R

class DeleteDialogShowListener(private val dialog: AlertDialog,private val fragment : RoomsListFragment,data : RoomData) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // The button is looked up here because AlertDialog only creates its buttons when shown, so
        // earlier lookup returns null.
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // A null theme resolves the colour without theme attributes.
        positiveButton.setTextColor(ResourcesCompat.getColor(fragment.resources, R.color.red, null))
    }
}
