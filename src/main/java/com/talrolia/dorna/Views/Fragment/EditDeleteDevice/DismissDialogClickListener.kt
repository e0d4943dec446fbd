/*
 * Shared listener that dismisses the clicked dialog and ignores which button fired it.
 */
package com.talrolia.dorna.Views.Fragment.EditDeleteDevice

import android.content.DialogInterface

object DismissDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
