/*
 * Extends SceneRecyclerViewAdapter with one selected scene, which sets each row's selected flag
 * and opacity.
 */
package com.talrolia.dorna.Views.Adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.Data.Response.Scene.SceneData
import com.talrolia.dorna.Views.Utils.ItemClickListener

// A scene list whose tapped scene stays marked as the selected one
class SelectableSceneRecyclerViewAdapter(scenes: Array<SceneData>,
                                         onItemClickListener: ItemClickListener<SceneData>,
                                         onLongClickListener: View.OnLongClickListener?)
    : SceneRecyclerViewAdapter(scenes, onItemClickListener, onLongClickListener) {

    private var selectedScene: SceneData? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.isSelected = holder.itemView.tag == selectedScene
        // With no scene selected, every row is fully opaque; once one is chosen, the rest fade to
        // 0.4.
        holder.itemView.alpha = if (selectedScene == null || holder.itemView.isSelected) 1f else 0.4f
    }

    override fun onClick(v: View?) {
        // A view whose tag is not a SceneData returns here, leaving the selection and the base
        // click handling untouched.
        selectedScene = v?.tag as? SceneData ?: return
        notifyDataSetChanged()
        super.onClick(v)
    }
}
