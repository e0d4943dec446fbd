/*
 * Shows a fixed row of four control buttons, each an image tile from the shared control-button
 * layout. The first tile shows a power icon and the other three show the same light icon. Tapping
 * a tile passes its position to the supplied click listener, so callers tell the buttons apart
 * only by index 0 to 3.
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

class FourGangControlButtonsRecyclerViewAdapter(val itemClickListener: ItemClickListener<Int>) :
    RecyclerView.Adapter<FourGangControlButtonsRecyclerViewAdapter.TwoGangViewHolder>() {
    /**
     * Set in onCreateViewHolder from the parent view, which RecyclerView always calls before
     * binding, so the Glide calls in onBindViewHolder find it initialized.
     */
    lateinit var context: Context

    override fun onBindViewHolder(holder: TwoGangViewHolder, position: Int) {
        // Positions run 0 to 3 because getItemCount is fixed at 4; a position outside that range
        // would leave the image unchanged.
        when (position) {
            0 -> {
                holder.endpointImageView?.let { Glide.with(context).load(R.drawable.power_endpoint).into(it) }
            }
            1 -> {
                holder.endpointImageView?.let { Glide.with(context).load(R.drawable.generic_light_endpoint).into(it) }
            }
            2 -> {
                holder.endpointImageView?.let { Glide.with(context).load(R.drawable.generic_light_endpoint).into(it) }
            }
            3 -> {
                holder.endpointImageView?.let { Glide.with(context).load(R.drawable.generic_light_endpoint).into(it) }
            }
        }

        // Set again on each bind, so a recycled view drops the listener it had for its previous
        // position.
        holder.itemView.setOnClickListener {
            itemClickListener.itemClicked(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TwoGangViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_control_button, parent, false)


        return TwoGangViewHolder(view)
    }

    override fun getItemCount(): Int {
        return 4
    }

    inner class TwoGangViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var endpointImageView: ImageView? = itemView.findViewById(R.id.imageView)
    }
}
