/*
 * Shows an array of GroupData as a RecyclerView list of names and passes a tapped group to a
 * listener. Each bound row view stores its GroupData as its tag, and one shared click listener
 * reads that tag back, so a click needs no position lookup. setGroups only replaces the array, and
 * the list shows the new data after the adapter is told that its data changed.
 */
package com.talrolia.dorna.Views.Fragment.AddNewScene

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.R

class GroupListRecyclerViewAdapter(
    private var mValues : Array<GroupData>?,
    private val mListener: AddNewSceneSelectGroupFragment.OnListFragmentInteractionListener?
) :
        RecyclerView.Adapter<GroupListRecyclerViewAdapter.ViewHolder>() {

    private val clickListener: View.OnClickListener

    init {
        // The cast relies on onBindViewHolder having tagged the clicked view, and clicks do
        // nothing when the listener is null.
        clickListener = View.OnClickListener { v ->
            val item = v.tag as GroupData
            mListener?.onListFragmentInteraction(item)
        }
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContentView: TextView = mView.findViewById(R.id.content)
        override fun toString(): String {
            return super.toString() + " '" + mContentView.text + "'"
        }
    }

    /**
     * A null array counts as zero rows, so the list shows empty.
     */
    override fun getItemCount(): Int = mValues?.size ?: 0

    fun setGroups(data : Array<GroupData>?){
        mValues = data
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mValues?.get(position)?.let {
            val item = it
            holder.mContentView.text = it.name
            with(holder.mView) {
                // The tag is set again on every bind because a recycled holder would otherwise
                // keep the previous row's group.
                tag = item
                setOnClickListener(clickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_group_list, parent, false)

        return ViewHolder(view)
    }
}
