/*
 * Builds the full set of repositories for one hub id, and each repository is backed by a service
 * created for that same id. The device repositories form a chain: the sorted one wraps the
 * unbindable one, which wraps the base device repository.
 */
package com.talrolia.dorna.Repository

import com.talrolia.dorna.Services.Device.DeviceService
import com.talrolia.dorna.Services.Gateway.GatewayService
import com.talrolia.dorna.Services.Group.GroupService
import com.talrolia.dorna.Services.Room.RoomService
import com.talrolia.dorna.Services.Scene.SceneService
import com.talrolia.dorna.Services.Shedules.ScheduleService
import com.talrolia.dorna.Services.Triggers.TriggerService
import com.talrolia.dorna.Services.Zone.ZoneService

class HubRepositories(val id: String) {
    val deviceRepository = DeviceRepository(id,DeviceService(id))
    val unbindableDeviceRepository = UnbindableDeviceRepository(deviceRepository)
    val sortedDeviceRepository = SortedDeviceRepository(unbindableDeviceRepository)
    val groupRepository = GroupRepository(id,GroupService(id))
    val sortedGroupRepository = SortedGroupRepository(groupRepository)
    val sceneRepository = SceneRepository(id,SceneService(id))
    val sortedSceneRepository = SortedSceneRepository(sceneRepository)
    /**
     * Receives the same deviceRepository instance that starts the wrapper chain, so bindings and
     * the sorted view work on one shared device list.
     */
    val bindingRepository = BindingRepository(id,deviceRepository,GatewayService(id))
    val triggerRepository = TriggerRepository(id,TriggerService(id))
    val scheduleRepository = ScheduleRepository(id,ScheduleService(id))
    val zoneRepository = ZoneRepository(id,ZoneService(id))
    val roomRepository = RoomRepository(id,RoomService(id))
}
