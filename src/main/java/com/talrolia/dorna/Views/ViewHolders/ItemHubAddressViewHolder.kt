/*
 * Holds a row describing a hub by name, network address and serial number.
 */
package com.talrolia.dorna.Views.ViewHolders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.R

class ItemHubAddressViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    /**
     * These properties are non-null TextViews, so a null itemView or a missing id fails when the
     * holder is built.
     */
    var hubName: TextView = itemView!!.findViewById(R.id.hubName)
    var hubAddress: TextView = itemView!!.findViewById(R.id.hubIPAddress)
    var hubSerialNumber: TextView = itemView!!.findViewById(R.id.hubSerialNumber)

}
