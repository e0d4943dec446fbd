/*
 * Colors the positive button of a zone delete dialog red once the dialog appears.
 */
package com.talrolia.dorna.Views.Fragment.Zone

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.talrolia.dorna.Data.Response.Zone.ZoneData
import com.talrolia.dorna.R

class DeleteDialogShowListener(
    private val dialog: AlertDialog,
    private val fragment: ZonesListFragment,
    data: ZoneData
    ) : DialogInterface.OnShowListener {
    /**
     * This runs in onShow because an AlertDialog's buttons can only be looked up once the dialog
     * has been created.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        // A null theme makes the color come straight from the fragment's resources.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
            ResourcesCompat.getColor(
                fragment.resources,
                R.color.red,
                null
            )
        )
    }
}
