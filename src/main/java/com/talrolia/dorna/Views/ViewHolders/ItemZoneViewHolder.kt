/*
 * Holds a row's text view and, when the row layout has one, its remove button, which gets the
 * given click listener. A null item view throws at the !! checks.
 */
package com.talrolia.dorna.Views.ViewHolders

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.R

class ItemZoneViewHolder(itemView: View?, onClickListener: View.OnClickListener?) : RecyclerView.ViewHolder(itemView!!) {

    var zoneTextView: TextView
    var removeButton: ImageButton?

    init {
        this.zoneTextView = itemView!!.findViewById(R.id.textView)
        this.removeButton = itemView.findViewById<ImageButton?>(R.id.remove)
            ?.also { it.setOnClickListener(onClickListener) }
    }

}
