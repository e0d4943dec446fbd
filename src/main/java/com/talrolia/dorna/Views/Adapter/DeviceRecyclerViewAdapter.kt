/*
 * Shows devices as tiles with a name, an icon and a background image, all loaded through Glide.
 * View type 1 is a device tile, and view type 2 is an add tile, returned only for the position
 * equal to the array length. Each holder is built with this adapter as its click listener, plus
 * the long-click listener. The device stored as the item view's tag is what onClick forwards. Both
 * setters replace the whole array and refresh every row.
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
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.Views.ViewHolders.ItemAddViewHolder
import com.talrolia.dorna.Views.ViewHolders.ItemDevicesViewHolder

class DeviceRecyclerViewAdapter(
    private var devices: Array<IoTDeviceBase>,
    private var itemClickListener: ItemClickListener<IoTDeviceBase>?,
    private val longClickListener: View.OnLongClickListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Local view-type ids that onCreateViewHolder uses to choose the holder and layout.
     */
    private val deviceViewType = 1
    private val addViewType = 2

    /**
     * Reading and writing the backing array directly; assigning through this property does not
     * trigger a refresh.
     */
    var devicesArray: Array<IoTDeviceBase>
        get() {
            return devices
        }
        set(value) {
            devices = value
        }


    override fun getItemCount(): Int {


        return devices.size
    }

    override fun getItemViewType(position: Int): Int {

        // Example: with 3 devices, positions 0–2 give deviceViewType, and only position 3 would
        // give addViewType.
        if (devices.size == position) {
            return addViewType
        }

        return deviceViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only device holders are filled in; the add holder gets no data here.
        if (getItemViewType(position) == deviceViewType) {
            (holder as ItemDevicesViewHolder).apply {

                val device = devices[position]
                this.deviceTextView?.text = device.name

                this.deviceImageView?.also {

                    Glide.with(holder.itemView.context)
                        .load(ResourceLocator.imageResourceForDevice(device))
                        .into(it)
                }

                this.deviceBackImageView?.also {

                    Glide.with(holder.itemView.context)
                        .load(ResourceLocator.imageForBackground(device))
                        .into(it)
                }


                // This tag is read by onClick to know which device was tapped.
                itemView.tag = device
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == deviceViewType) {
            ItemDevicesViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_device, parent, false),
                this,
                longClickListener
            )
        } else {
            ItemAddViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_add, parent, false), this
            )
        }
    }

    override fun onClick(v: View?) {
        // Views whose tag is not an IoTDeviceBase, including a null tag, are ignored.
        when (v?.tag) {
            is IoTDeviceBase -> {
                itemClickListener?.itemClicked(v.tag as IoTDeviceBase)
            }
        }
    }

    fun setDevices(devicesArray: Array<IoTDeviceBase>?) {

        // A null array is ignored, keeping the current devices without a refresh.
        devicesArray?.also {
            devices = it
            notifyDataSetChanged()
        }
    }
    fun setDeviceStateChanged(devicesData:  Array<IoTDeviceBase>?) {

        // This behaves the same as setDevices: a non-null array replaces all devices and redraws
        // every row.
        devicesData?.also {
            devices = it
            notifyDataSetChanged()
        }
    }

}
