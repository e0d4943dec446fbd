/*
 * Shows two fixed blind-switch buttons in a RecyclerView: position 0 is "Down" and position 1 is
 * "Up". Each bind sets the label and icon with Glide. It then picks the background from the on/off
 * state of the endpoint at the same index, when there is one. A click passes only the button
 * position to the listener. Glide uses the context saved in onCreateViewHolder, so a holder must
 * be created before any bind.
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
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Utils.ItemClickListener

class BlindSwitchControlButtonsRecyclerViewAdapter(
    var endpoints : Array<EndpointBase>?,
    val itemClickListener: ItemClickListener<Int>
    ) :
    RecyclerView.Adapter<BlindSwitchControlButtonsRecyclerViewAdapter.GeneralControlButtonViewHolder>() {

    inner class GeneralControlButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var endpointImageView: ImageView? = itemView?.findViewById(R.id.imageView)
        var backgroundImageView: ImageView? = itemView?.findViewById(R.id.backgroundImageView)
        var textView: TextView? = itemView?.findViewById(R.id.textView)

    }

    lateinit var context: Context

    override fun onBindViewHolder(holder: GeneralControlButtonViewHolder, position: Int) {
        // Endpoint at the same index as the button, or null when no array is set; with null, the
        // background is whatever the position branch below left.
        val endpoint: EndpointBase? = endpoints?.get(position)
        holder.apply {
            when (position) {
                0 -> {
                    textView?.text = "Down"
                    endpointImageView?.let {
                        Glide.with(context).load(R.drawable.blind_down_endpoint)
                            .into(it)
                    }
                }
                1 -> {
                    textView?.text = "Up"
                    // Only the Up button gets a default off background here; the endpoint check
                    // below overrides it because it runs after this branch.
                    backgroundImageView?.let {
                        Glide.with(context).load(R.drawable.device_back_off)
                            .into(it)
                    }
                    endpointImageView?.let {
                        Glide.with(context).load(R.drawable.blind_up_endpoint)
                            .into(it)
                    }
                }
            }

                // On loads device_back_1 and off loads device_back_off, so for a present endpoint
                // the state decides the background.
                endpoint?.let {
                    if (it.isOn()) {
                        backgroundImageView?.let {
                            Glide.with(context).load(R.drawable.device_back_1)
                                .into(it)
                        }

                    } else
                        backgroundImageView?.let {
                            Glide.with(context).load(R.drawable.device_back_off)
                                .into(it)
                        }
                }

            // The listener is replaced on every bind and captures the position given to this bind.
            itemView?.setOnClickListener {
                itemClickListener.itemClicked(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralControlButtonViewHolder {
        // Saved for later binds; binding before this would throw because the field is lateinit.
        context = parent.context
        return GeneralControlButtonViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_control_button, parent, false)
        )
    }

    /**
     * Always two buttons, whatever the size of endpoints.
     */
    override fun getItemCount() = 2
}
