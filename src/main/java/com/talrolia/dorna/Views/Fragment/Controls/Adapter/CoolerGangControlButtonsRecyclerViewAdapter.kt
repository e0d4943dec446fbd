/*
 * Shows four fixed control buttons, each with its own icon, and reports taps by position.
 * onCreateViewHolder inflates the item layout and stores the parent's context, which
 * onBindViewHolder then uses to load the icon with Glide. RecyclerView always creates a holder
 * before binding it, so context is set before it is read. Each tap passes the bound position to
 * the supplied listener.
 */
package com.talrolia.dorna.Views.Fragment.Controls.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Utils.ItemClickListener

class CoolerGangControlButtonsRecyclerViewAdapter(
    val itemClickListener: ItemClickListener<Int>
) : RecyclerView.Adapter<CoolerGangControlButtonsRecyclerViewAdapter.TwoGangViewHolder>() {

    /**
     * Set in onCreateViewHolder; since it is lateinit, reading it before then throws.
     */
    lateinit var context: Context

    override fun onBindViewHolder(holder: TwoGangViewHolder, position: Int) {
        holder.apply {
            // Position picks the drawable: 0 power, 1 pump, 2 slow fan, 3 fast fan.
            when (position) {
                0 -> {
                    endpointImageView?.let {
                        Glide.with(context).load(R.drawable.power_endpoint)
                            .into(it)
                    }
                }
                1 -> {
                    endpointImageView?.let {
                        Glide.with(context).load(R.drawable.pump_endpoint)

                            .into(it)
                    }
                }
                2 -> {
                    endpointImageView?.let {
                        Glide.with(context).load(R.drawable.slow_fan_endpoint)
                            .into(it)
                    }
                }
                3 -> {
                    endpointImageView?.let {
                        Glide.with(context).load(R.drawable.fast_fan_endpoint)
                            .into(it)
                    }
                }
            }

            // Rebinding replaces the listener, so a recycled view reports its newest position.
            itemView?.setOnClickListener {
                itemClickListener.itemClicked(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TwoGangViewHolder {
        context = parent.context
        return TwoGangViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_control_button, parent, false)
        )
    }

    /**
     * Matches the four cases handled in onBindViewHolder.
     */
    override fun getItemCount() = 4


    inner class TwoGangViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Stays null if the layout has no R.id.imageView, and then no icon is loaded.
         */
        var endpointImageView: ImageView? = itemView?.findViewById(R.id.imageView)
    }

}
