/*
 * Dismisses the dialog it is attached to, ignoring the button index; being stateless, this
 * singleton is reusable anywhere.
 */
package com.talrolia.dorna.Views.Fragment.Automation

import android.content.DialogInterface

object CancelTriggerDeleteListener: DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }
}
