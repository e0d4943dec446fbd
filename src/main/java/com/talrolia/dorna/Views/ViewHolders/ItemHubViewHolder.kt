/*
 * Holds a selectable hub row with a name, a checkbox and a remove button. Tapping the background
 * layout fires the click listener passed in.
 */
package com.talrolia.dorna.Views.ViewHolders

import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.R

class ItemHubViewHolder(itemView: View?, onClickListener: View.OnClickListener?) : RecyclerView.ViewHolder(itemView!!) {
    var hubName: TextView = itemView!!.findViewById(R.id.hubName)
    var checkBox: CheckBox = itemView!!.findViewById(R.id.checkbox)
    var background: LinearLayout = itemView!!.findViewById<LinearLayout>(R.id.background).also {
        it.setOnClickListener(onClickListener)
    }
    /**
     * Unlike the background, the remove button gets no listener here.
     */
    var removeButton: ImageButton = itemView!!.findViewById(R.id.remove)
    /**
     * Starts false and is never changed by this class.
     */
    var isSelected: Boolean = false
}
