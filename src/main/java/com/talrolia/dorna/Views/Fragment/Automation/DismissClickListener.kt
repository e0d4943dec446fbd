/*
 * Shared singleton dialog button handler that dismisses the dialog whichever button was pressed.
 */
package com.talrolia.dorna.Views.Fragment.Automation

import android.content.DialogInterface

object DismissClickListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
