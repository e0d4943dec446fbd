/*
 * Lists a device's endpoints as tiles, each with an icon, a name, an on/off background and a check
 * mark, and lets the user pick one. The item count is the endpoint array size, capped by the
 * factory's maximum endpoint count for the device. A tap stores the tapped position in
 * selectedEndpointPosition, refreshes every row so the check mark moves there, and then reports
 * the position to the click listener. Binding reads that stored position, so the shown selection
 * is whatever was last tapped.
 */
package com.talrolia.dorna.Views.Fragment.Controls.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolia.dorna.DataModel.Endpoint.EndpointBase
import com.talrolia.dorna.DataModel.EndpointType
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Factory.IoTDeviceFactory
import com.talrolia.dorna.Views.Factory.ResourceLocator
import com.talrolia.dorna.Views.Utils.ItemClickListener

class SelectableEndpointRecyclerViewAdapter(
    var deviceData: IoTDeviceBase?,
    var endpoints: Array<EndpointBase?>?,
    val itemClickListener: ItemClickListener<Int>
) :
    RecyclerView.Adapter<SelectableEndpointRecyclerViewAdapter.EndpointViewHolder>() {
    lateinit var context: Context
    /**
     * Stays null until the first tap, so no row shows a check mark at first.
     */
    private var selectedEndpointPosition:Int? = null
    override fun getItemCount(): Int {
        // A nonzero maximum caps the count: with a maximum of 3 and 5 endpoints, 3 rows show. A
        // maximum of 0 means no cap, so all 5 show. A null array gives 0 rows.
        return if (IoTDeviceFactory.getMaxEndpointsCount(deviceData) != 0) {
            (endpoints?.size ?: 0).coerceAtMost(IoTDeviceFactory.getMaxEndpointsCount(deviceData))
        } else {
            endpoints?.size ?: 0
        }
    }

    // A master endpoint shows the state of the whole device when it is known.
    private fun isEndpointOn(endpointData: EndpointBase) : Boolean{
        // A non-master endpoint always uses its own flag. A master endpoint uses the device flag,
        // but only when deviceData is not null.
        var endpointState = endpointData.isOn
        if (endpointData.type == EndpointType.MASTER) {
            deviceData?.let { endpointState = it.isOn }
        }
        return endpointState
    }

    override fun onBindViewHolder(holder: EndpointViewHolder, position: Int) {
        // A null entry at this position skips every step below for that row.
        endpoints?.get(position)?.let { endpointData ->
            holder.endpointImageView?.let { Glide
                .with(context)
                .load(
                    ResourceLocator.imageResourceForEndpoint(
                        endpointData
                    )
                )
                .into(it) }
            holder.textView?.text = endpointData.name
            holder.itemView.setOnClickListener {
                // The position is stored and all rows are redrawn before the listener runs, so the
                // check mark has already moved when the caller reacts.
                selectedEndpointPosition = position
                notifyDataSetChanged()
                itemClickListener.itemClicked(position)
            }


            holder.backgroundImageView?.let {
                if (isEndpointOn(endpointData)) {
                    Glide.with(context).load(R.drawable.device_back_1).into(it)
                } else {
                    Glide.with(context).load(R.drawable.device_back_off).into(it)
                }
            }
            // Both branches are needed because recycled views keep the visibility from their last
            // bind.
            if (selectedEndpointPosition == position){
                holder.checkMarkImageView?.visibility = View.VISIBLE
            }else{
                holder.checkMarkImageView?.visibility = View.GONE
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EndpointViewHolder {
        // Captured here for the Glide calls and the background choice made during binding.
        parent.context?.let { context = it }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_control_button, parent, false)


        return EndpointViewHolder(view)
    }

    /**
     * Each view is looked up by id once per holder and stays null if the layout lacks it; binding
     * then skips that view.
     */
    inner class EndpointViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var endpointImageView: ImageView? = itemView.findViewById(R.id.imageView)
        var backgroundImageView: ImageView? = itemView.findViewById(R.id.backgroundImageView)
        var checkMarkImageView: ImageView? = itemView.findViewById(R.id.checkMarkImageView)
        var textView: TextView? = itemView.findViewById(R.id.textView)
    }
}
