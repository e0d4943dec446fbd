/*
 * Robolectric tests that walk the app's hub setup screens against the test's hub, which is read
 * through hub.received and hub.status and prompted by hub.announce(). Most tests first set stored
 * state (login, a local base URL, reachability, the current hub) through SessionManager and
 * HubDataStoreAndAccessManager, then call launch(). They then act on views by id and wait with
 * waitUntil until an asynchronous result shows in the top fragment, in what the hub received, or
 * in the stored hub data. Discovery depends on the Wi-Fi state set before every test.
 */
package com.talrolia.dorna.Views.Fragment.Wizard

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.talrolia.dorna.AppTest
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.SessionManager.SessionManager
import com.talrolia.dorna.Views.Adapter.HubAddressRecyclerViewAdapter
import com.talrolia.dorna.Views.Fragment.AccessPointMode.AccessPointModeFragment
import com.talrolia.dorna.Views.Fragment.ChangeHomeGateway.ChangeHomeGatewayFragment
import com.talrolia.dorna.Views.Fragment.Home.HomeFragment
import com.talrolia.dorna.Views.Fragment.SmartHomeHub.SmartHomeHubFragment
import com.talrolia.dorna.Views.Fragment.Wizard.Fifth.WizardFifthPage
import com.talrolia.dorna.Views.Fragment.Wizard.First.WizardFirstPage
import com.talrolia.dorna.Views.Fragment.Wizard.Fourth.WizardThirdPage
import com.talrolia.dorna.Views.Fragment.Wizard.Second.WizardSecondPage
import com.talrolia.dorna.Views.Fragment.Wizard.Third.WizardFourthPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

// Discovery joins 239.10.10.10: runs keep that group on the loopback interface (.ci/run routes it there).
class HubSetupTest : AppTest() {

