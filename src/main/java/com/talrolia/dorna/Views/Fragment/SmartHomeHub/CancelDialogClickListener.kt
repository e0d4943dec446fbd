/*
 * Closes whichever dialog it is attached to, whatever button was pressed.
 */
package com.talrolia.dorna.Views.Fragment.SmartHomeHub

import android.content.DialogInterface

object CancelDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
