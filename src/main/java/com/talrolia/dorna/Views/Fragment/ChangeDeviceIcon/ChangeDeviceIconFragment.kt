/*
 * Lets the user pick a new icon for one device from a grid and reports the choice to listeners
 * over the default EventBus. onViewCreated reads the device MAC and the starting icon index from
 * the arguments, looks the device up in the hub repository, then fills a four-column grid with
 * that device's images. The Done button posts a DeviceIconChanged carrying the adapter's selected
 * item and pops the back stack, while Back only pops it.
 */
package com.talrolia.dorna.Views.Fragment.ChangeDeviceIcon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.Events.DeviceIconChanged
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Views.Adapter.SelectIconAdapter
import com.talrolia.dorna.Views.Factory.ResourceLocator
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.databinding.FragmentChangeDeviceIconBinding
import org.greenrobot.eventbus.EventBus

class ChangeDeviceIconFragment : BaseFragment(), View.OnClickListener {

    private var binding: FragmentChangeDeviceIconBinding? = null
    private var iconIndex: Int = 0
    /**
     * Stays null when the arguments carry no MAC or the repository finds no match, and then no
     * grid adapter is set.
     */
    private var selectedDevice: IoTDeviceBase? = null

    fun loadArguments() {
        arguments?.let {
            val deviceMAC = it.getString(DEVICE_MAC)
            deviceMAC?.let { mac ->
                selectedDevice = HubRepositoryLocator.repositories.deviceRepository.findBy(mac)
            }
        }

        // Bundle.getInt yields 0 for a missing key, and a null arguments bundle also gives 0, so
        // the first icon is the default.
        iconIndex = arguments?.getInt(ICON_INDEX) ?: 0
    }

    fun navigateBack() {
        fragmentManager?.popBackStack()
    }

    fun confirmSelection() {
        // Without a SelectIconAdapter (for example, when the device was not found), the screen
        // closes without posting any event.
        val adapter = binding?.recyclerView?.adapter as? SelectIconAdapter ?: return navigateBack()
        val event = DeviceIconChanged(adapter.selectedItem)
        EventBus.getDefault().post(event)

        navigateBack()
    }

    fun bindClickListeners() {
        binding?.let { binder ->
            binder.done?.setOnClickListener(this)
        }

        binding?.let { binder ->
            binder.back?.setOnClickListener(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_change_device_icon, container, false)
        binding = DataBindingUtil.bind(root)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setupRecyclerView, which reads the selectedDevice and iconIndex set
        // here.
        loadArguments()
        bindClickListeners()
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        selectedDevice?.let { device ->
            binding?.let { binder ->
                binder.recyclerView?.let { recycler ->
                    recycler.layoutManager = GridLayoutManager(recycler.context, 4)
                    recycler.adapter = SelectIconAdapter(ResourceLocator.imageArrayForDevice(device),
                            iconIndex, NoOpClickListener, null)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(item: View?) {
        // Clicks from any other view id are ignored.
        when (item?.id) {
            R.id.back -> navigateBack()
            R.id.done -> confirmSelection()
        }
    }

    // Icon taps need no handling here; the adapter tracks the selection itself.
    object NoOpClickListener: View.OnClickListener {
        override fun onClick(v: View?) { }
    }

    companion object {
        /**
         * Argument keys that a caller puts in the Bundle before showing this fragment.
         */
        const val DEVICE_MAC = "device_mac"
        const val ICON_INDEX = "icon_index"
    }

}
