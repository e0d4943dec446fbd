/*
 * Cooler variant of the control-buttons overlay. It shows the device's endpoints as a two-column
 * grid and treats the two fan-speed endpoints as mutually exclusive. When a FAN_LOW or FAN_HIGH
 * endpoint is switched on, the other fan endpoint is marked off locally and the whole endpoint
 * list is assigned to the repository device. Every other case updates only the clicked position.
 * The grid adapter is built from deviceData's endpoint objects, so stateChanged only needs
 * notifyDataSetChanged after those objects change. Toggling the whole device here posts only
 * DevicesUpdateEvent, not the group event the base class also sends.
 */
package com.talrolia.dorna.Views.Fragment.Controls

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talrolia.dorna.Data.Request.Device.DeviceEndpointStateChangeRequest
import com.talrolia.dorna.DataModel.Endpoint.EndpointBase
import com.talrolia.dorna.DataModel.EndpointType
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.DataModel.StateType
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.DevicesUpdateEvent
import com.talrolia.dorna.Managers.DeviceStateManager.DeviceStateManagerCallback
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Fragment.Controls.Adapter.GeneralControlButtonsRecyclerViewAdapter
import com.talrolia.dorna.Views.Utils.ItemClickListener
import org.greenrobot.eventbus.EventBus

class CoolerControlButtonsFragment : ControlButtonsFragment() {
  /**
   * Sets the first FAN_HIGH endpoint on when state's string value is "on", otherwise off. The bare
   * return leaves the whole function from inside forEach, so any later FAN_HIGH endpoints stay
   * untouched.
   */
  fun setFanHighState(state: StateType) {
    deviceData?.endpointBases?.forEach {
      if (it.type == EndpointType.FAN_HIGH) {
        it.setState(state.stringValue == "on")
        return
      }
    }
  }

  /**
   * Same as setFanHighState, for the first FAN_LOW endpoint.
   */
  fun setFanLowState(state: StateType) {
    deviceData?.endpointBases?.forEach {
      if (it.type == EndpointType.FAN_LOW) {
        it.setState(state.stringValue == "on")
        return
      }
    }
  }

  override fun changeEndpointState(endpointData: EndpointBase, position: Int) {
    // Maps the current isOn to a StateType and calls toggleState() on it. The request sends
    // newState.stringValue, and the response handler branches on the same newState.
    var newState = if (endpointData.isOn) StateType.from("on") else StateType.from("off")
    newState = newState.toggleState()
    // Captured before the asynchronous call, so the response handler uses the type of the endpoint
    // that was clicked.
    val endpointType = endpointData.type
    val deviceEndpointStateChangeRequest = DeviceEndpointStateChangeRequest(
      deviceData?.macAddress ?: "",
      endpointData.id,
      newState.stringValue
    )

    endpointService.setEndpointState(deviceEndpointStateChangeRequest, object : ServiceResponseInterface<String>{

      override fun onResponse(response: String) {
        // Only an ON result for a fan endpoint does extra work. For example, when newState is ON
        // for FAN_LOW, FAN_LOW is set on and FAN_HIGH is set off.
        when(newState){
          StateType.ON->{
            when(endpointType){
              EndpointType.FAN_HIGH, EndpointType.FAN_LOW ->{
                if(endpointType == EndpointType.FAN_LOW) {
                  setFanLowState(newState)
                  setFanHighState(StateType.OFF)
                }
                else if(endpointType == EndpointType.FAN_HIGH){
                  setFanHighState(newState)
                  setFanLowState(StateType.OFF)
                }
                // Assigns this fragment's endpoint list to the repository device found by MAC, so
                // both fan states reach the repository in one step rather than by position.
                deviceData?.macAddress?.let { HubRepositoryLocator.repositories.deviceRepository?.findBy(it)?.endpointBases = deviceData?.endpointBases }
              }
              else ->{
                deviceData?.endpointBases?.get(position)?.setState(newState.stringValue == "on")
                deviceData?.macAddress?.let { HubRepositoryLocator.repositories.deviceRepository?.findBy(it)?.endpointBases?.get(position)?.setState(
                  newState.stringValue == "on") }

              }
            }
          }
          else ->{
            // Switching any endpoint off updates only the clicked position, both locally and in
            // the repository.
            deviceData?.endpointBases?.get(position)?.setState(newState.stringValue == "on")
            deviceData?.macAddress?.let { HubRepositoryLocator.repositories.deviceRepository?.findBy(it)?.endpointBases?.get(position)?.setState(
              newState.stringValue == "on") }

          }
        }
        stateChanged()
        EventBus.getDefault().post(DevicesUpdateEvent())

      }

      override fun onError(throwable: Throwable) {
        HTTPErrorHandler.handleError(activity, throwable)
      }
    })
  }

  /**
   * Same routing as the base listener: a master endpoint toggles the device, others change a
   * single endpoint.
   */
  override var itemClickListener: ItemClickListener<Int> = object : ItemClickListener<Int>{
    override fun itemClicked(itemId: Int) {
      var endpointData = deviceData?.endpointBases?.get(itemId) ?: return
      if (endpointData.isMaster){

        deviceData?.let { it1 -> toggleDeviceState(it1) }
      }
      else {
        changeEndpointState(endpointData, itemId)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupRecyclerView()

  }

  fun setupRecyclerView(){
    // Nothing is set up when the binding or its recycler view is null.
    binding?.recyclerView?.let {
      val context = it.context

      // set the layout manager
      val layoutManager = GridLayoutManager(context, 2)
      it.layoutManager = layoutManager

      // set the adapter
      var ebs: Array<EndpointBase?>? = null
      deviceData?.endpointBases?.let {
        eb->
        ebs = eb.toTypedArray()
      }
      var adapter = GeneralControlButtonsRecyclerViewAdapter(deviceData, ebs, itemClickListener)
      it.adapter = adapter

    }
  }

  override fun stateChanged() {
    // Rebinds every grid cell from the endpoint objects the adapter already holds.
    binding?.recyclerView?.adapter?.notifyDataSetChanged()
  }

  override fun toggleDeviceState(device: IoTDeviceBase){

    deviceStateManager.toggleDeviceState(device, object : DeviceStateManagerCallback{
      // The parameter shadows the deviceData property, so the property and this class's
      // stateChanged are reached through this@CoolerControlButtonsFragment.
      override fun stateChanged(deviceData: IoTDeviceBase) {
        this@CoolerControlButtonsFragment.deviceData = deviceData
        this@CoolerControlButtonsFragment.stateChanged()
        EventBus.getDefault().post(DevicesUpdateEvent())
      }

      override fun stateChangeError(throwable: Throwable) {
        HTTPErrorHandler.handleError(activity, throwable)
      }

    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
