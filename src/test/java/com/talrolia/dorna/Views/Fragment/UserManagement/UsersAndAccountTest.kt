/*
 * Covers the account screen (creating a local user, setting the name, remote access), the users
 * list, the About screen and Alexa account linking. Each test logs in, launches and moves through
 * the drawer via `drawer`. `session` and `HubDataStoreAndAccessManager` hold the app's side of the
 * result, compared with the fake hub's `users` list. Alexa tests launch from a view intent and
 * read the redirect URI from the next activity the app started.
 */
package com.talrolia.dorna.Views.Fragment.UserManagement

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonParser
import com.talrolia.dorna.AppTest
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.SessionManager.SessionManager
import com.talrolia.dorna.Views.Fragment.AlexaAppLink.AlexaAppLinkFragment
import com.talrolia.dorna.Views.Fragment.Main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class UsersAndAccountTest : AppTest() {
    /**
     * Session state for the test hub `SERIAL`; the tests read it and change it directly.
     */
    private val session = SessionManager(SERIAL)

    private fun drawer(item: Int) {
        view<NavigationView>(R.id.navView).menu.performIdentifierAction(item, 0)
        idle()
    }

    private fun users() = hub.lists["users"]!!.map { it.asJsonObject }

    @Test
    fun accountScreenCreatesALocalUser() {
        loggedIn()
        launch()
        drawer(R.id.nav_app_config)
        // Logs out locally while another screen is open, so the account screen opens without a
        // local user.
        session.loggedOutLocal()
        drawer(R.id.nav_account_management)
        assertFalse(view<View>(R.id.set).isEnabled)

        click(R.id.create_new_user)
        waitUntil("the new user") { session.isLoggedInLocal() && topFragment().parentFragment is MainFragment }
        assertEquals(users().last()["id"].asString, HubDataStoreAndAccessManager.getLocalAccessToken(SERIAL))
        // The user from `loggedIn()` plus the one just created.
        assertEquals(2, users().size)
    }

    @Test
    fun accountScreenSetsTheUsersName() {
        loggedIn()
        launch()
        drawer(R.id.nav_account_management)
        type(R.id.name, "Alice")
        click(R.id.set)
        // Waits for the app's stored name to change, then checks the hub's only user carries it
        // too.
        waitUntil("the name") { HubDataStoreAndAccessManager.getCurrentHubUsername() == "Alice" }
        assertEquals("Alice", users().single()["name"].asString)
    }

    @Test
    fun accountScreenEnablesAndDisablesRemoteAccess() {
        loggedIn()
        launch()
        drawer(R.id.nav_account_management)
        click(R.id.login_cloud)
        waitUntil("remote access") { session.isLoggedInRemote() }
        // The remote bearer token and hub version come from the fake hub's answers.
        assertEquals("bearer-$TOKEN", HubDataStoreAndAccessManager.getRemoteBearerToken(SERIAL))
        assertEquals("1.2.18", HubDataStoreAndAccessManager.getCurrentHubVersion())
        assertEquals(View.VISIBLE, view<View>(R.id.logout_cloud).visibility)

        click(R.id.logout_cloud)
        // Logout takes effect at once, so this is asserted without waiting.
        assertFalse(session.isLoggedInRemote())
        assertEquals(View.VISIBLE, view<View>(R.id.login_cloud).visibility)
    }

    @Test
    fun usersListShowsTheHubsUsersAndRemovesOne() {
        hub.lists["users"]!!.add(JsonParser.parseString("""{"name": "Guest", "acl": 1, "id": "guest-token", "desc": ""}"""))
        loggedIn()
        launch()
        drawer(R.id.nav_account_management)
        click(R.id.users_list)
        val list = view<RecyclerView>(R.id.list)
        waitUntil("the users") { list.adapter!!.itemCount == 2 }
        // The first row offers no remove button; the guest in row 1 does.
        assertFalse(list.item(0).findViewById<View>(R.id.remove).isShown)
        assertEquals("Guest", list.item(1).findViewById<TextView>(R.id.title).text)

        list.item(1).findViewById<View>(R.id.remove).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("one user left") { list.adapter!!.itemCount == 1 }
        // Only the `TOKEN` user remains on the hub.
        assertEquals(listOf(TOKEN), users().map { it["id"].asString })
    }

    @Test
    fun aboutShowsTheAppAndHubVersions() {
        loggedIn()
        launch()
        drawer(R.id.nav_about)
        // The app's own version string, shown without waiting; the hub's version arrives later.
        assertEquals("Ver 2.45", view<TextView>(R.id.versionTextView).text)
        waitUntil("the hub's version") { view<TextView>(R.id.hubVersionTextView).text == "Hub Version 1.2.18" }
        assertEquals("1.2.18", SecureStorage.getString(SecureStorage.HUB_VERSION))
    }

    // The app opened by an Alexa account-linking link, on its linking screen
    private fun openAlexaLink() {
        loggedIn()
        // `state=s1` and `redirect_uri` from this link must come back in the redirect.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(
            "https://dorna.example/link?response_type=code&client_id=alexa&scope=devices&state=s1&redirect_uri=https://alexa.example/cb")))
        waitUntil("the linking screen") { topFragment() is AlexaAppLinkFragment }
    }

    private fun redirect() = shadowOf(activity).nextStartedActivity?.data.toString()

    @Test
    fun alexaLinkAcceptedOpensTheRedirectWithTheHubsCode() {
        openAlexaLink()
        click(R.id.accept_alexa_app_linking)
        waitUntil("the redirect") { topFragment() !is AlexaAppLinkFragment }
        // On accept, the redirect carries the hub's code `alexa-$TOKEN`, the same `state` and
        // `source=app`.
        assertEquals("https://alexa.example/cb?code=alexa-$TOKEN&state=s1&source=app", redirect())
    }

    @Test
    fun alexaLinkRejectedOpensTheRedirectWithAccessDenied() {
        openAlexaLink()
        click(R.id.reject_alexa_app_linking)
        // On reject, the redirect starts with `error=access_denied`, the screen closes, and
        // `gateway/addalexasupport` is never called.
        assertTrue(redirect().startsWith("https://alexa.example/cb?error=access_denied&"))
        assertTrue(topFragment() !is AlexaAppLinkFragment)
        assertEquals(null, hub.received["api/v1.0/gateway/addalexasupport"])
    }
}
