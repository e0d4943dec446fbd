/*
 * Runs the groups and scenes screens on the test hub from a logged-in launch. A test adds any
 * groups to the hub before launch, waits for Home's lists, then opens the screens through clicks
 * and long presses. It reads the result back from the hub's lists and device states. Asynchronous
 * steps are followed by waits on the hub's data or on which fragments are shown.
 */
package com.talrolia.dorna.Views.Fragment.AddGroup

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.talrolia.dorna.AppTest
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.Events.FragmentChangeEvent
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.AddNewScene.AddNewSceneSceneDetailsFragment
import com.talrolia.dorna.Views.Fragment.Controls.ThermostatControlButtonsFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

// Groups and scenes as the user reaches them from Home: its add sheet, a group's options sheet and a scene's long press.
class GroupsAndScenesTest : AppTest() {
    private val lamps = "00:00:00:00:00:01"
    private val thermostat = "00:00:00:00:00:07"

    private fun start(vararg groups: String) {
        groups.forEach { hub.lists["groups"]!!.add(JsonParser.parseString(it)) }
        loggedIn()
        launch()
        // Waits until the devices list has items and the groups list shows exactly the groups
        // given.
        waitUntil("Home's lists") { view<RecyclerView>(R.id.devicesRv).adapter!!.itemCount > 0 && view<RecyclerView>(R.id.groupsRv).adapter!!.itemCount == groups.size }
    }

    /**
     * The list extension waits until the item at that position is laid out.
     */
    private fun item(list: Int, position: Int) = view<RecyclerView>(list).item(position)

    private fun longClick(list: Int) {
        item(list, 0).performLongClick()
        idle()
    }

    /**
     * A device counts as checked while its check mark is visible.
     */
    private fun checked(position: Int) = item(R.id.list, position).findViewById<View>(R.id.checkMarkImageView).visibility == View.VISIBLE

    private fun shown(type: Class<*>) = activity.supportFragmentManager.fragments.any { type.isInstance(it) }

    /**
     * The first group stored on the hub, read fresh on each call.
     */
    private fun group() = hub.lists["groups"]!![0].asJsonObject

    /**
     * Each endpoint's state string, for the given devices in order, e.g. two entries for the
     * lamps' two endpoints.
     */
    private fun states(vararg macs: String) = macs.flatMap { mac -> hub.device(mac)["endpoints"].asJsonArray.map { it.asJsonObject["state"].asJsonObject["state"].asString } }

    @Test
    fun groupIsCreatedWithItsTypeGivenDevicesRenamedAndDeleted() {
        start()
        click(R.id.add)
        click(R.id.btn_add_group)
        type(R.id.name, "Evening")
        // Type position 2 is stored as Bedroom.
        view<Spinner>(R.id.spinner).setSelection(2)
        click(R.id.create_group)
        waitUntil("the group created") { dialogMessage() == activity.getString(R.string.group_created_successfully) }
        assertEquals("Bedroom", group()["type"].asString)
        assertEquals("Evening", group()["name"].asString)
        // The success dialog is dismissed so that the later dialog checks see a new one.
        ShadowDialog.getLatestDialog().dismiss()

        // Clicks at positions 0, 1 and 0 again: the first two clicks add, and the third takes
        // position 0 out. The check mark is expected for steps 0 and 1 only.
        listOf(0, 1, 0).forEachIndexed { step, position ->
            item(R.id.list, position).performClick()
            waitUntil("the device's check mark") { checked(position) == (step < 2) }
        }
        // Only the device at position 1 is left in the group; its tag holds the device.
        assertEquals((item(R.id.list, 1).tag as IoTDeviceBase).macAddress, group()["devices"].asJsonArray.single().asString)

        type(R.id.name, "Night")
        click(R.id.done)
        // The rename is done once the hub has the name and the details screen has closed.
        waitUntil("the new name") { group()["name"].asString == "Night" && !shown(AddGroupGroupDetailsFragment::class.java) }

        longClick(R.id.groupsRv)
        click(R.id.btn_edit_group)
        assertEquals("Night", view<EditText>(R.id.name).text.toString())
        // Reopening shows the stored name and type.
        assertEquals("Bedroom", view<Spinner>(R.id.spinner).selectedItem.toString())
        click(R.id.delete_group)
        confirm()
        waitUntil("the group deleted") { hub.lists["groups"]!!.size() == 0 && !shown(AddGroupGroupDetailsFragment::class.java) }
    }

