/*
 * Shared button handler that closes the clicked dialog whichever button was pressed.
 */
package com.talrolia.dorna.Views.Fragment.Home

import android.content.DialogInterface

object DialogDismissListener:DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
