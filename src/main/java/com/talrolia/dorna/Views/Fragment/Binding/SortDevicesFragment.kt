/*
 * Lets the user build a display order for devices by tapping tiles. A tap in the unordered grid
 * moves that device to the end of the ordered grid, and a tap in the ordered grid sends it back to
 * the end of the unordered one. The two list fields are the shared state: after every move, both
 * grids are rebuilt from them and the unordered section's visibility is recomputed. Save writes
 * the ordered devices' MAC addresses to secure storage and pops the back stack, while back leaves
 * without saving.
 */
package com.talrolia.dorna.Views.Fragment.Binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Views.Adapter.DeviceRecyclerViewAdapter
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Utils.ItemClickListener

class SortDevicesFragment : BaseFragment() {

    /**
     * Holds the devices not yet placed in the order; it is replaced with the
     * unbindableDeviceRepository items in onViewCreated.
     */
    var unorderedDevices = ArrayList<IoTDeviceBase>()
    /**
     * Tap order sets position: tapping C then A gives [C, A], which saves as C's address followed
     * by A's.
     */
    var orderedDevices = ArrayList<IoTDeviceBase>()
    /**
     * Hides the unordered grid and its title only once every device has been placed; if both lists
     * are empty, the section stays visible.
     */
    fun updateUnorderedVisibility() {
        if (unorderedDevices.size == 0 && orderedDevices.size > 0) {
            requireView().findViewById<ViewGroup>(R.id.unorderedRv).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.unorderedTitleTextView).visibility = View.GONE
        } else {
            requireView().findViewById<ViewGroup>(R.id.unorderedRv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.unorderedTitleTextView).visibility = View.VISIBLE
        }
    }
    fun goBack() {
        fragmentManager?.popBackStack()
    }
    fun saveOrder() {
        // Only devices moved into the ordered list are stored; any still unordered are left out of
        // the saved list.
        val preference = orderedDevices.map{ it.macAddress }
        SecureStorage.save(SecureStorage.DEVICE_ORDER, preference)
    }
    /**
     * Builds a new adapter from an array snapshot of the list, so later changes to the list appear
     * only when this is called again.
     */
    fun bindUnorderedDevices() {

        val listener = object: ItemClickListener<IoTDeviceBase> {
            override fun itemClicked(item: IoTDeviceBase) {
                // remove drops the first element equal to item, and both grids are then rebound
                // because each adapter holds its own snapshot.
                unorderedDevices.remove(item)
                this@SortDevicesFragment.orderedDevices.add(item)
                this@SortDevicesFragment.bindUnorderedDevices()
                this@SortDevicesFragment.bindOrderedDevices()

                updateUnorderedVisibility()

            }
        }

        val adapter = DeviceRecyclerViewAdapter(unorderedDevices.toTypedArray(), listener, null)
        requireView().findViewById<RecyclerView>(R.id.unorderedRv).adapter = adapter
        // Uses a four-column grid, with a new layout manager attached on every rebind.
        requireView().findViewById<RecyclerView>(R.id.unorderedRv).layoutManager =
            GridLayoutManager(context, 4)
    }
    fun bindOrderedDevices() {

        val listener = object: ItemClickListener<IoTDeviceBase> {
            override fun itemClicked(item: IoTDeviceBase) {
                // A device sent back lands at the end of the unordered grid, not at its original
                // position.
                this@SortDevicesFragment.unorderedDevices.add(item)
                this@SortDevicesFragment.orderedDevices.remove(item)
                this@SortDevicesFragment.bindUnorderedDevices()
                this@SortDevicesFragment.bindOrderedDevices()

                updateUnorderedVisibility()

            }
        }

        val adapter = DeviceRecyclerViewAdapter(orderedDevices.toTypedArray(), listener, null)
        requireView().findViewById<RecyclerView>(R.id.orderedRv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.orderedRv).layoutManager =
            GridLayoutManager(context, 4)
    }
    fun setupClickListeners () {

        requireView().findViewById<TextView>(R.id.back).setOnClickListener(
            object: View.OnClickListener {
                override fun onClick(view: View?) {
                    // Leaves through the activity's back handling without calling saveOrder, so
                    // the chosen order is discarded.
                    activity?.onBackPressed()
                }
            }
        )

        requireView().findViewById<TextView>(R.id.save).setOnClickListener(
            object: View.OnClickListener {
                override fun onClick(view: View?) {
                    saveOrder()
                    goBack()
                }
            }
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sort_devices, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rebuilds the unordered list whenever the view is created, and a null repository list
        // becomes an empty one.
        unorderedDevices = ArrayList()
        unorderedDevices.addAll(HubRepositoryLocator.repositories.unbindableDeviceRepository.items ?: ArrayList())

        setupClickListeners()

        // Only the unordered grid is bound here; the ordered grid receives its first adapter on
        // the first tap.
        bindUnorderedDevices()

        // With no repository items and nothing ordered, the unordered section still shows, but
        // empty.
        updateUnorderedVisibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
