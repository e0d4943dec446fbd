/*
 * Covers binding a switch endpoint to another device's endpoint or to a group, deleting bindings,
 * and hiding bindings of unknown devices. `open` seeds the fake hub, logs in, launches and opens
 * the bindings screen from the drawer. It returns only after the hub's bindings have reached
 * `bindingRepository`. `chooseSource` then walks from Add to the destination step. A flow is
 * finished once the source-choosing fragment is gone, and results are read from
 * `hub.lists["bindings"]` and the row count from `listed`.
 */
package com.talrolia.dorna.Views.Fragment.Binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonParser
import com.talrolia.dorna.AppTest
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Views.Factory.FragmentNames
import org.junit.Assert.assertEquals
import org.junit.Test

class BindingsTest : AppTest() {

    // The app on its bindings screen, with the hub's devices and groups loaded and [bindings] on the hub
    private fun open(vararg bindings: String) {
        bindings.forEach { hub.lists["bindings"]!!.add(JsonParser.parseString(it)) }
        // The group makes the `groupRepository` count non-zero, which `open` waits for; without it
        // the wait never ends.
        hub.lists["groups"]!!.add(JsonParser.parseString("""{"id": 7, "name": "Lights", "type": "Living Room", "devices": []}"""))
        loggedIn()
        launch()
        waitUntil("devices and groups") {
            HubRepositoryLocator.repositories.deviceRepository.count() > 0 && HubRepositoryLocator.repositories.groupRepository.count() > 0
        }
        view<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.nav_binding, 0)
        // Waits for the hub's bindings: answered after a binding is added, they would replace it
        waitUntil("the hub's bindings") { HubRepositoryLocator.repositories.bindingRepository.digest.isNotEmpty() }
    }

    /**
     * Searches every top-level fragment's children for the list fragment. `single()` throws unless
     * exactly one is found, and a list with no adapter counts as 0.
     */
    private fun listed(): Int = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<BindingsListFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0

    // From the list's "add" to the chosen kind of destination, with the hall wall switch's endpoint as the source
    private fun chooseSource(button: Int) {
        click(R.id.add)
        click(button)
        view<RecyclerView>(R.id.bindableDevicesRv).item(0).performClick()
        idle()
        view<RecyclerView>(R.id.bindableEndpointsRv).item(0).performClick()
        idle()
    }

    /**
     * Looks the fragment up by its `FragmentNames` tag; a null result means the binding flow has
     * closed.
     */
    private fun backOnTheList() = activity.supportFragmentManager.findFragmentByTag(FragmentNames.CHOOSE_BINDING_SOURCE.fragmentName) == null

    @Test
    fun bindASwitchToAnotherDevicesEndpoint() {
        open()
        chooseSource(R.id.btn_bind_to_endpoint)
        // Destination device row 1 and endpoint row 2 become
        // `{"macAddress":"00:00:00:00:00:02","endpointId":3}`.
        view<RecyclerView>(R.id.bindableDevicesRv).item(1).performClick()
        idle()
        view<RecyclerView>(R.id.bindableEndpointsRv).item(2).performClick()

        // The last tap ends the flow, so the test waits for it to close instead of calling
        // `idle()`.
        waitUntil("back on the list") { backOnTheList() }
        val binding = hub.lists["bindings"]!![0].asJsonObject
        assertEquals("00:00:00:00:00:0A", binding["sourceMac"].asString)
        assertEquals(1, binding["sourceEndpoint"].asInt)
        // Compared as a serialized string, so both key order and value must match.
        assertEquals("""{"macAddress":"00:00:00:00:00:02","endpointId":3}""", binding["destination"].toString())
        assertEquals(1, listed())
    }

    @Test
    fun bindASwitchToAGroup() {
        open()
        chooseSource(R.id.btn_bind_to_group)
        view<RecyclerView>(R.id.recyclerView).item(0).performClick()

        waitUntil("back on the list") { backOnTheList() }
        // A group destination carries only `groupId`, with no device fields.
        assertEquals("""{"groupId":7}""", hub.lists["bindings"]!![0].asJsonObject["destination"].toString())
        assertEquals(1, listed())
    }

    @Test
    fun deleteBindingsEvenOnesTheHubNoLongerHas() {
        open(
            """{"id": "b1", "sourceMac": "00:00:00:00:00:0A", "sourceEndpoint": 1, "type": 6, "destination": {"groupId": 7}}""",
            """{"id": "b2", "sourceMac": "00:00:00:00:00:0A", "sourceEndpoint": 1, "type": 6, "destination": {"macAddress": "00:00:00:00:00:01", "endpointId": 1}}"""
        )
        waitUntil("the bindings") { listed() == 2 }
        for (left in 1 downTo 0) {
            // The second delete is answered 404, as if the hub no longer had that binding. The row
            // must still leave the list.
            if (left == 0) hub.fail["/api/v1.0/bindings"] = 404
            view<RecyclerView>(R.id.recyclerView).item(0).findViewById<View>(R.id.remove).performClick()
            confirm()
            waitUntil("$left left") { listed() == left }
        }
    }

    @Test
    fun bindingsOfUnknownDevicesAreLeftOut() {
        // `b2` has an unknown source and `b3` has an unknown destination device, so only `b1`
        // should reach the repository.
        open(
            """{"id": "b1", "sourceMac": "00:00:00:00:00:0A", "sourceEndpoint": 1, "type": 6, "destination": {"groupId": 7}}""",
            """{"id": "b2", "sourceMac": "00:00:00:00:00:FF", "sourceEndpoint": 1, "type": 6, "destination": {"groupId": 7}}""",
            """{"id": "b3", "sourceMac": "00:00:00:00:00:0A", "sourceEndpoint": 1, "type": 6, "destination": {"macAddress": "00:00:00:00:00:FF", "endpointId": 1}}"""
        )
        // Waits for any row and then requires exactly one: both rows with unknown devices must be
        // filtered out.
        waitUntil("the bindings") { listed() > 0 }
        assertEquals(listOf("b1"), HubRepositoryLocator.repositories.bindingRepository.items!!.map { it.id })
        assertEquals(1, listed())
    }
}
