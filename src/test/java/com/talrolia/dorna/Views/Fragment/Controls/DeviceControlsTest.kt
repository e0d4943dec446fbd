/*
 * Opens device and group controls by long-pressing them on Home and presses their buttons. Each
 * press is checked three ways: the local endpoint state in `deviceRepository`, the state kept by
 * the fake hub, and the last request body the hub received per path. Login runs before each test,
 * while `launch()` is left to each test so that hub state can be seeded first.
 * `closeBeforeTheAnswer` leaves the controls while a request is held and checks that the late
 * answer keeps Home on top.
 */
package com.talrolia.dorna.Views.Fragment.Controls

import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talrolia.dorna.AppTest
import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.DataModel.Endpoint.EndpointBase
import com.talrolia.dorna.DataModel.EndpointState.DimState
import com.talrolia.dorna.DataModel.EndpointState.ThermostatState
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Views.Fragment.Controls.GeneralControlButtons.GeneralControlButtonsFragment
import com.talrolia.dorna.Views.Fragment.Home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import top.defaults.colorpicker.ColorPickerView

class DeviceControlsTest : AppTest() {

    /**
     * Runs before each test; tests that seed hub state do it after this and before their own
     * `launch()`.
     */
    @Before
    fun logIn() = loggedIn()

    // Long-presses the device or group [name] on Home, as the user opens its controls
    private fun longPress(list: Int, name: String) {
        val rv = view<RecyclerView>(list)
        // Re-scans the attached rows on each call, matching by the row's tag, because rows are
        // bound asynchronously. Only rows currently laid out can be found.
        val item = { (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { nameOf(it.tag) == name } }
        waitUntil("$name on Home") { item() != null }
        item()!!.performLongClick()
        idle()
    }

    /**
     * Row tags are either a device or a group; any other tag yields null and never matches.
     */
    private fun nameOf(tag: Any?) = (tag as? IoTDeviceBase)?.name ?: (tag as? GroupData)?.name

    // Opens the control screen of the device [name] from Home
    private fun open(name: String) {
        launch()
        longPress(R.id.devicesRv, name)
    }

    private fun button(position: Int) {
        // `findViewHolderForAdapterPosition` returns null for a row that is not laid out, so `!!`
        // throws for it.
        view<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun endpoint(mac: String, index: Int): EndpointBase =
        HubRepositoryLocator.repositories.deviceRepository.findBy(mac)!!.endpointBases[index]

    private fun thermostat(mac: String) = endpoint(mac, 0).state as ThermostatState

    private fun hubState(mac: String, id: Int): JsonObject = hub.endpoint(mac, id)["state"].asJsonObject

    /**
     * Reads while holding the hub's monitor, so the read does not overlap other code that
     * synchronizes on `hub`.
     */
    private fun received(path: String): JsonObject? = synchronized(hub) { hub.received["api/v1.0/$path"] }

    // Taps [button] and closes the controls before the hub answers [path]
    private fun closeBeforeTheAnswer(button: Int, path: String) {
        // Holds the answer to `path` for 300 ms; the `container` click in between closes the
        // controls first.
        hub.delay["/api/v1.0/$path"] = 300
        click(button)
        click(R.id.container)
        awaitAnswers()
        assertTrue(topFragment() is HomeFragment)
    }

    @Test
    fun switchesOneGangOfAMultiGangSwitch() {
        open("Living room lights")
        assertTrue(topFragment() is GeneralControlButtonsFragment)
        button(0)
        waitUntil("the gang on") { endpoint(LIGHTS, 0).isOn }
        // Button 0 is sent to the hub as `"endpoint": 1`.
        assertEquals(1, received("endpoints/state")!!["endpoint"].asInt)
        assertEquals("on", hubState(LIGHTS, 1)["state"].asString)
        assertTrue(endpoint(LIGHTS, 1).isOn)
    }

    // Switching [second] on after [first] turns [first] off: a blind's two directions, a cooler's two fan speeds
    private fun secondTurnsFirstOff(name: String, mac: String, first: Int, second: Int) {
        open(name)
        button(first)
        waitUntil("the first on") { endpoint(mac, first).isOn }
        button(second)
        waitUntil("the second on") { endpoint(mac, second).isOn }
        assertFalse(endpoint(mac, first).isOn)
    }

    /**
     * Pressing down (button 1) after up (button 0) must leave up off.
     */
    @Test
    fun blindGoingDownStopsGoingUp() = secondTurnsFirstOff("Window blind", BLIND, 0, 1)

    /**
     * Fan speed buttons 1 and then 0: the second press switches the first speed off.
     */
    @Test
    fun coolerFanSpeedsExcludeEachOther() = secondTurnsFirstOff("Cooler", COOLER, 1, 0)

    @Test
    fun dimmerStepsByTwentyAndZeroTurnsItOff() {
        open("Bedroom dimmer")
        val level = { (endpoint(DIMMER, 0).state as DimState).level }
        // The first press of button 0 reaches level 20 and a second reaches 0. Level 0 is sent as
        // brightness 0 and leaves the endpoint off, and button 1 brings it back to 20 and on.
        button(0)
        waitUntil("level 20") { level() == 20 }
        button(0)
        waitUntil("level 0") { level() == 0 }
        assertEquals(0, received("lights/brightness")!!["value"].asInt)
        assertFalse(endpoint(DIMMER, 0).isOn)
        button(1)
        waitUntil("level 20 again") { level() == 20 }
        assertTrue(endpoint(DIMMER, 0).isOn)
        assertEquals(20, hubState(DIMMER, 1)["level"].asInt)
    }

    @Test
    fun pickedColourIsSentAndShown() {
        open("Desk lamp")
        val picker = view<ColorPickerView>(R.id.colorPicker)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A press and release at the right edge, mid-height, picks a colour; -1 is opaque
            // white as an ARGB int.
            picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, picker.width - 1f, picker.height / 2f, 0))
        }
        assertNotEquals(-1, picker.color)
        waitUntil("the colour shown") { (view<View>(R.id.colorIndicator).background as ColorDrawable).color == picker.color }
        assertEquals(picker.color, hubState(LAMP, 1)["color"].asInt)
    }

    @Test
    fun thermostatTemperatureStaysWithinItsBounds() {
        // Seeds 33 on the hub. Pressing up from there still sends 33, so the value does not pass
        // 33, and down then gives 32.
        hubState(THERMOSTAT, 1).addProperty("level", 33)
        open("Thermostat")
        click(R.id.tempUpButton)
        waitUntil("the temperature sent") { received("thermostat/temp") != null }
        assertEquals(33, received("thermostat/temp")!!["temp"].asInt)
        click(R.id.tempDownButton)
        waitUntil("32 shown") { view<TextView>(R.id.remoteTempTextView).text == "32" }
        assertEquals(32, hubState(THERMOSTAT, 1)["level"].asInt)
    }

    @Test
    fun thermostatModeAndFanCycle() {
        open("Thermostat")
        // Each mode press advances one step, first to `fan` and then to `cool`; the fan button
        // then goes to `low` and then `mid`.
        for (mode in listOf("fan", "cool")) {
            click(R.id.modeButton)
            waitUntil("mode $mode") { thermostat(THERMOSTAT).mode.mode == mode }
        }
        for (fan in listOf("low", "mid")) {
            click(R.id.fanModeButton)
            waitUntil("fan $fan") { thermostat(THERMOSTAT).fan.type == fan }
        }
        assertEquals("mid", hubState(THERMOSTAT, 1)["fan"].asString)
    }

    @Test
    fun remoteTurnsOnThenCyclesWithinItsBounds() {
        // Seeds level 10 with fan `high`. Down from 10 still sends 10, and the fan press wraps
        // from `high` to `low`.
        hubState(REMOTE, 1).apply { addProperty("level", 10); addProperty("fan", "high") }
        open("Air conditioner")
        // Mode stays disabled until the power button turns the remote on.
        assertFalse(view<View>(R.id.modeButton).isEnabled)
        click(R.id.powerButton)
        waitUntil("the remote on") { view<View>(R.id.modeButton).isEnabled }
        click(R.id.tempDownButton)
        waitUntil("the temperature sent") { received("thermostat/temp") != null }
        assertEquals(10, received("thermostat/temp")!!["temp"].asInt)
        click(R.id.modeButton)
        click(R.id.fanModeButton)
        waitUntil("mode heat and fan low") { thermostat(REMOTE).mode.mode == "heat" && thermostat(REMOTE).fan.type == "low" }
        closeBeforeTheAnswer(R.id.fanModeButton, "thermostat/fan")
    }

    @Test
    fun groupThermostatSendsTheGroupCalls() {
        // Added before `launch()` so the group appears on Home with the thermostat as its only
        // device.
        hub.lists["groups"]!!.add(JsonParser.parseString("""{"id": 1, "name": "Comfort", "type": "Bedroom", "devices": ["$THERMOSTAT"]}"""))
        launch()
        longPress(R.id.groupsRv, "Comfort")
        click(R.id.btn_set_thermostat)
        // The group's thermostat controls run in `groupMode`, so every button below must call a
        // `groups/` path carrying `groupId` 1 instead of the device's own path.
        assertTrue((topFragment() as ThermostatControlButtonsFragment).groupMode)
        for ((button, path) in listOf(R.id.tempUpButton to "groups/temperature", R.id.modeButton to "groups/thermostatmode",
                R.id.fanModeButton to "groups/thermostatfan", R.id.powerButton to "groups/state")) {
            click(button)
            waitUntil(path) { received(path) != null }
            assertEquals(1, received(path)!!["groupId"].asInt)
        }
        // After one up press, the group temperature sent is 23.
        assertEquals(23, received("groups/temperature")!!["value"].asInt)
        assertEquals("off", hubState(THERMOSTAT, 1)["state"].asString)
        closeBeforeTheAnswer(R.id.powerButton, "groups/state")
    }

    companion object {
        /**
         * MAC addresses of the fake hub's devices used above.
         */
        const val LIGHTS = "00:00:00:00:00:01"
        const val DIMMER = "00:00:00:00:00:03"
        const val LAMP = "00:00:00:00:00:04"
        const val BLIND = "00:00:00:00:00:05"
        const val COOLER = "00:00:00:00:00:06"
        const val THERMOSTAT = "00:00:00:00:00:07"
        const val REMOTE = "00:00:00:00:00:08"
    }
}
