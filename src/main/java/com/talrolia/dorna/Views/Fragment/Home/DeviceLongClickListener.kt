/*
 * Turns a long press on a device view into a DeviceControlEvent posted on the default EventBus.
 */
package com.talrolia.dorna.Views.Fragment.Home

import android.view.View
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.Events.DeviceControlEvent
import com.talrolia.dorna.Repository.DeviceRepository
import com.talrolia.dorna.Repository.HubRepositoryLocator
import org.greenrobot.eventbus.EventBus

class DeviceLongClickListener:View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val device = v?.tag as IoTDeviceBase
        //get more info from Repository
        val repository:DeviceRepository = HubRepositoryLocator.repositories.deviceRepository
        // The view's tag supplies only the MAC address used as the lookup key. The repository's
        // record for that address is what the event carries.
        val deviceInfo:IoTDeviceBase = repository.findBy(device.macAddress)!!
        val event = DeviceControlEvent(deviceInfo)
        EventBus.getDefault().post(event)
        // Returning true consumes the long click.
        return true
    }
}
