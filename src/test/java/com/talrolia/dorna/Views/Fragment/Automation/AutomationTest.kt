/*
 * Runs the automations screen end to end against the fake `hub` from `AppTest`. Each test seeds
 * the hub's JSON lists, logs in, launches and opens the screen from the drawer. It then drives the
 * trigger and action steps with clicks and list taps, and compares what the hub stored with
 * literal JSON, ignoring `id`. A failed save goes through `saveFailsAfterLeaving`, which must
 * follow an action pick and leaves the user on the action types. So the next helper there starts
 * with a fresh pick, such as `pickScene`, `pickDeviceEndpoint` or `chooseDeviceAction`.
 */
package com.talrolia.dorna.Views.Fragment.Automation

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.shawnlin.numberpicker.NumberPicker
import com.talrolia.dorna.AppTest
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Views.Adapter.AutomationRecyclerViewAdapter
import com.talrolia.dorna.Views.ViewHolders.ItemTriggerViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class AutomationTest : AppTest() {

    // The app on its automations screen, with [lists] ("name" to JSON item) added to the hub and its devices and scenes loaded
    private fun open(vararg lists: Pair<String, String>) {
        // `hub.lists[list]!!` throws for a list name the hub lacks. Items are added before
        // `loggedIn()` and `launch()` so the app's first load already sees them.
        lists.forEach { (list, item) -> hub.lists[list]!!.add(JsonParser.parseString(item)) }
        // A scene is always added because the wait below needs `sceneRepository.count() > 0`; with
        // no scene on the hub `open` would never get past it.
        hub.lists["scenes"]!!.add(JsonParser.parseString("""{"id": 3, "groupId": 7, "name": "Movies", "type": "Movies"}"""))
        loggedIn()
        launch()
        // The trigger and action pickers list devices and scenes from these repositories, so the
        // screen is opened only once both hold items.
        waitUntil("devices and scenes") { HubRepositoryLocator.repositories.let { it.deviceRepository.count() > 0 && it.sceneRepository.count() > 0 } }
        // Runs the drawer item's action directly, with flags 0, as a tap on that menu entry would.
        view<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.nav_automation, 0)
        idle()
    }

    private fun list() = view<RecyclerView>(R.id.recyclerView)

    private fun tap(list: Int, position: Int) {
        view<RecyclerView>(list).item(position).performClick()
        idle()
    }

    private fun saved(list: String): JsonObject {
        // Waits for exactly one row, then `single()` throws unless the hub holds exactly one item.
        // An earlier failed save must therefore have stored nothing. `id` is dropped because the
        // hub assigns it, and `apply` returns the trimmed object.
        waitUntil("the automation listed") { this.list().adapter!!.itemCount == 1 }
        return hub.lists[list]!!.single().asJsonObject.apply { remove("id") }
    }

    private fun json(text: String) = JsonParser.parseString(text)

    // A sensor trigger: Active to Neutral, Away Armed, 5 s delay, on the hall motion sensor; then the action type's screen
    private fun addSensorTrigger() {
        click(R.id.add)
        click(R.id.btn_add_sensor_trigger)
        // Index 1 here and index 2 on the next line come out as `"ActiveToNeutral"` and
        // `"AwayArmed"` in `trigger`.
        view<Spinner>(R.id.trigger_type_spinner).setSelection(1)
        view<Spinner>(R.id.security_level_spinner).setSelection(2)
        view<NumberPicker>(R.id.delay_number_picker).value = 5
        click(R.id.next)
        // Device 0, endpoint 0 becomes `"source": {"mac": "00:00:00:00:00:09", "endpointId": 1}`.
        tap(R.id.bindableDevicesRv, 0)
        tap(R.id.bindableEndpointsRv, 0)
    }

    // The action: the kitchen lights' hood endpoint turned off; Save before the endpoint is picked asks for it
    private fun chooseDeviceAction() {
        click(R.id.device_automation_type_button)
        tap(R.id.bindableDevicesRv, 1)
        // Only the device is picked at this point, so Save must show the "select a device and
        // endpoint" message rather than send anything.
        click(R.id.save)
        assertEquals(activity.getString(R.string.please_select_a_device_and_endpoint), dialogMessage())
        // Endpoint row 2 becomes `"endpointId": 3`, and spinner index 1 gives `"value": "off"` in
        // `deviceAction`.
        tap(R.id.bindableEndpointsRv, 2)
        view<Spinner>(R.id.spinner).setSelection(1)
        click(R.id.save)
    }

    // Saves the action picked, goes back before the hub answers [path] with an error, and stays on the action types
    private fun saveFailsAfterLeaving(path: String) {
        // The `delay` and `fail` maps are keyed with a leading slash: a 300 ms hold, then status
        // 500 for that path.
        hub.delay["/api/v1.0/$path"] = 300
        hub.fail["/api/v1.0/$path"] = 500
        click(R.id.save)
        // Back is pressed while the request is still held, so the late error answer arrives after
        // the save screen is gone. The assertion checks that it leaves navigation on the action
        // types.
        click(R.id.back)
        awaitAnswers()
        assertTrue(topFragment() is ChooseAutomationActionTypeFragment)
        // Cleared so that the next save in the test is answered normally.
        hub.delay.clear()
        hub.fail.clear()
    }

    private fun pickDeviceEndpoint() {
        click(R.id.device_automation_type_button)
        tap(R.id.bindableDevicesRv, 1)
        tap(R.id.bindableEndpointsRv, 2)
    }

    private fun pickScene() {
        click(R.id.scene_automation_type_button)
        tap(R.id.list, 0)
    }

    /**
     * A JSON fragment without braces, meant to be spliced inside `{$trigger, ...}` together with
     * an `"action"` member.
     */
    private val trigger = """"triggerType": "ActiveToNeutral", "securityLevel": "AwayArmed", "delay": 5, "source": {"mac": "00:00:00:00:00:09", "endpointId": 1}"""
    private val deviceAction = """{"verb": "state", "value": "off", "macAddress": "00:00:00:00:00:02", "endpointId": 3}"""

    @Test
    fun sensorTriggerSetsADeviceEndpoint() {
        open()
        addSensorTrigger()
        pickDeviceEndpoint()
        saveFailsAfterLeaving("triggers/new")
        chooseDeviceAction()
        // Matches only the last save; the earlier save that failed on purpose left nothing on the
        // hub.
        assertEquals(json("""{$trigger, "action": $deviceAction}"""), saved("triggers"))
        assertEquals("SENSOR: Hall motion-Motion", list().item(0).findViewById<TextView>(R.id.triggerTextView).text)
        assertEquals("DEV: Kitchen lights", list().item(0).findViewById<TextView>(R.id.actionTextView).text)
    }

    @Test
    fun sensorTriggerRecallsAScene() {
        open()
        addSensorTrigger()
        pickScene()
        // Fails the scene save, then picks the scene again, because leaving the save screen drops
        // the earlier pick.
        saveFailsAfterLeaving("triggers/new")
        pickScene()
        click(R.id.save)
        assertEquals(json("""{$trigger, "action": {"verb": "recall", "sceneId": 3, "groupId": 7}}"""), saved("triggers"))
        assertEquals("SCN: Movies", list().item(0).findViewById<TextView>(R.id.actionTextView).text)
    }

    @Test
    fun scheduleNeedsADayAndIsSentWithTimeDaysRepeatAndInterval() {
        open()
        click(R.id.add)
        click(R.id.btn_add_schedule_trigger)
        click(R.id.next)
        // Next with no day checked shows this warning dialog instead of moving on.
        assertEquals(activity.getString(R.string.select_day_warning),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())

        click(R.id.start_time_text_view)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(7, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // Friday is clicked twice, checking and then unchecking it, so only tuesday and sunday are
        // sent. Gson array equality is order-sensitive, so the expected order is the order the app
        // sends.
        listOf(R.id.tuesdayCheckBox, R.id.sundayCheckBox, R.id.fridayCheckBox, R.id.fridayCheckBox).forEach { click(it) }
        view<NumberPicker>(R.id.repeat_number_picker).value = 3
        view<NumberPicker>(R.id.interval_number_picker).value = 10
        // In this step, spinner index 1 is sent as `"securityLevel": "HomeArmed"`.
        view<Spinner>(R.id.spinner).setSelection(1)
        click(R.id.next)
        pickScene()
        // Two failed saves in a row, one after a scene pick and one after a device pick. Before
        // the successful device save, each one must leave nothing stored, or `saved` would find
        // more than one item.
        saveFailsAfterLeaving("schedules/new")
        pickDeviceEndpoint()
        saveFailsAfterLeaving("schedules/new")
        chooseDeviceAction()
        // `name`, `enabled` and `executeOnce` come from the app's defaults, since this test never
        // sets them.
        assertEquals(json("""{"name": "", "startTime": "07:30:00", "daysOfWeek": ["tuesday", "sunday"], "securityLevel": "HomeArmed",
            "interval": 10, "repeat": 3, "action": $deviceAction, "enabled": true, "executeOnce": false}"""), saved("schedules"))
        assertEquals("SCHEDL: 07:30:00", list().item(0).findViewById<TextView>(R.id.triggerTextView).text)
    }

    private val schedule = """{"id": "s1", "name": "", "startTime": "06:00:00", "daysOfWeek": ["monday"], "executeOnce": false, "interval": 0,
        "repeat": 1, "securityLevel": "AnyModes", "action": $deviceAction, "enabled": true}"""

    @Test
    fun disablingAScheduleSendsTheWholeScheduleWithEnabledOff() {
        // Both pairs use the same key, which is allowed because `open` takes a vararg of pairs
        // rather than a map; two schedules are added.
        open("schedules" to schedule, "schedules" to schedule.replace("s1", "s2"))
        waitUntil("the schedules") { list().adapter!!.itemCount == 2 }
        list().item(0).findViewById<CheckBox>(R.id.checkbox).performClick()
        // Waits until the body posted to `schedules/` carries `id`, meaning the whole schedule was
        // sent rather than just the flag. `received` is keyed without the leading slash.
        waitUntil("the change") { hub.received["api/v1.0/schedules/"]?.has("id") == true }
        // The body must equal the seeded schedule with only `enabled` flipped to false.
        assertEquals(json(schedule.replace(""""enabled": true""", """"enabled": false""")), hub.received["api/v1.0/schedules/"])
        waitUntil("the local schedule") { !HubRepositoryLocator.repositories.scheduleRepository.findBy("s1")!!.enabled }

        // The disabled schedule's row, reused for the other one as the list does when it scrolls, changes neither
        (list().adapter as AutomationRecyclerViewAdapter).bindViewHolder(list().getChildViewHolder(list().item(0)) as ItemTriggerViewHolder, 1)
        // The hub gets 500 ms to receive any stray change, then both schedules must keep their
        // states: `s1` off, `s2` on.
        awaitAnswers(500)
        assertEquals(listOf(false, true), hub.lists["schedules"]!!.map { it.asJsonObject["enabled"].asBoolean })
    }

    @Test
    fun triggersAndSchedulesAreDeleted() {
        open("schedules" to schedule, "triggers" to """{"id": "t1", "action": {"verb": "recall", "sceneId": 3, "groupId": 7},
            "source": {"mac": "00:00:00:00:00:09", "endpointId": 1}, "delay": 0, "triggerType": "AnyTransition", "securityLevel": "AnyModes"}""")
        waitUntil("the automations") { list().adapter!!.itemCount == 2 }
        // Always removes the top row and confirms the dialog; `left` is the count expected
        // afterwards, 1 and then 0.
        for (left in 1 downTo 0) {
            list().item(0).findViewById<View>(R.id.remove).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil("$left left") { list().adapter!!.itemCount == left }
        }
        // Both the trigger and the schedule must be gone from the hub, not just from the list.
        assertEquals(0, hub.lists["triggers"]!!.size() + hub.lists["schedules"]!!.size())
    }
}
