/*
 * Checks Home against the fake hub: the first-run wizard, the lists shown, and tapping a device,
 * group or scene. It also checks creating a local user at login and being sent back to login once
 * the hub drops that user. Tests seed `hub.lists` and `SecureStorage` before `launch()`, then read
 * results from `deviceRepository`, from the hub's endpoint states and from the request bodies it
 * received.
 */
package com.talrolia.dorna.Views.Fragment.Home

import android.widget.ImageView
import com.google.gson.JsonParser
import com.talrolia.dorna.AppTest
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.Data.Request.Scene.StoreSceneByIdRequest
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.Scene.SceneService
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Fragment.Login.LoginFragment
import com.talrolia.dorna.Views.Fragment.Wizard.First.WizardFirstPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeFragmentTest : AppTest() {
    /**
     * The hub's stored `state` string for one endpoint, such as "on" or "off".
     */
    private fun state(mac: String, endpoint: Int) = hub.endpoint(mac, endpoint)["state"].asJsonObject["state"].asString

    private fun groupAndScene() {
        // The group holds both test devices; the scene belongs to group 1 and has type "Movies".
        hub.lists["groups"]!!.add(JsonParser.parseString("""{"id": 1, "name": "Downstairs", "type": "Living room", "devices": ["$TWO_GANG", "$FOUR_GANG"]}"""))
        hub.lists["scenes"]!!.add(JsonParser.parseString("""{"id": 2, "groupId": 1, "name": "Evening", "type": "Movies"}"""))
    }

    @Test
    fun firstRunShowsTheWizard() {
        // Nothing marks a hub or a finished first run, so the wizard opens.
        launch()
        assertTrue(topFragment() is WizardFirstPage)
    }

    @Test
    fun homeShowsTheHubsScenesGroupsAndDevicesButNoBindingSource() {
        groupAndScene()
        loggedIn()
        launch()
        waitUntil("the hub's lists") {
            item(R.id.scenesRv, "Evening") != null && item(R.id.groupsRv, "Downstairs") != null && item(R.id.devicesRv, "Kitchen lights") != null
        }
        assertTrue(topFragment() is HomeFragment)
        // The "Hall wall switch" device is not listed on Home, as the test name says of binding
        // sources.
        assertNull(item(R.id.devicesRv, "Hall wall switch"))
        // The device's icon is loaded through Glide
        waitUntil("the icon") { item(R.id.devicesRv, "Kitchen lights")!!.findViewById<ImageView>(R.id.imageView).drawable != null }
    }

    @Test
    fun aNewLocalUserLogsInAndIsSentBackToLoginOnceTheHubForgetsIt() {
        // A current hub with a local URL and first run cleared, but no user, so the app opens on
        // login.
        HubDataStoreAndAccessManager.setCurrentHub(SERIAL)
        HubDataStoreAndAccessManager.setLocalBaseUrl(SERIAL, HUB_URL)
        SecureStorage.save(SecureStorage.IS_FIRST_RUN, false)
        launch()
        assertTrue(topFragment() is LoginFragment)
        click(R.id.create_new_user)
        waitUntil("the main screen") { topFragment() is HomeFragment }
        val token = HubDataStoreAndAccessManager.getCurrentLocalAccessToken()!!
        // The user created on the hub has the app's local access token as its `id`.
        assertTrue(hub.lists["users"]!!.any { it.asJsonObject["id"].asString == token })

        // The hub forgets the user; the app must then return to login and clear its token.
        hub.lists["users"]!!.removeAll { it.asJsonObject["id"].asString == token }
        waitUntil("the login screen") { topFragment() is LoginFragment }
        assertNull(HubDataStoreAndAccessManager.getCurrentLocalAccessToken())
    }

    @Test
    fun tappingADeviceSwitchesItOnTheHubAndInTheList() {
        loggedIn()
        launch()
        waitUntil("the devices") { item(R.id.devicesRv, "Kitchen lights") != null }
        item(R.id.devicesRv, "Kitchen lights")!!.performClick()
        // Tapping "Kitchen lights" turns the device on locally and sets the hub's endpoint 3 to
        // "on".
        waitUntil("the device on") { HubRepositoryLocator.repositories.deviceRepository.findBy(FOUR_GANG)!!.isOn }
        assertEquals("on", state(FOUR_GANG, 3))
    }

    @Test
    fun tappingAGroupWithADeviceOnSwitchesItsDevicesOff() {
        groupAndScene()
        loggedIn()
        launch()
        waitUntil("the groups") { item(R.id.groupsRv, "Downstairs") != null }
        item(R.id.groupsRv, "Downstairs")!!.performClick()
        waitUntil("the group off") {
            // One device in the group is on, so the tap turns every device of the group off.
            HubRepositoryLocator.repositories.deviceRepository.items!!.filter { it.macAddress in listOf(TWO_GANG, FOUR_GANG) }.none { it.isOn }
        }
        assertEquals("off", state(TWO_GANG, 2))
    }

    @Test
    fun tappingASceneRecallsItAndTheOthersOfItsTypeWhenThatTypeIsSelectedForAllHubs() {
        groupAndScene()
        hub.lists["scenes"]!!.add(JsonParser.parseString("""{"id": 3, "groupId": 1, "name": "Late", "type": "Movies"}"""))
        // Selecting "Movies" for all hubs makes a tap on one Movies scene recall the other Movies
        // scenes too.
        SecureStorage.save(SecureStorage.SELECTED_SCENES_MULTI_HUB, setOf("Movies"))
        loggedIn()
        launch()
        var stored = false
        // Stores scene 2 from the hub's current state, in which endpoint 1 of `FOUR_GANG` is off.
        // `onError` rethrows any error from the store call.
        SceneService(SERIAL).storeScene(StoreSceneByIdRequest(2), object : ServiceResponseInterface<String> {
            override fun onResponse(response: String) { stored = true }
            override fun onError(throwable: Throwable) = throw throwable
        })
        waitUntil("Evening stored with the counter light off") { stored }
        // Turned on after the store, so only a recall of "Evening" can turn it off again.
        hub.endpoint(FOUR_GANG, 1)["state"].asJsonObject.addProperty("state", "on")
        waitUntil("the scenes") { item(R.id.scenesRv, "Late") != null }
        item(R.id.scenesRv, "Late")!!.performClick()
        waitUntil("Late recalled") { hub.received["api/v1.0/scenes/recall"] != null }
        // "Late" was tapped, yet this endpoint goes off only through the recall of "Evening", the
        // other Movies scene.
        waitUntil("Evening recalled too") { state(FOUR_GANG, 1) == "off" }
    }

    companion object {
        const val TWO_GANG = "00:00:00:00:00:01"
        const val FOUR_GANG = "00:00:00:00:00:02"
    }
}
