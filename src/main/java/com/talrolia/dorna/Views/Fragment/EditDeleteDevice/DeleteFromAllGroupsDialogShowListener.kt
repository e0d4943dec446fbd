/*
 * Turns the given alert dialog's positive button red from the fragment's resources in onShow, when
 * the dialog's buttons exist and can be restyled.
 */
package com.talrolia.dorna.Views.Fragment.EditDeleteDevice

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.talrolia.dorna.R

class DeleteFromAllGroupsDialogShowListener(private val alertDialog: AlertDialog, private val fragment: EditDeleteDeviceFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ResourcesCompat.getColor(fragment.resources, R.color.red, null))
    }
}
