/*
 * Shows three fixed dimmer buttons in a RecyclerView: Down, Up and Level. The Level button's icon
 * comes from the public level field through getLevelDrawable, so a new level shows up only when
 * position 2 is bound again. A click passes only the position to the listener. As in the other
 * adapter, Glide uses the context saved when a holder is created.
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
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Utils.ItemClickListener

class DimmerControlButtonsRecyclerViewAdapter(
    var level : Int,
    val itemClickListener: ItemClickListener<Int>) :
    RecyclerView.Adapter<DimmerControlButtonsRecyclerViewAdapter.GeneralControlButtonViewHolder>() {

    inner class GeneralControlButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var endpointImageView: ImageView? = itemView?.findViewById(R.id.imageView)
        var backgroundImageView: ImageView? = itemView?.findViewById(R.id.backgroundImageView)
        var textView: TextView? = itemView?.findViewById(R.id.textView)

    }

    lateinit var context: Context

    override fun onBindViewHolder(holder: GeneralControlButtonViewHolder, position: Int) {
        holder.apply {
            when (position) {
                0 -> {
                    textView?.text = "Down"
                    endpointImageView?.let {
                        Glide.with(context).load(R.drawable.down_endpoint)
                            .into(it)
                    }
                }
                1 -> {
                    textView?.text = "Up"
                    endpointImageView?.let {
                        Glide.with(context).load(R.drawable.up_endpoint)
                            .into(it)
                    }
                }
                2 -> {
                    textView?.text = "Level"
                    endpointImageView?.let {
                        // For example, level 3 loads level_3_on. A level outside 0 to 5 gives 0
                        // instead of a drawable id.
                        Glide.with(context).load(getLevelDrawable(level))
                            .into(it)
                    }
                    backgroundImageView?.let {
                    // Clears any background bitmap left in a recycled holder, so the Level button
                    // is drawn with no background.
                    it.setImageBitmap(null)
                    }
                }
            }

            // Reassigned on each bind, so the click reports the position of the latest bind.
            itemView?.setOnClickListener {
                itemClickListener.itemClicked(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralControlButtonViewHolder {
        context = parent.context
        return GeneralControlButtonViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_control_button, parent, false)
        )
    }

    /**
     * Fixed at three buttons, matching the three positions handled above.
     */
    override fun getItemCount() = 3

    /**
     * Maps a level from 0 to 5 to its drawable; any other value falls to the else branch and
     * returns 0.
     */
    fun getLevelDrawable(level :Int) : Int
    {
        return when(level) {
            0-> R.drawable.level_0_on
            1-> R.drawable.level_1_on
            2-> R.drawable.level_2_on
            3-> R.drawable.level_3_on
            4-> R.drawable.level_4_on
            5-> R.drawable.level_5_on
            else ->0

        }
    }
}
