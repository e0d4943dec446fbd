/*
 * MainActivity shows every screen in one content frame, switching between them when EventBus
 * events arrive, and keeps looking for the current hub on the local Wi-Fi network. At launch a
 * splash screen routes, after 750 ms, to setup, login or home. Delayed routes go through
 * whenStarted, which queues them in routesOnResume until onResume if the activity is not started.
 * Event handlers only receive events between onStart and onStop. While resumed, a 20-second
 * interval restarts multicast discovery. Packets from the current hub update the hub store and
 * post ServerStatusChangedEvent, which returns to handleServerStatusChange here.
 */
package com.talrolia.dorna

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.talrolia.dorna.Data.Response.Server.ServerStatusData
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.DataModel.IoTDevices.BlindSwitch
import com.talrolia.dorna.DataModel.IoTDevices.ColorLight
import com.talrolia.dorna.DataModel.IoTDevices.CoolerSwitch
import com.talrolia.dorna.DataModel.IoTDevices.DimLight
import com.talrolia.dorna.DataModel.IoTDevices.DimmerSwitch
import com.talrolia.dorna.DataModel.IoTDevices.MomentarySwitch
import com.talrolia.dorna.DataModel.IoTDevices.OneGangSwitch
import com.talrolia.dorna.DataModel.IoTDevices.Thermostat
import com.talrolia.dorna.DataModel.IoTDevices.ThermostatRemote
import com.talrolia.dorna.DataModel.IoTDevices.TimerSwitch
import com.talrolia.dorna.Events.AccessPointModeEvent
import com.talrolia.dorna.Events.ChangeHomeGatewayEvent
import com.talrolia.dorna.Events.DeviceControlEvent
import com.talrolia.dorna.Events.FragmentChangeEvent
import com.talrolia.dorna.Events.LocalUserAuthorized
import com.talrolia.dorna.Events.LocalUserNotAuthorized
import com.talrolia.dorna.Events.RemoteStatusChangedEvent
import com.talrolia.dorna.Events.ServerAddressFoundEvent
import com.talrolia.dorna.Events.ServerStatusChangedEvent
import com.talrolia.dorna.Events.ShowHubSetupPageEvent
import com.talrolia.dorna.Events.ShowMainFragmentEvent
import com.talrolia.dorna.Events.WIFINetworkConnectedEvent
import com.talrolia.dorna.Events.WIFINetworkDisconnectedEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.Network.NetworkUtil
import com.talrolia.dorna.Receiver.MulticastReceiver
import com.talrolia.dorna.Receiver.MulticastReceiverInterface
import com.talrolia.dorna.SessionManager.SessionManager
import com.talrolia.dorna.Utils.UrlHelper
import com.talrolia.dorna.Views.Factory.FragmentFactory
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.AccessPointMode.AccessPointModeFragment
import com.talrolia.dorna.Views.Fragment.AlexaAppLink.AlexaAppLinkFragment
import com.talrolia.dorna.Views.Fragment.Base.BackKeyHandlerInterface
import com.talrolia.dorna.Views.Fragment.ChangeHomeGateway.ChangeHomeGatewayFragment
import com.talrolia.dorna.Views.Fragment.Controls.BlindSwitchControlButtonsFragment
import com.talrolia.dorna.Views.Fragment.Controls.ColorSwitchControlButtonsFragment
import com.talrolia.dorna.Views.Fragment.Controls.CoolerControlButtonsFragment
import com.talrolia.dorna.Views.Fragment.Controls.DimmerControlButtonsFragment
import com.talrolia.dorna.Views.Fragment.Controls.GeneralControlButtons.GeneralControlButtonsFragment
import com.talrolia.dorna.Views.Fragment.Controls.ThermostatControlButtonsFragment
import com.talrolia.dorna.Views.Fragment.Controls.ThermostatRemoteControlButtonsFragment
import com.talrolia.dorna.Views.Fragment.Login.LoginFragment
import com.talrolia.dorna.Views.Fragment.Main.MainFragment
import com.talrolia.dorna.Views.Fragment.Splash.SplashFragment
import com.talrolia.dorna.Views.Fragment.Wizard.WizardContainerFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : AppCompatActivity() {

    /**
     * Interval stream from startPolling; disposed in stopPolling so a pause leaves no ticks
     * running.
     */
    private var pollingDisposable: Disposable? = null

    /**
     * Lock and receiver are created together in startMulticastDiscovery and set back to null
     * together in stopMulticastDiscovery, so a null means the next start builds new ones.
     */
    private var multicastLock: WifiManager.MulticastLock? = null
    private var multicastReceiver: MulticastReceiver? = null

    // Screen changes that fall due while the activity is stopped, made when it resumes
    private val routesOnResume = ArrayList<() -> Unit>()

    /**
     * Built when the activity object is constructed, so a current hub serial number must already
     * be stored by then; a null there throws at creation.
     */
    private val sessionManager = SessionManager(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)

    private val multicastReceiverInterface = object : MulticastReceiverInterface {
        override fun packetReceived(message: String, fromAddress: String) {
            // Each packet is read as JSON into ServerStatusData; a packet that is not valid JSON
            // makes Gson throw here.
            val data = Gson().fromJson(message, ServerStatusData::class.java)
            val currentHubSerialNumber = HubDataStoreAndAccessManager.getCurrentHubSerialNumber()
            // Only a packet whose serial number matches the selected hub updates its stored local
            // URL and reachability.
            if(currentHubSerialNumber == data.serialNumber) {
                val urlHelper = UrlHelper()
                HubDataStoreAndAccessManager.setLocalBaseUrl(currentHubSerialNumber!!, urlHelper.urlFromIp(fromAddress))
                HubDataStoreAndAccessManager.setLocalIsReachable(currentHubSerialNumber, true)
                // Posted in this order: the remote-status change first, then the server status,
                // which handleServerStatusChange turns into a screen change.
                EventBus.getDefault().post(RemoteStatusChangedEvent(currentHubSerialNumber, false))
                EventBus.getDefault().post(ServerStatusChangedEvent(data))
            }

            // Sent for every parsed packet, matching or not, so listeners see every hub that
            // answers on the network.
            EventBus.getDefault().post(
                ServerAddressFoundEvent(
                    fromAddress,
                    data.name,
                    data.serialNumber
                )
            )
        }

        override fun showMessage(message: String) {

        }

        override fun showError(throwable: Throwable) {

        }

        override fun onConnected() {

        }
    }

    /**
     * Adds on top of the frame instead of replacing, so the earlier fragment stays in the
     * manager's list, which onBackPressed counts; the back stack entry is named by the tag.
     */
    fun addFragment(
        fragment: Fragment,
        tag:String,
        addToBackStack: Boolean
    )
    {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.content_frame, fragment, tag)
            .apply { if (addToBackStack) addToBackStack(tag) }
            .commit()
    }


    fun addLoginFragment() {
        changeToFragment(LoginFragment(),"LoginFragment")
    }

    /**
     * Replace removes every fragment in the frame and records no back stack entry. It uses plain
     * commit, which throws once state is saved, so delayed routes reach it through whenStarted.
     */
    fun changeToFragment(fragment: Fragment, tag:String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, fragment, tag)
            .commit()
    }

    /**
     * The fragment in the frame found by its id; guard checks below compare against it before
     * replacing.
     */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.content_frame)

    /**
     * Runs on the posting thread (no thread mode given). Branches are tested top to bottom and the
     * first match wins, so order matters if device types overlap; any unlisted type gets the
     * general control sheet.
     */
    @Subscribe
    fun showIoTDeviceControlBottomSheet(event: DeviceControlEvent) {
        val deviceData = event.device
        // These three switch types open no sheet; they only print a tag.
        if(deviceData is OneGangSwitch) {
            print("one_gang")
        } else if(deviceData is TimerSwitch) {
            print("timer_switch")
        } else if(deviceData is MomentarySwitch) {
            print("momentary_switch")
        } else if(deviceData is ColorLight) {
            val colorSwitchControlButtonsFragment = ColorSwitchControlButtonsFragment()
            colorSwitchControlButtonsFragment.deviceData = deviceData
            addFragment(colorSwitchControlButtonsFragment, "ColorSwitchButtonsFragment", true)
        } else if(deviceData is BlindSwitch) {
            val controlButtonsFragment = BlindSwitchControlButtonsFragment ()
            controlButtonsFragment.deviceData = deviceData
            addFragment(controlButtonsFragment, "BlindSwitchControlButtonsFragment", true)
        } else if(deviceData is DimLight || deviceData is DimmerSwitch) {
            val dimmerControlButtonsFragment = DimmerControlButtonsFragment ()
            dimmerControlButtonsFragment.deviceData = deviceData
            addFragment(dimmerControlButtonsFragment, "DimmerControlButtonsFragment", true)
        } else if(deviceData is CoolerSwitch){
            val fragment = CoolerControlButtonsFragment ()
            fragment.deviceData = deviceData
            addFragment(fragment, "CoolerControlButtonsFragment", true)
        } else if(deviceData is ThermostatRemote) {
            val controlButtonsFragment = ThermostatRemoteControlButtonsFragment ()
            controlButtonsFragment.deviceData = deviceData
            addFragment(controlButtonsFragment, "ThermostatRemoteControlButtonsFragment", true)
        } else if(deviceData is Thermostat) {
            val controlButtonsFragment = ThermostatControlButtonsFragment()
            controlButtonsFragment.deviceData = deviceData
            // Only the thermostat sheet receives the group id and group mode carried by the event.
            controlButtonsFragment.groupId = event.groupId
            controlButtonsFragment.groupMode = event.groupMode
            addFragment(controlButtonsFragment, "ThermostatControlButtonsFragment", true)
        } else {
            val buttonsFragment = GeneralControlButtonsFragment()
            buttonsFragment.deviceData = deviceData
            addFragment(buttonsFragment, "GeneralControlButtonsFragment", true)
        }
    }

    @Subscribe
    fun changeFragment(fragmentChange: FragmentChangeEvent){
        // The factory maps the name to a fragment; an unknown name returns null and the !! throws.
        // The name doubles as the transaction and back stack tag.
        val fragment = FragmentFactory.getFragment(fragmentChange.fragmentName)
        fragment!!.arguments = fragmentChange.arguments
        addFragment(fragment, fragmentChange.fragmentName, fragmentChange.addToBackStack)
    }


    @Subscribe
    fun changeToHomeGatewayFragmen(event: ChangeHomeGatewayEvent){
        showChangeHomeGatewayFragment()
    }

    /**
     * True opens the access point screen, which does nothing if it is already showing. False only
     * leaves that screen when it is current, so other screens are untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleAccessPointMode(event: AccessPointModeEvent) {
        if(event.state) {
            showAccessPointModeFragment()
            Toast.makeText(applicationContext, "from I'm a teapot", Toast.LENGTH_SHORT).show()
        } else {
            if(currentFragment is AccessPointModeFragment) {
                ensureMainFragment()
                Toast.makeText(applicationContext, "from I'm a teapot", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @Subscribe
    fun showMainFragment(event: ShowMainFragmentEvent) {
        ensureMainFragment()
    }

    private fun showHomeFragment () {
        changeToFragment(MainFragment(),"MainFragment")
    }

    private fun showAccessPointModeFragment() {
        // The guard keeps a repeated event from replacing the screen with a fresh copy of itself.
        if(currentFragment is AccessPointModeFragment)
            return

        changeToFragment(AccessPointModeFragment(), "Access Point Mode Fragment")
    }

    private fun showChangeHomeGatewayFragment() {
        if(currentFragment is ChangeHomeGatewayFragment)
            return

        // The gateway screen opens with back turned off and switches on automatically once a
        // gateway is set.
        val bundle = Bundle()
        bundle.putBoolean(ChangeHomeGatewayFragment.BACK_ENABLED, false)
        bundle.putBoolean(ChangeHomeGatewayFragment.AUTO_SWITCH_AFTER_SETTING_GATEWAY, true)

        val fragment = ChangeHomeGatewayFragment()
        fragment.arguments = bundle

        changeToFragment(fragment, "Change home gateway fragment")

    }

    @Subscribe
    fun showHubSetupPage(event: ShowHubSetupPageEvent) {
        // The wizard replaces the screen first. With clearData, all secure storage is then wiped;
        // routeAfterSplash asks for this on a first run.
        changeToFragment(WizardContainerFragment(), "WizardContainerFragment")

        if (event.clearData) {
            SecureStorage.clearAllValues()
        }
    }

    private fun showLoginScreen() {
        if(currentFragment is LoginFragment)
            return

        changeToFragment(LoginFragment(), "Login Fragment")
    }

    /**
     * Used wherever a handler should return home, so a MainFragment already showing is not
     * rebuilt.
     */
    private fun ensureMainFragment() {
        if(currentFragment is MainFragment)
            return

        showHomeFragment()
    }

    @Subscribe
    fun handleLocalAuthorizationFail(event: LocalUserNotAuthorized) {
        showLoginScreen()
    }

    @Subscribe
    fun handleLocalAuthorizationSuccess(event: LocalUserAuthorized) {
        ensureMainFragment()
    }

    /**
     * Mode "ap" opens the access point screen. Any other mode leaves the access point or gateway
     * screen for home; other screens stay as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleServerStatusChange(event: ServerStatusChangedEvent) {
        if(event.serverStatusData.mode == "ap") {
            Toast.makeText(applicationContext, "from Multicast", Toast.LENGTH_SHORT).show()
            showAccessPointModeFragment()
        } else {
            Toast.makeText(applicationContext, "from Multicast", Toast.LENGTH_SHORT).show()
            if(currentFragment is AccessPointModeFragment || currentFragment is ChangeHomeGatewayFragment) {
                ensureMainFragment()
            }
        }
    }

    @Subscribe
    fun handleWifiConnectedEvent(event: WIFINetworkConnectedEvent) {

    }

    @Subscribe
    fun handleWifiDisconnectedEvent(event: WIFINetworkDisconnectedEvent) {

    }

    override fun onBackPressed() {
        // Every back key handling fragment is asked; a press one handled goes no further, else the exit prompt shows unless more than two fragments are present.
        val fragmentManager = supportFragmentManager
        val fragments = fragmentManager.fragments
        var handled = false
        for(fragment in fragments) {
            if(fragment is BackKeyHandlerInterface) {
                if(fragment.handleBackPressed()) {
                    handled = true
                }
            }
        }

        // Example: home plus two added sheets gives three fragments, so the base handler runs and
        // pops the top sheet; home plus one sheet gives two, so the exit prompt shows.
        if(!handled && fragments.size > 2){
            super.onBackPressed()
        } else if(!handled) {
            showExitDialog()
        }

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The splash and its routing run only on a fresh start; after recreation the fragment
        // manager restores the screens.
        if (savedInstanceState == null) {
            showSplashScreen()
        }


        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The launch intent may carry an Alexa link URI handled the same way as later intents.
        handleIntentUri(intent)


    }

    /**
     * Links delivered to an already running instance take the same path as the launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let {
            handleIntentUri(it)
        }
    }

    private fun handleIntentUri(intent: Intent) {
        val uri = intent.data
        Log.i("onCreate", "$uri")

        // The link is queued 1000 ms later, after the 750 ms splash route, so its fragment is
        // added with a back stack entry over whichever screen that route chose.
        uri?.let {uri ->
            android.os.Handler().postDelayed({ whenStarted {
                val bundle = Bundle()
                bundle.putParcelable(AlexaAppLinkFragment.BUNDLE_KEY_ALEXA_URI, uri)
                changeFragment(
                    FragmentChangeEvent(
                        FragmentNames.ALEXA_APP_LINK.fragmentName,
                        true,
                        bundle
                    )
                )
                Log.i("handler", "isRunning")
            } }, 1000)
        }


    }

    override fun onPause() {
        super.onPause()
        // Discovery runs only while the activity is in the foreground.
        stopPolling()
    }

    override fun onResume() {
        super.onResume()
        // Deferred routes run first-in first-out. Each is removed before it runs, and since the
        // activity is now resumed, a route that calls whenStarted runs at once instead of queuing
        // again.
        while (routesOnResume.isNotEmpty()) routesOnResume.removeAt(0)()
        startPolling()
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so the activity never registers twice. Events posted
        // while it is stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun stopPolling() {
        stopMulticastDiscovery()
        pollingDisposable?.dispose()
    }

    private fun stopMulticastDiscovery() {
        // The lock is released and the receiver stopped before both are set to null, so a later
        // start cannot find a stale half-running pair.
        multicastLock?.release()
        multicastReceiver?.stopPoolingForMessage()

        multicastLock = null
        multicastReceiver = null
    }

    /**
     * One shared stateless listener closes the dialog for the Cancel button.
     */
    private class DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        companion object {
            val dismissListener = DismissListener()
        }
    }

    private fun showExitDialog() {
        val dialog = AlertDialog.Builder(this).create()
        dialog.setTitle(getString(R.string.home_gateway))
        dialog.setMessage(getString(R.string.exit_prompt))
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), DismissListener.dismissListener)
        // OK calls the base back handling directly, skipping the fragment handlers and the count
        // check in onBackPressed.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok)) { _, _ ->
            super.onBackPressed()
        }
        dialog.show()
    }

    private fun startPolling() {
        // Stopping first makes sure repeated resumes never leave two interval streams running.
        stopPolling();
        // The first tick comes at once, then every 20 s (0, 20, 40 ...). Each tick, run on the
        // main thread, tears discovery down and starts it again.
        pollingDisposable = Observable
            .interval(0, 20, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                stopMulticastDiscovery()
                startMulticastDiscovery()
            }
    }

    private fun showSplashScreen() {
        changeToFragment(SplashFragment(), "Splash Fragment")

        android.os.Handler().postDelayed({
            // After 750 ms the route runs if the activity is started, or waits for the next
            // onResume.
            whenStarted(::routeAfterSplash)
        }, 750)
    }

    private fun whenStarted(route: () -> Unit) {
        // Started or resumed state runs the route now; any earlier or stopped state queues it for
        // onResume.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) route() else routesOnResume.add(route)
    }

    private fun routeAfterSplash() {
        // A missing or non-Boolean stored flag counts as a first run.
        val isFirstRun = SecureStorage.get(SecureStorage.IS_FIRST_RUN) as? Boolean ?: true

        if (isFirstRun) {
            // Posted through EventBus; this activity is started here, so its own showHubSetupPage
            // receives it with clearData set.
            EventBus.getDefault().post(ShowHubSetupPageEvent(true))
        } else {
            if (sessionManager.isLoggedInLocal()) {
                showHomeFragment()
            } else {
                addLoginFragment()
            }
        }
    }

    private fun startMulticastDiscovery() {
        // Without a Wi-Fi connection nothing is started; the tick has already stopped the previous
        // discovery, so it stays off until a later tick finds Wi-Fi.
        if(NetworkUtil.getConnectivityStatus(this) != NetworkUtil.NETWORK_STATUS_WIFI) {
            return
        }

        val wifi = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // A lock is made and acquired only when none is held, so the device delivers multicast
        // packets to the app while discovery runs.
        if (multicastLock == null || !multicastLock!!.isHeld) {
            multicastLock = wifi.createMulticastLock("WifiMulticastLock")
            multicastLock?.acquire()
        }

        // A receiver is created only when none is running; each packet reaches
        // multicastReceiverInterface.
        if(multicastReceiver == null || !multicastReceiver!!.isRunning) {
            multicastReceiver = MulticastReceiver(this, multicastReceiverInterface)
            multicastReceiver?.start()
        }
    }
}
