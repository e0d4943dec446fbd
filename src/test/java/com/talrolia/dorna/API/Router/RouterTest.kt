/*
 * Robolectric tests of how a call picks between the hub's local address and the relay. Each test
 * asks for the users' list through UserService, runs the main looper until the callback answers,
 * then checks the answer and the hub's stored reachability and tokens. It also checks the session
 * state and the EventBus events the router posted. setUp makes the test hub current with a local
 * login and registers for events, and tearDown undoes both.
 */
package com.talrolia.dorna.API.Router

import android.os.Looper
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.User.UserData
import com.talrolia.dorna.ErrorHandler.Exception.RemoteAccessDeniedException
import com.talrolia.dorna.Events.AccessPointModeEvent
import com.talrolia.dorna.Events.LocalUserNotAuthorized
import com.talrolia.dorna.Events.RemoteStatusChangedEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Services.User.UserService
import com.talrolia.dorna.SessionManager.SessionManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import stubs.hub.StandInHub
import java.net.ConnectException
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class RouterTest {
    /**
     * Created per test instance and closed in tearDown.
     */
    private val hub = StandInHub()
    /**
     * EventBus's default posting mode delivers on the thread that posts, which may be a network
     * thread, so the list is synchronized.
     */
    private val events: MutableList<Any> = Collections.synchronizedList(ArrayList())
    private val session = SessionManager(HUB)

    @Before
    fun setUp() {
        HubDataStoreAndAccessManager.setCurrentHub(HUB)
        HubDataStoreAndAccessManager.setLocalBaseUrl(HUB, "https://127.0.0.1:8000/")
        session.loggedInLocal("owner-token")
        // Registered after the session is set up, so only events from the calls under test are
        // collected.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        hub.close()
    }

    @Subscribe
    fun onEvent(event: Any) {
        events.add(event)
    }

    // The users' list, asked for as the users screen asks for it; returns the list or the error
    private fun getAllUsers(): Any {
        var answer: Any? = null
        // The callback stores either the list or the error in one variable; the caller tells them
        // apart by type.
        UserService(HUB).getAllUsers(object : ServiceResponseInterface<BaseList<UserData>> {
            override fun onResponse(response: BaseList<UserData>) { answer = response }
            override fun onError(throwable: Throwable) { answer = throwable }
        })
        // Up to 200 rounds of 50 ms, about 10 seconds. Each round idles the main looper so that
        // callbacks posted to it run.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            answer?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no answer")
    }

    /**
     * Fails with a ClassCastException if the answer is not an HTTP error.
     */
    private fun assertStatus(code: Int, answer: Any) = assertEquals(code, (answer as HttpException).code())

    @Test
    fun localCallSucceedsAndReportsLocal() {
        assertTrue(getAllUsers() is BaseList<*>)
        // false in the event means the local path answered, not the relay.
        assertTrue(events.contains(RemoteStatusChangedEvent(HUB, false)))
        assertTrue(HubDataStoreAndAccessManager.getCurrentHubLocalIsReachable())
    }

    @Test
    fun unreachableOrRefusingLocalHubFallsBackToTheRelay() {
        // Nothing listens on port 1, so the local call is refused.
        HubDataStoreAndAccessManager.setLocalBaseUrl(HUB, "https://127.0.0.1:1/")
        // Without a cloud login there is no relay to fall back to, so the connection error reaches
        // the caller.
        assertTrue(getAllUsers() is ConnectException) // no remote login: the error stays

        session.loggedInCloud("bearer-owner-token")
        assertTrue(getAllUsers() is BaseList<*>)
        assertTrue(events.contains(RemoteStatusChangedEvent(HUB, true)))
        // The refused local call leaves the hub marked unreachable locally, so later calls go to
        // the relay first.
        assertFalse(HubDataStoreAndAccessManager.getLocalIsReachable(HUB))

        // a hub that answers 490 is left for the relay too
        HubDataStoreAndAccessManager.setLocalBaseUrl(HUB, "https://127.0.0.1:8000/")
        // Marked reachable again, so this call tries the hub locally before the 490 sends it to
        // the relay.
        HubDataStoreAndAccessManager.setLocalIsReachable(HUB, true)
        hub.fail["/api/v1.0/users"] = 490
        assertTrue(getAllUsers() is BaseList<*>)
        assertFalse(HubDataStoreAndAccessManager.getLocalIsReachable(HUB))
    }

    @Test
    fun localUnauthorizedLogsOutAndAccessPointModeIsPosted() {
        session.loggedInCloud("bearer-owner-token")
        // The hub does not know this local token and answers 401.
        session.loggedInLocal("stranger")
        assertStatus(401, getAllUsers())
        assertFalse(session.isLoggedInLocal())
        // The test expects a local 401 to clear the cloud login as well as the local one.
        assertFalse(session.isLoggedInRemote())
        assertTrue(events.any { it is LocalUserNotAuthorized })

        session.loggedInLocal("owner-token")
        // With the hub's status mode set to ap, the test expects the call to fail with 418 and an
        // AccessPointModeEvent(true).
        hub.status.addProperty("mode", "ap")
        assertStatus(418, getAllUsers())
        assertTrue(events.contains(AccessPointModeEvent(true)))
    }

    @Test
    fun relayUnauthorizedLogsInWithTheBearerTokenAndRepeatsOnce() {
        // Not reachable locally, so the call goes straight to the relay with the expired remote
        // token.
        HubDataStoreAndAccessManager.setLocalIsReachable(HUB, false)
        HubDataStoreAndAccessManager.setRemoteAccessToken(HUB, "user-expired")
        session.loggedInCloud("bearer-owner-token")
        assertTrue(getAllUsers() is BaseList<*>)
        // The test expects the relay login to trade the bearer token for a user token, here
        // owner-token under the user prefix.
        assertEquals("user-owner-token", HubDataStoreAndAccessManager.getRemoteAccessToken(HUB))

        hub.fail["/api/device/executeapi"] = 401
        // The relay keeps refusing, so after one login and one repeat the 401 reaches the caller
        // instead of looping.
        assertStatus(401, getAllUsers())

        session.loggedInCloud("bearer-revoked")
        // A bearer the relay refuses at login turns into RemoteAccessDeniedException.
        assertTrue(getAllUsers() is RemoteAccessDeniedException)
    }

    companion object {
        private const val HUB = "HUB0001"
    }
}
