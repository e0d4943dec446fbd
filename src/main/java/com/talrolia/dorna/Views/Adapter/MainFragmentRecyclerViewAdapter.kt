/*
 * Builds a fixed six-row page of alternating title headers and nested lists for scenes, groups and
 * devices. Each setter stores its array and marks only its own list row as changed, so
 * onBindViewHolder rebuilds that row's inner adapter through the matching bind method. The device
 * adapter is kept so that state updates can refresh the device grid in place. context is captured
 * when a view holder is created, which RecyclerView does before binding, so the bind methods can
 * use it.
 */
package com.talrolia.dorna.Views.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.Data.Response.Scene.SceneData
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.Views.Utils.UIUtils
import com.talrolia.dorna.Views.ViewHolders.ItemHeaderViewHolder
import com.talrolia.dorna.Views.ViewHolders.ItemRecyclerViewViewHolder

class MainFragmentRecyclerViewAdapter(val onDeviceItemClickListener: ItemClickListener<IoTDeviceBase>,
                                      val onSceneItemClickListener: ItemClickListener<SceneData>,
                                      val onGroupItemClickListener: ItemClickListener<GroupData>,
                                      val sceneLongClickListener: View.OnLongClickListener,
                                      val groupLongClickListener: View.OnLongClickListener,
                                      val deviceLongClickListener: View.OnLongClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var context: Context? = null
    private var scenes: Array<SceneData>? = null
    private var groups: Array<GroupData>? = null
    private var devices: Array<IoTDeviceBase>? = null

    /**
     * Held so setDeviceStateChanged can reach the device grid. It stays null until the device row
     * has been bound with non-null devices.
     */
    private var deviceAdapter: DeviceRecyclerViewAdapter? = null

    private val headerViewType = 1
    private val recyclerViewType = 2

    private fun bindDevices(holder: ItemRecyclerViewViewHolder) {
        // With null devices nothing is set, so the inner list keeps whatever layout and adapter
        // the holder already had.
        devices?.let {
            // Uses eight columns only on a tablet in landscape, and four otherwise.
            val spanCount = if (UIUtils.isTablet(context) && UIUtils.isOrientationLandscape(context)) 8 else 4
            holder.recyclerView?.layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
            deviceAdapter = DeviceRecyclerViewAdapter(
                    it,
                    onDeviceItemClickListener,
                    deviceLongClickListener
            )
            holder.recyclerView?.adapter = deviceAdapter
        }
    }

    private fun bindGroups(holder: ItemRecyclerViewViewHolder) {
        groups?.let {
            holder.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false /*reverseLayout*/)

            holder.recyclerView?.adapter = GroupRecyclerViewAdapter(
                    it,
                    onGroupItemClickListener,
                    groupLongClickListener
            )

        }
    }

    private fun bindScenes(holder: ItemRecyclerViewViewHolder) {
        scenes?.let {
            holder.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false /*reverseLayout*/)

            holder.recyclerView?.adapter = SceneRecyclerViewAdapter(
                    it,
                    onSceneItemClickListener,
                    sceneLongClickListener
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Even positions are headers and odd ones are lists. For example, position 4 gives a
        // header and position 5 a list.
        return if (position % 2 == 0) headerViewType else recyclerViewType
    }

    /**
     * Three sections of two rows each. The setters rely on this fixed layout when they notify rows
     * 1, 3 and 5.
     */
    override fun getItemCount(): Int = 6

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == headerViewType) {
            // Maps header rows 0, 2 and 4 to sections 0, 1 and 2, so 4/2 = 2 gives the devices
            // title.
            val headerPosition = position/2
            val itemHeaderViewHolder: ItemHeaderViewHolder = holder as ItemHeaderViewHolder
            when (headerPosition) {
                0 -> itemHeaderViewHolder.headerTitleTextView?.setText(R.string.scenes_title)
                1 -> itemHeaderViewHolder.headerTitleTextView?.setText(R.string.groups_title)
                2 -> itemHeaderViewHolder.headerTitleTextView?.setText(R.string.devices_title)
            }
        } else if (getItemViewType(position) == recyclerViewType){
            val table: ItemRecyclerViewViewHolder = holder as ItemRecyclerViewViewHolder
            // Odd positions are matched directly: 1 is scenes, 3 is groups and 5 is devices, the
            // same rows the setters notify.
            when (position) {
                1 -> bindScenes(table)
                3 -> bindGroups(table)
                5 -> bindDevices(table)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == headerViewType) ItemHeaderViewHolder(inflater.inflate(R.layout.item_header, parent, false))
        else ItemRecyclerViewViewHolder(inflater.inflate(R.layout.item_recycler_view, parent, false))
    }

    fun setDeviceStateChanged(devicesData: Array<IoTDeviceBase>?) {
        // A null array is ignored, and nothing happens if the device grid has not been bound yet.
        // Otherwise the existing inner adapter gets the new array and redraws all its cells.
        if (devicesData != null) {
            deviceAdapter?.devicesArray = devicesData
            deviceAdapter?.notifyDataSetChanged()
        }
    }

    fun setDevices(devices: Array<IoTDeviceBase>?) {
        this.devices = devices
        // Row 5 is the device list, so only that row rebinds, and bindDevices creates a fresh
        // inner adapter.
        notifyItemChanged(5)
    }

    fun setGroups(groups: Array<GroupData>?) {
        this.groups = groups
        notifyItemChanged(3)
    }

    fun setScenes(scenes: Array<SceneData>?) {
        this.scenes = scenes
        notifyItemChanged(1)
    }
}
