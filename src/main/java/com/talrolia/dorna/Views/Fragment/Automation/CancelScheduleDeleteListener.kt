/*
 * Dismisses the clicked dialog whatever button was pressed; one stateless shared instance can
 * serve every dialog.
 */
package com.talrolia.dorna.Views.Fragment.Automation

import android.content.DialogInterface

object CancelScheduleDeleteListener: DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }
}
