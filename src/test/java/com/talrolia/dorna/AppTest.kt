package com.talrolia.dorna

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.SessionManager.SessionManager
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.hub.StandInHub
import java.time.Duration

/** Runs MainActivity in Robolectric against the stand-in hub, as the app joins its screens. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Created anew before each test and closed after it, so no test sees another's devices, lists
     * or recorded requests.
     */
    lateinit var hub: StandInHub
    var controller: ActivityController<MainActivity>? = null
    val activity: MainActivity get() = controller!!.get()

    @Before
    fun startHub() {
        hub = StandInHub()
        // The locator's map outlives a single test; clearing it makes each test build its
        // repositories against its own hub.
        HubRepositoryLocator.repositoriesMap.clear()
    }

    @After
    fun stopAll() {
        // Null when the test never launched. Runs the activity down in lifecycle order before the
        // hub closes.
        controller?.pause()?.stop()?.destroy()
        // Runs what the teardown posted while the hub can still answer it.
        idle()
        hub.close()
    }

    /** The stand-in is the current hub, this app is logged in to it locally and past its first run. */
    fun loggedIn() {
        // The same SERIAL keys the current hub, its local address and the session.
        HubDataStoreAndAccessManager.setCurrentHub(SERIAL)
        HubDataStoreAndAccessManager.setLocalBaseUrl(SERIAL, HUB_URL)
        SessionManager(SERIAL).loggedInLocal(TOKEN)
        // Left out, the app starts in its setup wizard, as MainActivityTest shows.
        SecureStorage.save(SecureStorage.IS_FIRST_RUN, false)
    }

    /** Starts MainActivity (with [intent], if given) and waits past its splash screen. */
    fun launch(intent: Intent? = null): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Advances the main looper's clock by 1000 ms without real waiting, which takes the app
        // past its splash screen.
        idleFor(1000)
        return activity
    }

    /**
     * Runs only the tasks already due, without moving the clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Idles the main looper until [check] holds, as the app's calls answer on other threads. */
    fun waitUntil(what: String, check: () -> Boolean) {
        // Real time, not looper time, because the hub answers on other threads; 10 s is the limit
        // before failing.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (check()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            // Gives the other threads time to answer before the next turn.
            Thread.sleep(20)
        }
    }

    /** Idles the main looper for [millis] of real time, so that answers the hub delays arrive, e.g. after the user left; fails on an error the app's calls could not handle. */
    fun awaitAnswers(millis: Long = 1500) {
        val errors = ArrayList<Throwable>()
        // Rx hands errors that no subscriber handles to this global handler. Collecting them here
        // makes the test fail, instead of them surfacing outside it.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        // One last turn for answers that arrived during the final sleep.
        idle()
        // Restores Rx's default handling for later tests.
        RxJavaPlugins.setErrorHandler(null)
        errors.firstOrNull()?.let { throw AssertionError("an answer's handler failed", it) }
    }

    /** The fragment on top: the last one shown in the activity, or inside it (the drawer's screens). */
    fun topFragment(): Fragment {
        var manager: FragmentManager = activity.supportFragmentManager
        while (true) {
            // The last visible fragment is the one shown last; hidden fragments are skipped. fail
            // always throws, so the cast only satisfies the type.
            val top = manager.fragments.lastOrNull { it.isVisible } ?: fail("no fragment shown") as Nothing
            // Descends while the fragment holds visible children, for screens shown inside
            // another.
            if (top.childFragmentManager.fragments.none { it.isVisible }) return top
            manager = top.childFragmentManager
        }
    }

    /** The view with [id] on the top-most screen that has one. */
    fun <T : View> view(id: Int): T {
        var fragment: Fragment? = topFragment()
        while (fragment != null) {
            // Searches the top screen first, then its containers, so a container's own buttons are
            // found too.
            fragment.view?.findViewById<T>(id)?.let { return it }
            fragment = fragment.parentFragment
        }
        // The entry name makes a missing view readable in the failure.
        return activity.findViewById(id) ?: fail("no view ${activity.resources.getResourceEntryName(id)}") as Nothing
    }

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    fun type(id: Int, text: String) = view<TextView>(id).setText(text)

    /** The item of the list [id] that shows [text], once the list is laid out; null while there is none. */
    fun item(id: Int, text: String): View? {
        val list = view<RecyclerView>(id)
        // Without a measure and layout pass the list has no child views. Only items within the
        // 1080 x 4000 px area are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) }
    }

    /** The texts a view shows, its own or its children's. */
    fun texts(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is not visible.
        !view.isShown -> emptyList()
        // Blank texts are dropped.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The item view at [position] of this list, once laid out. */
    fun RecyclerView.item(position: Int): View {
        // idleFor(20) moves the clock so the list's posted layout runs; the check repeats until it
        // does, for up to 10 s.
        waitUntil("item $position") { idleFor(20); findViewHolderForAdapterPosition(position) != null }
        // Not null here, because waitUntil returned only when it held.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The message of the last dialog shown. */
    fun dialogMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text.toString()

    /** Answers the dialog shown last with its positive button. */
    fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    companion object {
        const val SERIAL = "HUB0001"
        const val TOKEN = "owner-token"
        const val HUB_URL = "https://127.0.0.1:8000/"
    }
}
