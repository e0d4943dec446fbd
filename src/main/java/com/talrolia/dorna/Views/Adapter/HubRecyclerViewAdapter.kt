/*
 * Lists hub names as rows, each with a checkbox, a clickable background and a remove button, and
 * reports each interaction to its listener with that row's hub string. At most one row is checked:
 * the one whose index equals selectedPosition.
 */
package com.talrolia.dorna.Views.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Utils.CheckBoxClickListener
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.Views.ViewHolders.ItemHubViewHolder

class HubRecyclerViewAdapter(var hubArray: Array<String>, var selectedPosition: Int,
                             val onItemClickListener: ItemClickListener<String>,
                             val chckBoxClickListener: CheckBoxClickListener<String>,
                             val removeItemClickListener: ItemClickListener<String>)
    : RecyclerView.Adapter<ItemHubViewHolder>() {

    override fun getItemCount(): Int = hubArray.size

    override fun onBindViewHolder(holder: ItemHubViewHolder, position: Int) {
        // Detaches the recycled holder's old listener first, so setting isChecked below does not
        // fire a callback for the previous row.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = position == selectedPosition
        holder.hubName.text = hubArray[position]
        holder.checkBox.setOnCheckedChangeListener { _, isChecked -> chckBoxClickListener.checkBoxChanged(hubArray[position], isChecked) }
        holder.background.setOnClickListener { onItemClickListener.itemClicked(hubArray[position]) }
        holder.removeButton.setOnClickListener { removeItemClickListener.itemClicked(hubArray[position]) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemHubViewHolder {
        return ItemHubViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_hub_list, viewGroup, false), null)
    }

    fun setHubs(hubArray: Array<String>) {
        this.hubArray = hubArray
    }

    fun changeSelectedHub(withSerialNumber: String) {
        // indexOf gives -1 for an unknown serial number, so no row is checked. Neither setter
        // notifies the adapter, so bound rows keep their old state until the caller does.
        selectedPosition = hubArray.indexOf(withSerialNumber)
    }
}