    // On Wi-Fi, so that the app listens for the hubs' announcements
    @Before
    fun onWiFi() {
        // Robolectric's shadow of ConnectivityManager lets the test choose the network the app
        // sees: a NetworkInfo of type TYPE_WIFI, subtype 0, available and CONNECTED, which
        // getActiveNetworkInfo() then returns.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    /**
     * Calls hub.announce() each time waitUntil evaluates the condition, not just once, because a
     * UDP datagram sent before the app's receiver is bound is dropped; check decides when the
     * announcements can stop.
     */
    private fun waitForAnnouncement(what: String, check: () -> Boolean) = waitUntil(what) { hub.announce(); check() }

    /**
     * Chooses a drawer entry by menu id without opening the drawer: performIdentifierAction runs
     * the item's action with flags 0, and idleFor(100) gives the navigation it starts time to
     * finish before views are looked up.
     */
    private fun openDrawerItem(id: Int) {
        view<NavigationView>(R.id.navView).menu.performIdentifierAction(id, 0)
        idleFor(100)
    }

    // The hubs list's row of a hub
    private fun hubRow(serial: String): View {
        idleFor(100)
        // The row's adapter position is taken to be the serial's index in the stored hub list, so
        // the adapter must follow that order; an unknown serial gives -1, no view holder is found
        // and the !! below throws, as it also does for a row that is not laid out.
        val row = view<RecyclerView>(R.id.hubRv).findViewHolderForAdapterPosition(HubDataStoreAndAccessManager.getHubs().indexOf(serial))
        return row!!.itemView
    }

    @Test
    fun firstRunProvisionsTheHubsWiFiFindsTheHubAndStoresItsAddress() {
        launch()
        click(R.id.setupSmartHomeHub)
        assertEquals(WizardSecondPage::class, topFragment()::class)
        // Back from the second page returns to the first without opening any dialog.
        activity.onBackPressed()
        idle()
        assertEquals(WizardFirstPage::class, topFragment()::class)
        assertNull(ShadowDialog.getLatestDialog())
        click(R.id.setupSmartHomeHub)
        click(R.id.next)
        assertEquals(WizardThirdPage::class, topFragment()::class)
        type(R.id.networkSSIDEditText, "HomeWiFi")
        type(R.id.passwordEditText, "secret")
        type(R.id.hubNameEditText, "Hall")
        click(R.id.next)
        waitUntil("page 4") { topFragment() is WizardFourthPage }
        // The three typed values reach the hub together in the body it got on the config path,
        // read back by the keys ssid, password and hubName.
        val config = hub.received["config"]!!
        assertEquals(listOf("HomeWiFi", "secret", "Hall"), listOf("ssid", "password", "hubName").map { config[it].asString })

        // the hub restarts (90 s), then the page lists the hubs that announce themselves
        idleFor(91_000)
        val found = view<RecyclerView>(R.id.rv).adapter as HubAddressRecyclerViewAdapter
        waitForAnnouncement("the hub found") { found.itemCount > 0 }
        assertEquals(listOf("127.0.0.1", "Home", SERIAL), found.hubList[0].run { listOf(serverAddress, serverName, serverSerialNumber) })

        // 127.0.0 has only three parts, so it is not a complete IPv4 address and next stays
        // disabled until the fourth part is typed.
        type(R.id.serverIPEditText, "127.0.0")
        assertFalse(view<View>(R.id.next).isEnabled)
        type(R.id.serverIPEditText, "127.0.0.1")
        click(R.id.next)
        waitUntil("page 5") { topFragment() is WizardFifthPage }
        // Confirming the address makes the announced hub current under the name Home, stores
        // HUB_URL as its local base URL and clears the first-run flag.
        assertEquals(SERIAL, HubDataStoreAndAccessManager.getCurrentHubSerialNumber())
        assertEquals("Home", HubDataStoreAndAccessManager.getCurrentHubName())
        assertEquals(HUB_URL, HubDataStoreAndAccessManager.getLocalBaseUrl(SERIAL))
        assertEquals(false, SecureStorage.get(SecureStorage.IS_FIRST_RUN))
    }

    @Test
    fun announcementInAccessPointModeOpensTheAccessPointScreenWhoseSetAndRebootReachTheHub() {
        loggedIn()
        SessionManager(SERIAL).loggedOutLocal()
        hub.status.addProperty("mode", "ap")
        launch()
        waitForAnnouncement("the access-point screen") { topFragment() is AccessPointModeFragment }

        type(R.id.ssidEditText, "HomeWiFi")
        type(R.id.passwordEditText, "secret")
        click(R.id.set)
        waitUntil("the settings sent") { hub.received.containsKey("config") }
        val config = hub.received["config"]!!
        assertEquals(listOf("HomeWiFi", "secret"), listOf("ssid", "password").map { config[it].asString })
        // Unlike the wizard's config body, the access-point screen sends only the network's ssid
        // and password, with no hubName.
        assertNull(config["hubName"])

        click(R.id.reboot)
        waitUntil("the reboot sent") { hub.received.containsKey("reboot") }
    }

    @Test
    fun announcementOfTheCurrentHubMarksItReachableLocallyAgain() {
        loggedIn()
        SessionManager(SERIAL).loggedOutLocal()
        // A stale address on port 1 and reachability false make the hub look unreachable locally;
        // the announcement has to both restore reachability and replace this URL with HUB_URL.
        HubDataStoreAndAccessManager.setLocalBaseUrl(SERIAL, "https://127.0.0.1:1/")
        HubDataStoreAndAccessManager.setLocalIsReachable(SERIAL, false)
        launch()
        waitForAnnouncement("the hub reachable") { HubDataStoreAndAccessManager.getLocalIsReachable(SERIAL) }
        assertEquals(HUB_URL, HubDataStoreAndAccessManager.getLocalBaseUrl(SERIAL))
    }

    @Test
    fun hubsListSelectsRotatesAndRemovesHubs() {
        // Setting OTHER_HUB before loggedIn leaves two stored hubs, OTHER_HUB and SERIAL, as the
        // two removals that empty getHubs() at the end confirm.
        HubDataStoreAndAccessManager.setCurrentHub(OTHER_HUB)
        loggedIn()
        launch()
        openDrawerItem(R.id.nav_home_gateway)
        hubRow(OTHER_HUB).findViewById<View>(R.id.checkbox).performClick()
        assertEquals(OTHER_HUB, HubDataStoreAndAccessManager.getCurrentHubSerialNumber())

        openDrawerItem(R.id.nav_home)
        waitUntil("home") { topFragment() is HomeFragment }
        // With two hubs stored, the home screen's switch button moves the current hub from
        // OTHER_HUB to SERIAL.
        click(R.id.hubSwitchButton)
        assertEquals(SERIAL, HubDataStoreAndAccessManager.getCurrentHubSerialNumber())

        openDrawerItem(R.id.nav_home_gateway)
        // hubRow is looked up afresh on each pass, so the second removal uses SERIAL's index in
        // the list as it stands after OTHER_HUB is gone; each removal needs confirm() on the
        // dialog it opens.
        for (serial in listOf(OTHER_HUB, SERIAL)) {
            hubRow(serial).findViewById<View>(R.id.remove).performClick()
            confirm()
        }
        assertEquals(0, HubDataStoreAndAccessManager.getHubs().size)
        // With no hub left the app falls back to the setup wizard, whose pages sit inside
        // WizardContainerFragment.
        waitUntil("the setup wizard") { topFragment().parentFragment is WizardContainerFragment }
    }

    @Test
    fun changeGatewayScreenChecksAndStoresTheHubsNewAddress() {
        loggedIn()
        HubDataStoreAndAccessManager.setLocalBaseUrl(SERIAL, "https://127.0.0.1:1/")
        launch()
        openDrawerItem(R.id.nav_home_gateway)
        hubRow(SERIAL).findViewById<View>(R.id.background).performClick()
        waitUntil("the change-gateway screen") { topFragment() is ChangeHomeGatewayFragment }

        // an address where no hub answers is not stored
        type(R.id.serverIPEditText, "127.0.0.2")
        click(R.id.next)
        // The address is checked before it is stored, so the dialog comes up and the old URL is
        // kept.
        waitUntil("the unreachable dialog") { dialogMessage().startsWith("Entered gateway address") }
        assertEquals("https://127.0.0.1:1/", HubDataStoreAndAccessManager.getLocalBaseUrl(SERIAL))

        type(R.id.serverIPEditText, "127.0.0.1")
        click(R.id.next)
        waitUntil("the hubs list again") { topFragment() is SmartHomeHubFragment }
        assertEquals(HUB_URL, HubDataStoreAndAccessManager.getLocalBaseUrl(SERIAL))
    }

    @Test
    fun unreachableHubOnTheLoginScreenAsksForItsAddressThenLeavesTheScreen() {
        loggedIn()
        SessionManager(SERIAL).loggedOutLocal()
        HubDataStoreAndAccessManager.setLocalBaseUrl(SERIAL, "https://127.0.0.1:1/")
        launch()
        click(R.id.create_new_user)
        waitUntil("the change-gateway screen") { topFragment() is ChangeHomeGatewayFragment }
        type(R.id.serverIPEditText, "127.0.0.1")
        click(R.id.next)
        waitUntil("the screen left") { activity.currentFragment !is ChangeHomeGatewayFragment }
        assertEquals(HUB_URL, HubDataStoreAndAccessManager.getLocalBaseUrl(SERIAL))
    }

    companion object {
        private const val OTHER_HUB = "HUB0002"
    }
}
