/*
 * Handles a dialog button click by doing nothing itself.
 */
package com.talrolia.dorna.Views.Fragment.Zone

import android.content.DialogInterface

object EmptyNameDismissListener: DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Do nothing
    }
}
