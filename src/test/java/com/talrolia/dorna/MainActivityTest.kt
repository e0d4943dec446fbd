/*
 * Checks where the activity lands when it is left during the splash screen and then resumed. With
 * a local login and the first run done it should show Home, and on a first run it should show the
 * setup wizard.
 */
package com.talrolia.dorna

import android.os.Bundle
import com.talrolia.dorna.Views.Fragment.Main.MainFragment
import com.talrolia.dorna.Views.Fragment.Wizard.WizardContainerFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class MainActivityTest : AppTest() {

    // Starts the app, leaves it before the splash screen's time is up, and comes back to it
    private fun leaveDuringTheSplashAndReturn() {
        // The activity is stopped and its state saved before the main looper runs, so the 1000 ms
        // splash delay runs out while it is in the background.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().saveInstanceState(Bundle())
        idleFor(1000)
        controller!!.restart().resume()
        idle()
    }

    @Test
    fun appLeftDuringTheSplashShowsHomeOnReturn() {
        loggedIn()
        leaveDuringTheSplashAndReturn()
        assertTrue(activity.currentFragment is MainFragment)
    }

    @Test
    fun firstRunLeftDuringTheSplashShowsTheSetupWizardOnReturn() {
        leaveDuringTheSplashAndReturn()
        assertTrue(activity.currentFragment is WizardContainerFragment)
    }
}
