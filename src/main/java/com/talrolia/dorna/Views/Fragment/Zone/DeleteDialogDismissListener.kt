/*
 * Closes the dialog when any of its buttons is clicked.
 */
package com.talrolia.dorna.Views.Fragment.Zone

import android.content.DialogInterface

object DeleteDialogDismissListener: DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Nothing happens if the dialog is null.
        dialog?.dismiss()
    }
}
