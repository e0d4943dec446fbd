/*
 * Robolectric tests of the settings screens against the test's hub. They cover creating, refusing
 * and removing zones and rooms, the sort screens whose saved order Home follows, and the scene
 * types kept for multi-hub recall. Every test starts with openSettings, which seeds hub.lists
 * before loggedIn and launch, then waits for Home's repositories before opening settings. Results
 * are checked on both sides: in the rows and dialogs shown, and in hub.lists or hub.received.
 * hub.fail and hub.delay make the hub refuse or answer late.
 */
package com.talrolia.dorna.Views.Fragment.Zone

import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonParser
import com.talrolia.dorna.AppTest
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.BaseRepository
import com.talrolia.dorna.Repository.HubRepositories
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Views.Fragment.AppConfig.SettingsFragment
import com.talrolia.dorna.Views.Fragment.Room.RoomsListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsTest : AppTest() {

    // The app on its settings screen, with [lists] ("name" to JSON item) added to the hub and Home's lists loaded
    private fun openSettings(vararg lists: Pair<String, String>) {
        // Each item is parsed as JSON and added to an existing hub list; a list name the hub does
        // not hold makes the !! throw.
        lists.forEach { (list, item) -> hub.lists[list]!!.add(JsonParser.parseString(item)) }
        loggedIn()
        launch()
        // Waits for at least one device and for exactly as many scenes as the hub holds, so that
        // scenes seeded above are loaded too.
        waitUntil("Home's lists") { HubRepositoryLocator.repositories.let { it.deviceRepository.count() > 0 && it.sceneRepository.count() == hub.lists["scenes"]!!.size() } }
        drawer(R.id.nav_app_config)
    }

    private fun drawer(item: Int) {
        view<NavigationView>(R.id.navView).menu.performIdentifierAction(item, 0)
        idle()
    }

    private fun list(id: Int = R.id.recyclerView) = view<RecyclerView>(id)

    // Opens the list screen behind [button] and waits for the hub's list, which would otherwise replace an item added before it came
    private fun openList(button: Int, repository: (HubRepositories) -> BaseRepository<*>) {
        click(button)
        // A non-empty digest is taken as the sign that the repository has stored the hub's answer.
        waitUntil("the hub's list") { repository(HubRepositoryLocator.repositories).digest.isNotEmpty() }
    }

    private fun confirmRemoval(list: RecyclerView) {
        // Removes the first row through its remove button and the confirmation dialog, then waits
        // for zero rows, so it suits lists holding a single row.
        list.item(0).findViewById<View>(R.id.remove).performClick()
        confirm()
        waitUntil("the list emptied") { list.adapter!!.itemCount == 0 }
    }

    @Test
    fun zoneIsAddedAndDeleted() {
        openSettings()
        openList(R.id.zonesButton) { it.zoneRepository }
        click(R.id.add)
        type(R.id.nameEditText, "Ground floor")
        click(R.id.save)
        waitUntil("the zone listed") { list().adapter?.itemCount == 1 }
        assertEquals("Ground floor", hub.lists["zones"]!!.single().asJsonObject["name"].asString)
        assertTrue(list().item(0).findViewById<TextView>(R.id.textView).text.endsWith(" : Ground floor"))

        confirmRemoval(list())
        assertEquals(0, hub.lists["zones"]!!.size())
    }

    @Test
    fun zoneWithoutANameOrPastTheHubsLimitIsRefused() {
        openSettings()
        click(R.id.zonesButton)
        click(R.id.add)
        click(R.id.save)
        assertEquals(activity.getString(R.string.must_enter_a_name), dialogMessage())
        assertEquals(null, hub.received["api/v1.0/zones/new"])

        // With the hub answering 400 on zone creation, the app shows the zone-limit message and
        // keeps save enabled, so the user can try again.
        hub.fail["/api/v1.0/zones/new"] = 400
        type(R.id.nameEditText, "Attic")
        click(R.id.save)
        waitUntil("the hub's refusal") { dialogMessage() == activity.getString(R.string.max_number_of_zones_reached) }
        assertTrue(view<View>(R.id.save).isEnabled)

        // The refusal arrives after the user left the screen
        hub.delay["/api/v1.0/zones/new"] = 300
        // Back is tapped within the 300 ms the hub holds its refusal; after awaitAnswers the late
        // error must not take the app away from the zones list.
        click(R.id.save)
        click(R.id.back)
        awaitAnswers()
        assertTrue(topFragment() is ZonesListFragment)
    }

    @Test
    fun zonesAnswerWithoutItsListEmptiesTheZones() {
        openSettings("zones" to """{"id": 4, "name": "Ground floor"}""")
        openList(R.id.zonesButton) { it.zoneRepository }
        waitUntil("the zone listed") { list().adapter?.itemCount == 1 }
        // Reopening the list now gets an answer with no zones in it, and the screen shows 0 rows
        // instead of keeping the Ground floor row.
        hub.lists.remove("zones")
        click(R.id.back)
        click(R.id.zonesButton)
        awaitAnswers()
        assertEquals(0, list().adapter?.itemCount)
    }

    @Test
    fun roomIsAddedInAZoneWithATypeAndDeleted() {
        openSettings("zones" to """{"id": 4, "name": "Ground floor"}""")
        openList(R.id.roomsButton) { it.roomRepository }
        click(R.id.add)
        type(R.id.nameEditText, "Master")
        // As the assertion on the created room shows, type position 2 is stored as bedroom and the
        // zone as its id 4; the test waits for the seeded zone to reach the spinner because a room
        // without a zone is refused.
        view<Spinner>(R.id.typeSpinner).setSelection(2)
        waitUntil("the zones") { view<Spinner>(R.id.zoneSpinner).count == 1 }
        click(R.id.save)
        waitUntil("the room listed") { list().adapter?.itemCount == 1 }
        val room = hub.lists["rooms"]!!.single().asJsonObject
        assertEquals(listOf("Master", "4", "bedroom"), listOf("name", "zoneId", "type").map { room[it].asString })

        confirmRemoval(list())
        assertEquals(0, hub.lists["rooms"]!!.size())

        // The zones arrive after the user left the screen
        hub.delay["/api/v1.0/zones/" + HubRepositoryLocator.repositories.zoneRepository.digest] = 300
        click(R.id.add)
        click(R.id.back)
        awaitAnswers()
        assertTrue(topFragment() is RoomsListFragment)
    }

    @Test
    fun roomWithoutANameOrWithoutAZoneIsRefused() {
        openSettings()
        click(R.id.roomsButton)
        click(R.id.add)
        click(R.id.save)
        assertEquals(activity.getString(R.string.must_enter_a_name), dialogMessage())
        type(R.id.nameEditText, "Master")
        click(R.id.save)
        assertEquals(activity.getString(R.string.please_create_zone_first), dialogMessage())
        assertEquals(null, hub.received["api/v1.0/rooms/new"])
    }

    // On a sort screen: taps the listed items at [positions] into the order, saves and goes back
    private fun sort(button: Int, vararg positions: Int) {
        click(button)
        // Rows are tapped one at a time with idle() between them, so each tap takes effect before
        // the next row is found by its position.
        positions.forEach { list(R.id.unorderedRv).item(it).performClick(); idle() }
        click(R.id.save)
    }

    private fun names(id: Int) = (0 until 3).map { list(id).item(it).findViewById<TextView>(R.id.textView).text.toString() }

    @Test
    fun homeFollowsTheSavedOrderOfDevicesGroupsAndScenes() {
        openSettings(
            "groups" to """{"id": 7, "name": "Lights", "type": "Living Room", "devices": []}""",
            "groups" to """{"id": 8, "name": "Blinds", "type": "Bedroom", "devices": []}""",
            "groups" to """{"id": 9, "name": "Fans", "type": "Kitchen", "devices": []}""",
            "scenes" to """{"id": 3, "groupId": 7, "name": "Movies", "type": "Movies"}""",
            "scenes" to """{"id": 5, "groupId": 7, "name": "Night", "type": "Night"}""",
            "scenes" to """{"id": 6, "groupId": 8, "name": "Away", "type": "Away"}""")
        click(R.id.sortingHomeIconsButton)
        sort(R.id.reorderDeviceButton, 2, 0)
        // Tapping only the row at position 1 gives Home the order Blinds, Lights, Fans: the tapped
        // group first, the untapped ones after it.
        sort(R.id.reorderGroupButton, 1)
        sort(R.id.reorderSceneButton, 2, 1)

        drawer(R.id.nav_home)
        assertEquals(listOf("Bedroom dimmer", "Living room lights", "Kitchen lights"), names(R.id.devicesRv))
        assertEquals(listOf("Blinds", "Lights", "Fans"), names(R.id.groupsRv))
        assertEquals(listOf("Away", "Night", "Movies"), names(R.id.scenesRv))
    }

    @Test
    fun sceneTypesChosenForMultiHubRecallAreKept() {
        openSettings()
        click(R.id.multiHubSceneButton)
        listOf(1, 3).forEach { list(R.id.list).item(it).performClick() }
        val modes = activity.resources.getStringArray(R.array.scene_modes)
        // Tapping a row puts its mode into the stored set at once, with no save step; the set
        // holds the mode strings from R.array.scene_modes, not their positions.
        assertEquals(setOf(modes[1], modes[3]), SecureStorage[SecureStorage.SELECTED_SCENES_MULTI_HUB])

        click(R.id.back)
        assertTrue(topFragment() is SettingsFragment)
        click(R.id.multiHubSceneButton)
        // Reopening rebuilds the checkboxes from the stored set, so rows 1 and 3 are ticked and
        // rows 0 and 2 are not.
        assertEquals(listOf(false, true, false, true), (0..3).map { list(R.id.list).item(it).findViewById<CheckBox>(R.id.checkbox).isChecked })
    }
}
