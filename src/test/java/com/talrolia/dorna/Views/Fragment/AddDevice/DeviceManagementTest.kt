/*
 * Drives the device management screen against the test hub. It covers discovery, identifying a new
 * device, editing a device or its endpoints, deleting a device or taking it out of groups, and
 * saving a motion sensor's settings. Each test opens the screen from the drawer after the devices
 * load, acts through views and dialogs, and waits until the hub has received the request. It then
 * checks the hub's lists and the repository.
 */
package com.talrolia.dorna.Views.Fragment.AddDevice

import android.view.View
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talrolia.dorna.AppTest
import com.talrolia.dorna.Events.FragmentChangeEvent
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.Device.DeviceFragment
import com.talrolia.dorna.Views.Fragment.NewDevice.NewDevicesFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class DeviceManagementTest : AppTest() {

    // The app on its device management screen, with the hub's devices (and [lists] added to the hub) loaded
    private fun open(vararg lists: Pair<String, String>) {
        // Extra entries go into the hub's lists before login and launch, so the first load already
        // sees them. The !! fails the test on an unknown list name.
        lists.forEach { (list, item) -> hub.lists[list]!!.add(JsonParser.parseString(item)) }
        loggedIn()
        launch()
        // The drawer action is only taken once the device repository holds data, so the pages have
        // items to show.
        waitUntil("the devices") { HubRepositoryLocator.repositories.deviceRepository.count() > 0 }
        view<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.nav_device_management, 0)
        idle()
    }

    /**
     * Keyed by path without the leading slash, unlike the keys of hub.fail.
     */
    private fun received(path: String): JsonObject? = hub.received["api/v1.0/$path"]

    // The list of a page of the pager
    private inline fun <reified T : Fragment> page(): RecyclerView =
        topFragment().parentFragmentManager.fragments.first { it is T }.view as RecyclerView

    // Long press on a device of the "All Devices" page
    private fun edit(device: Int) {
        // A long press on a device opens its edit screen.
        page<DeviceFragment>().item(device).performLongClick()
        idle()
    }

    private fun editEndpoint(device: Int, endpoint: Int) {
        edit(device)
        view<RecyclerView>(R.id.list).item(endpoint).performClick()
        idle()
    }

    private fun editScreenOpen() = activity.supportFragmentManager.findFragmentByTag(FragmentNames.EDIT_DELETE_DEVICE.fragmentName) != null

    @Test
    fun discoveryFindsANewDeviceToIdentify() {
        open()
        click(R.id.startSearch)
        waitUntil("discovery on") { received("gateway/discovery")?.get("discovery")?.asBoolean == true }
        // With no zones on the hub, no zone dialog appears and discovery is started with zone 0.
        assertEquals(0, received("gateway/discovery")!!["zoneId"].asInt)

        page<NewDevicesFragment>().item(0).performClick()
        // Clicking the first found device asks the hub to identify it, by the MAC of the hub's new
        // device.
        waitUntil("identify") { received("devices/identify")?.get("mac")?.asString == "00:00:00:00:00:0B" }

        click(R.id.cancelSearch)
        waitUntil("the search button back") { view<View>(R.id.startSearch).visibility == View.VISIBLE }
        // Cancelling sends the same request with discovery set to false.
        assertEquals(false, received("gateway/discovery")!!["discovery"].asBoolean)

        // Leaving for Home takes the screen's pages with it
        view<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.nav_home, 0)
        idle()
        // Going Home must remove both pages from the fragment manager, not just hide them.
        assertTrue(topFragment().parentFragmentManager.fragments.none { it is DeviceFragment || it is NewDevicesFragment })
    }

    @Test
    fun discoveryAddsToTheChosenZone() {
        open("zones" to """{"id": 3, "name": "Ground floor"}""")
        // The zone must be loaded before the search starts, so that the confirmed dialog puts
        // discovery in zone 3.
        waitUntil("the zones") { HubRepositoryLocator.repositories.zoneRepository.count() == 1 }
        click(R.id.startSearch)
        confirm()
        waitUntil("discovery on") { received("gateway/discovery")?.get("zoneId")?.asInt == 3 }

        click(R.id.cancelSearch)
        waitUntil("discovery off") { received("gateway/discovery")!!["discovery"].asBoolean == false }
        // Stopping discovery keeps the chosen zone in the request.
        assertEquals(3, received("gateway/discovery")!!["zoneId"].asInt)
    }

    @Test
    fun editADevicesNameIconCategoryAndRoom() {
        open("rooms" to """{"id": 5, "zoneId": 0, "name": "Kitchen", "type": "Kitchen"}""")
        edit(1)
        // The room spinner fills only once the rooms arrive from the hub.
        waitUntil("the rooms") { view<Spinner>(R.id.roomSpinner).count == 1 }
        type(R.id.name, "Kitchen counter")
        // Category position 1 is saved as Comfort; room position 0 is the only room, id 5.
        view<Spinner>(R.id.deviceCategorySpinner).setSelection(1)
        view<Spinner>(R.id.roomSpinner).setSelection(0)

        click(R.id.deviceTypeLayout)
        // The icon at position 2 is saved as iconIndex 3.
        view<RecyclerView>(R.id.recyclerView).item(2).performClick()
        click(R.id.done)
        // The first Done closes the icon picker and the second saves the edit screen.
        click(R.id.done)

        waitUntil("back from editing") { !editScreenOpen() }
        // Position 1 on the All Devices page is the second device.
        val device = hub.device("00:00:00:00:00:02")
        assertEquals("Kitchen counter", device["name"].asString)
        assertEquals(3, device["iconIndex"].asInt)
        assertEquals("Comfort", device["deviceCategory"].asString)
        assertEquals(5, device["roomId"].asInt)
        assertEquals("Kitchen counter", HubRepositoryLocator.repositories.deviceRepository.findBy("00:00:00:00:00:02")!!.name)

        // An icon picker opened for no known device closes on Done
        EventBus.getDefault().post(FragmentChangeEvent(FragmentNames.CHANGE_DEVICE_ICON.fragmentName, true))
        idle()
        click(R.id.done)
        assertNull(activity.supportFragmentManager.findFragmentByTag(FragmentNames.CHANGE_DEVICE_ICON.fragmentName))
    }

    @Test
    fun deleteADeviceAndTakeAnotherOutOfAllGroups() {
        open("groups" to """{"id": 7, "name": "Lights", "type": "Living Room", "devices": ["00:00:00:00:00:02"]}""")
        edit(0)
        click(R.id.delete_device)
        confirm()
        waitUntil("back from editing") { !editScreenOpen() }
        // Position 0 is the first device, which is deleted from the hub and the repository.
        assertFalse(hub.lists["devices"].toString().contains("00:00:00:00:00:01"))
        assertNull(HubRepositoryLocator.repositories.deviceRepository.findBy("00:00:00:00:00:01"))

        // After the deletion, position 0 is the second device, the only member of group 7.
        edit(0)
        click(R.id.delete_device_from_all_groups)
        confirm()
        waitUntil("out of the groups") { hub.lists["groups"]!![0].asJsonObject["devices"].asJsonArray.size() == 0 }
    }

    @Test
    fun editAnEndpointsNameAndIcon() {
        open()
        // Endpoint position 1 of the first device is the hub's endpoint 2.
        editEndpoint(0, 1)
        type(R.id.name, "Reading lamp")
        // The icon at position 3 is saved as iconIndex 4.
        view<RecyclerView>(R.id.list).item(3).performClick()
        click(R.id.done)

        waitUntil("the endpoint saved") { received("endpoints") != null }
        assertEquals("Reading lamp", hub.endpoint("00:00:00:00:00:01", 2)["name"].asString)
        assertEquals(4, hub.endpoint("00:00:00:00:00:01", 2)["iconIndex"].asInt)
    }

    // Opens the motion sensor's endpoint, sets its threshold, sensitivity (its low level left empty) and zones, and saves
    private fun saveSensor() {
        // Device position 8 is the ninth device, the motion sensor.
        open()
        editEndpoint(8, 0)
        type(R.id.lowThresholdLevelEditText, "2")
        type(R.id.highThresholdLevelEditText, "5")
        type(R.id.highSensitivityLevelEditText, "4")
        // An empty low level is sent as 1, as the test below expects.
        type(R.id.lowSensitivityLevelEditText, "")
        click(R.id.home_armed_check_box)
        click(R.id.done)
    }

    @Test
    fun aSensorsThresholdSensitivityAndZonesAreSaved() {
        // With its reportInterval field removed, the save must still go through every step.
        hub.endpoint("00:00:00:00:00:09", 1).remove("reportInterval")
        saveSensor()
        waitUntil("the zones saved") { received("sensors/securityzone") != null }
        val endpoint = hub.endpoint("00:00:00:00:00:09", 1)
        assertEquals("""{"high":5,"low":2}""", endpoint["thresholdLevel"].toString())
        assertEquals("""{"high":4,"low":1}""", endpoint["sensitivityLevel"].toString())
        // HomeArmed, checked here, is saved alongside AwayArmed.
        assertEquals("""["AwayArmed","HomeArmed"]""", endpoint["securityZone"].toString())
    }

    @Test
    fun aRefusedSensitivityStopsTheZonesAfterTheThreshold() {
        // The hub refuses the sensitivity request with 409.
        hub.fail["/api/v1.0/sensors/sensitivity"] = 409
        saveSensor()
        waitUntil("the error shown") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The threshold is sent first and stays saved on the hub.
        assertEquals("""{"high":5,"low":2}""", hub.endpoint("00:00:00:00:00:09", 1)["thresholdLevel"].toString())
        // The save stops at the refused sensitivity, so the zones are never sent.
        assertNull(received("sensors/securityzone"))
    }
}
