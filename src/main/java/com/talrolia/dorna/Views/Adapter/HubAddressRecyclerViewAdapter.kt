/*
 * Backs a RecyclerView list of hub servers. onCreateViewHolder inflates one row layout per holder,
 * and onBindViewHolder fills its name, address and serial number from hubList. Row taps go to
 * itemClickListener.
 */
package com.talrolia.dorna.Views.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.R
import com.talrolia.dorna.Views.HubServerViewModel
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.Views.ViewHolders.ItemHubAddressViewHolder

class HubAddressRecyclerViewAdapter(val itemClickListener: ItemClickListener<HubServerViewModel>) :
    RecyclerView.Adapter<ItemHubAddressViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until an array is assigned.
     */
    var hubList: Array<HubServerViewModel> = arrayOf()

    override fun getItemCount(): Int = hubList.size


    override fun onBindViewHolder(holder: ItemHubAddressViewHolder, position: Int) {

        // A null or empty server name is shown as "-" so the row never has a blank name.
        if(hubList[position].serverName.isNullOrEmpty()){
            holder.hubName.text = "-"
        }else {
            holder.hubName.text = hubList[position].serverName
        }
        holder.hubAddress.text = hubList[position].serverAddress
        holder.hubSerialNumber.text = hubList[position].serverSerialNumber

        holder.itemView.setOnClickListener {
           // Passes the entry at the bound position to the caller's listener.
           itemClickListener.itemClicked(hubList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHubAddressViewHolder {
        return ItemHubAddressViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_hub_address_list, parent, false)
        )
    }



}
