/*
 * Stateless singleton click listener that closes the dialog it is attached to, whichever button
 * was pressed.
 */
package com.talrolia.dorna.Views.Fragment.EditDeleteDevice

import android.content.DialogInterface

object DismissAlertClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