    @Test
    fun groupUsedInASceneStaysAndTheHubsAnswerIsShown() {
        // The scene refers to group 1, so deleting that group must be refused.
        hub.lists["scenes"]!!.add(JsonParser.parseString("""{"id": 2, "groupId": 1, "name": "Dinner", "type": "Evening"}"""))
        start("""{"id": 1, "name": "Hall", "type": "Kitchen", "devices": ["$lamps"]}""")
        longClick(R.id.groupsRv)
        click(R.id.btn_edit_group)
        click(R.id.delete_group)
        confirm()
        waitUntil("the hub's answer") { dialogMessage() == activity.getString(R.string.group_is_used_in_scene) }
        // The group is still on the hub after the refusal.
        assertEquals(1, hub.lists["groups"]!!.size())
    }

    @Test
    fun sceneIsCreatedInAGroupSetTestedStoredEditedAndDeleted() {
        // The percent sign in the name must come out literally in the screen's title.
        start("""{"id": 1, "name": "Hall 50%", "type": "Kitchen", "devices": ["$lamps"]}""")
        click(R.id.add)
        click(R.id.btn_add_scene)
        item(R.id.list, 0).performClick()
        idle()
        assertEquals("Devices in group Hall 50%", view<TextView>(R.id.devicesInGroupTitleTexView).text.toString())
        type(R.id.name, "Movie night")
        // Type position 4 is stored as Movies.
        view<Spinner>(R.id.spinner).setSelection(4)
        click(R.id.done)
        // Done before the scene exists shows this message instead of saving.
        assertEquals("Scene must be created first.", dialogMessage())
        click(R.id.createScene)
        // The test button turns on once the hub has created the scene.
        waitUntil("the scene created") { view<View>(R.id.testSceneButton).isEnabled }
        val scene = hub.lists["scenes"]!![0].asJsonObject
        assertEquals(listOf(1, "Movie night", "Movies"), listOf(scene["groupId"].asInt, scene["name"].asString, scene["type"].asString))

        // The adapter is replaced when a device's setting is saved, which is how the wait knows it
        // happened.
        val devices = view<RecyclerView>(R.id.list).adapter
        item(R.id.list, 0).performClick()
        waitUntil("the device set") { view<RecyclerView>(R.id.list).adapter !== devices }
        // Setting the device puts both lamp endpoints off on the hub.
        assertEquals(listOf("off", "off"), states(lamps))
        click(R.id.done)
        waitUntil("Home") { !shown(AddNewSceneSceneDetailsFragment::class.java) && view<RecyclerView>(R.id.scenesRv).adapter!!.itemCount == 1 }

        // Switching one endpoint on lets the test show that recalling the scene turns it off
        // again.
        hub.endpoint(lamps, 1)["state"].asJsonObject.addProperty("state", "on")
        longClick(R.id.scenesRv)
        assertEquals("Movie night", view<EditText>(R.id.name).text.toString())
        click(R.id.testSceneButton)
        waitUntil("the scene recalled") { states(lamps) == listOf("off", "off") }

        type(R.id.name, "Cinema")
        click(R.id.done)
        waitUntil("the new name") { scene["name"].asString == "Cinema" && !shown(AddNewSceneSceneDetailsFragment::class.java) }

        // A device switched just before the user goes back, answered after
        hub.delay["/api/v1.0/devices/state"] = 300
        longClick(R.id.scenesRv)
        item(R.id.list, 0).performClick()
        click(R.id.back)
        // Fails if the late answer's handler throws after the screen is gone.
        awaitAnswers()
        assertFalse(shown(AddNewSceneSceneDetailsFragment::class.java))

        longClick(R.id.scenesRv)
        click(R.id.delete_scene)
        confirm()
        waitUntil("the scene deleted") { hub.lists["scenes"]!!.size() == 0 && !shown(AddNewSceneSceneDetailsFragment::class.java) }

        // Opened with no scene or group given, the screen offers to create one
        EventBus.getDefault().post(FragmentChangeEvent(FragmentNames.ADD_NEW_SCENE_SCENE_DETAILS.fragmentName, true))
        idle()
        assertEquals(View.VISIBLE, view<View>(R.id.createScene).visibility)
    }

    @Test
    fun groupOptionsSwitchTheGroupAndOpenItsThermostat() {
        start("""{"id": 1, "name": "Hall", "type": "Kitchen", "devices": ["$lamps", "$thermostat"]}""")
        longClick(R.id.groupsRv)
        click(R.id.btn_group_off)
        // Switching the group off reaches every endpoint of both the lamps and the thermostat.
        waitUntil("the group off") { states(lamps, thermostat).all { it == "off" } }
        longClick(R.id.groupsRv)
        click(R.id.btn_group_on)
        waitUntil("the group on") { states(lamps, thermostat).all { it == "on" } }
        longClick(R.id.groupsRv)
        click(R.id.btn_set_thermostat)
        // The thermostat control opens on top, in group mode for group 1.
        val control = activity.supportFragmentManager.fragments.last() as ThermostatControlButtonsFragment
        assertTrue(control.groupMode)
        assertEquals(1, control.groupId)
    }
}
