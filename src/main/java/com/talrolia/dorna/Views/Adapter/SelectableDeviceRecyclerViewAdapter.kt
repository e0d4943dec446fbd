/*
 * Lists devices with their name and icon and marks those whose MAC address is in a set of selected
 * addresses. A tap does not change that set. Instead, onClick asks selectionChangeListener for the
 * opposite of the tapped device's current state. The set changes only through addSelectedDevice
 * and removeSelectedDevice.
 */
package com.talrolia.dorna.Views.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Factory.ResourceLocator
import com.talrolia.dorna.Views.Utils.ItemSelectionChangeListener
import com.talrolia.dorna.Views.ViewHolders.ItemSelectableIconViewHolder

class SelectableDeviceRecyclerViewAdapter(
    private val devices: Array<IoTDeviceBase>,
    selectedMacs: Array<String>,
    private val selectionChangeListener: ItemSelectionChangeListener<String>,
) : RecyclerView.Adapter<ItemSelectableIconViewHolder>(), View.OnClickListener {

    /**
     * Copied into a mutable set keyed by MAC address, so duplicate MACs collapse into one entry.
     */
    private val selectedDevices = selectedMacs.toMutableSet()

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onBindViewHolder(holder: ItemSelectableIconViewHolder, position: Int) {
        val device = devices[position]
        holder.deviceTextView?.text = device.name
        holder.checkMarkImageView?.visibility = if (selectedDevices.contains(device.macAddress)) View.VISIBLE else View.GONE
        holder.deviceImageView?.also {
            Glide.with(holder.itemView.context)
                .load(ResourceLocator.imageResourceForDevice(device))
                .into(it)
        }
        holder.itemView.tag = device
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSelectableIconViewHolder {
        return ItemSelectableIconViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_group, parent, false),
            this,
            null
        )
    }

    /**
     * Example: a tap on a device whose MAC is in the set reports that MAC with false, meaning
     * deselect. A view without an IoTDeviceBase tag is ignored.
     */
    override fun onClick(v: View?) {
        (v?.tag as? IoTDeviceBase)?.macAddress?.let { mac ->
            selectionChangeListener.itemSelectionChanged(mac, !selectedDevices.contains(mac))
        }
    }

    /**
     * Neither this nor removeSelectedDevice notifies the adapter, so the caller must refresh the
     * row for the check mark to change.
     */
    fun addSelectedDevice(mac: String) {
        selectedDevices.add(mac)
    }

    fun removeSelectedDevice(mac: String) {
        selectedDevices.remove(mac)
    }
}
