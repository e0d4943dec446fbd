/*
 * Displays SceneData entries as cards inflated from item_scene, showing the scene name and an
 * image chosen by SceneFactory and loaded with Glide, with a second view type that builds an
 * item_add card. Every card sends its clicks to this adapter, which forwards only views tagged
 * with a SceneData to onItemClickListener. setScenes swaps in a new array and redraws all rows.
 */
package com.talrolia.dorna.Views.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolia.dorna.Data.Response.Scene.SceneData
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Factory.SceneFactory
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.Views.ViewHolders.ItemAddViewHolder
import com.talrolia.dorna.Views.ViewHolders.ItemScenesViewHolder

open class SceneRecyclerViewAdapter(scenes: Array<SceneData>,
                               private val onItemClickListener: ItemClickListener<SceneData>,
                               private val onLongClickListener: View.OnLongClickListener?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    private var scenes: Array<SceneData> = scenes
    private val sceneViewType = 1
    private val addViewType = 2

    override fun getItemCount(): Int = scenes.size

    override fun getItemViewType(position: Int): Int {
        // A position equal to scenes.size, one past the last scene, maps to the add type. For
        // example, with 3 scenes, positions 0 to 2 are scenes and 3 is the add card.
        return if (scenes.size == position) addViewType else sceneViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == sceneViewType) {
            val itemScenesViewHolder: ItemScenesViewHolder = holder as ItemScenesViewHolder
            itemScenesViewHolder.sceneTextView?.text = scenes[position].name
            itemScenesViewHolder.itemView.setOnClickListener(this)
            // The tag is what onClick later reads to recover the clicked scene.
            itemScenesViewHolder.itemView.tag = scenes[position]
            Glide
                    .with(holder.itemView.context)
                    .load(SceneFactory.imageResourceIdFor(scenes[position]))
                    .into(itemScenesViewHolder.sceneImageView!!)
        } else if (getItemViewType(position) == addViewType){
            val itemAddViewHolder: ItemAddViewHolder = holder as ItemAddViewHolder
            // No tag is set on this card, so onClick forwards nothing for it.
            itemAddViewHolder.itemView.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        val tag = v?.tag
        if (tag is SceneData)
            onItemClickListener.itemClicked(tag)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than sceneViewType builds the add card, and only scene cards receive
        // the long-click listener.
        return if (viewType == sceneViewType) ItemScenesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_scene, parent, false), this, onLongClickListener)
        else ItemAddViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_add, parent, false), this)
    }

    /**
     * A null array is ignored and the current scenes stay shown. Otherwise notifyDataSetChanged
     * rebinds every row.
     */
    fun setScenes(scenes: Array<SceneData>?) {
        if (scenes != null) {
            this.scenes = scenes
            this.notifyDataSetChanged()
        }
    }
}
