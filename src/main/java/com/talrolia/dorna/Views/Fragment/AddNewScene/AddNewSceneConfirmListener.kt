/*
 * Singleton dialog click listener that only dismisses the dialog; the button index argument is
 * never read.
 */
package com.talrolia.dorna.Views.Fragment.AddNewScene

import android.content.DialogInterface

object AddNewSceneConfirmListener : DialogInterface.OnClickListener {
  override fun onClick(dialogInterface: DialogInterface, i: Int) {
    dialogInterface.dismiss()
  }
}
