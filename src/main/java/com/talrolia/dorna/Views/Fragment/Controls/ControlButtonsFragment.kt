/*
 * Base fragment for a control-buttons overlay for one device. It inflates a shared layout, closes
 * itself when the background is tapped, and routes each button click by endpoint index. A click on
 * a master endpoint toggles the whole device through the device state manager; any other endpoint
 * is switched on or off through the endpoint service. On success both paths update deviceData,
 * call the subclass hook stateChanged so it can redraw, and post update events on the default
 * EventBus; failures go to HTTPErrorHandler. The services are built at construction from the
 * current hub serial number.
 */
package com.talrolia.dorna.Views.Fragment.Controls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.talrolia.dorna.Data.Request.Device.DeviceEndpointStateChangeRequest
import com.talrolia.dorna.DataModel.Endpoint.EndpointBase
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.DevicesUpdateEvent
import com.talrolia.dorna.Events.GroupsUpdateEvent
import com.talrolia.dorna.Managers.DeviceStateManager.DeviceStateManager
import com.talrolia.dorna.Managers.DeviceStateManager.DeviceStateManagerCallback
import com.talrolia.dorna.Managers.DeviceStateManager.DeviceStateManagerInterface
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.Device.DeviceService
import com.talrolia.dorna.Services.Device.DeviceServiceInterface
import com.talrolia.dorna.Services.Endpoint.EndpointService
import com.talrolia.dorna.Services.Endpoint.EndpointServiceInterface
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.databinding.FragmentControlButtonsBinding
import org.greenrobot.eventbus.EventBus

abstract class ControlButtonsFragment : BaseFragment() {
  var binding: FragmentControlButtonsBinding? = null
  var groupId: Int? = null
  var groupMode: Boolean = false
  var deviceData: IoTDeviceBase? = null
  var deviceService: DeviceServiceInterface
  var endpointService: EndpointServiceInterface
  var deviceStateManager: DeviceStateManagerInterface

  init {
    // The hub serial number is asserted non-null with !!, so creating any subclass while no hub is
    // current throws NullPointerException.
    this.deviceService = DeviceService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    this.endpointService = EndpointService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    // The state manager wraps the same deviceService instance built just above.
    this.deviceStateManager = DeviceStateManager(this.deviceService)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
    val view: View = inflater.inflate(R.layout.fragment_control_buttons,container,false)
    binding = DataBindingUtil.bind(view)

    // Tapping the root constraint layout pops the back stack, which is how the overlay is
    // dismissed.
    binding?.constraintLayout?.setOnClickListener(object : View.OnClickListener{
      override fun onClick(p0: View?) {
        // close this fragment
        fragmentManager?.popBackStack()

      }
    })

    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * This is open so subclasses can replace it. itemId is a position in deviceData.endpointBases,
   * not an endpoint id, and the click is ignored when deviceData or its endpoint list is null.
   */
  open var itemClickListener: ItemClickListener<Int> = object : ItemClickListener<Int>{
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

  open fun changeEndpointState(endpointData: EndpointBase, position: Int) {

    // The target is the opposite of the current isOn, e.g. isOn true sends "off"; a missing MAC
    // address is sent as an empty string.
    val newState = if (endpointData.isOn) "off" else "on"
    val deviceEndpointStateChangeRequest = DeviceEndpointStateChangeRequest(
      deviceData?.macAddress ?: "",
      endpointData.id,
      newState
    )

    endpointService.setEndpointState(deviceEndpointStateChangeRequest, object : ServiceResponseInterface<String>{

      override fun onResponse(response: String) {
        // The new state is written both to this fragment's deviceData and to the repository device
        // with the same MAC at the same position, so the two copies agree before the redraw and
        // the event.
        deviceData?.endpointBases?.get(position)?.setState(newState == "on")
        deviceData?.macAddress?.let { HubRepositoryLocator.repositories.deviceRepository?.findBy(it)?.endpointBases?.get(position)?.setState(
          newState == "on") }
        stateChanged()
        EventBus.getDefault().post(DevicesUpdateEvent())

      }

      override fun onError(throwable: Throwable) {
        HTTPErrorHandler.handleError(activity, throwable)
      }
    })
  }

  /**
   * Called after every successful endpoint or device change, once deviceData holds the new state.
   */
  abstract fun stateChanged()

  open fun toggleDeviceState(device: IoTDeviceBase) {

    // On success deviceData is replaced by the device the manager returns, then the view is
    // redrawn and both GroupsUpdateEvent and DevicesUpdateEvent are posted.
    deviceStateManager.toggleDeviceState(device, object : DeviceStateManagerCallback{
      override fun stateChanged(iotDeviceBase: IoTDeviceBase) {
        deviceData = iotDeviceBase
        stateChanged()
        EventBus.getDefault().post(GroupsUpdateEvent())
        EventBus.getDefault().post(DevicesUpdateEvent())
      }

      override fun stateChangeError(throwable: Throwable) {
        HTTPErrorHandler.handleError(activity, throwable)
      }

    })
  }

}
