/*
 * Runs one setup-wizard step: it waits for the hub to reboot, then searches for its gateway and
 * lets the user pick a found address or type one. The `state` field drives the screen.
 * `refreshState` hands off to one `show*` method, and the timers and incoming events change
 * `state` and call it again. The flow is WAITING_FOR_REBOOT, then WAITING_FOR_HUB after 90 s, then
 * either SERVER_NOT_FOUND after a further 20 s or SERVER_FOUND as soon as a
 * `ServerAddressFoundEvent` arrives. Pressing next sends a status request to the typed address; on
 * success the hub is stored and the wizard moves to the fifth page.
 */
package com.talrolia.dorna.Views.Fragment.Wizard.Third

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.talrolia.dorna.Data.Response.Server.ServerStatusData
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.Events.ServerAddressFoundEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Services.Test.TestService
import com.talrolia.dorna.Services.Test.TestServiceInterface
import com.talrolia.dorna.Utils.IPAddressValidator
import com.talrolia.dorna.Views.Adapter.HubAddressRecyclerViewAdapter
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Fragment.Wizard.Fifth.WizardFifthPage
import com.talrolia.dorna.Views.Fragment.Wizard.WizardContainerFragment
import com.talrolia.dorna.Views.HubServerViewModel
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.databinding.FragmentWizardNo4Binding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class WizardFourthPage : BaseFragment(), View.OnClickListener,
    ItemClickListener<HubServerViewModel> {
    ///region Base Fragment Life Cycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_wizard_no_4, container, false)
        // The `rv` and `serverListContainer` getters assert `binding` is non-null, so they may
        // only be used after this assignment.
        binding = DataBindingUtil.bind(view)

        return view
    }

    override fun onDestroy() {
        // Cancelling here stops a pending tick or finish from changing `state` and views after the
        // fragment is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The fragment only receives server-found events between start and stop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read first so that a hub already rebooted starts straight in
        // WAITING_FOR_HUB instead of the 90 s wait.
        readArguments()
        refreshState()
        // Sets the next button from whatever the address field holds before any watcher is
        // attached.
        updateNextButtonState()
        setupViews()
    }
    ///endregion

    ///region Binding
    var binding: FragmentWizardNo4Binding? = null
    private val rv get() = binding!!.rv
    private val serverListContainer get() = binding!!.serverListContainer
    ///endregion

    ///region ViewsState
    private var countDownTimer: CountDownTimer? = null

    /**
     * Only ever written, from the launch arguments.
     */
    private var isHubRebooted = false

    enum class WizardFourthState {
        WAITING_FOR_REBOOT,
        WAITING_FOR_HUB,
        SERVER_FOUND,
        SERVER_NOT_FOUND
    }

    /**
     * Default first screen; `readArguments` may replace it before `refreshState` runs.
     */
    var state = WizardFourthState.WAITING_FOR_REBOOT
    /**
     * Seconds; the timer multiplies it by 1000, so 90 becomes a 90000 ms countdown.
     */
    private val waitingForRebootTimeout = 90L
    private var currentTimerForWaitingForReboot = waitingForRebootTimeout

    /**
     * Seconds for the search window, giving a 20000 ms countdown in `showFindingHub`.
     */
    private val findingHubTimeout = 20L
    private var currentTimerForFindingHub = findingHubTimeout
    ///endregion

    //region Services
    private var testService: TestServiceInterface =
        TestService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    ///endregion

    ///region Actions
    fun setupViews() {
        binding?.next?.setOnClickListener(this)
        binding?.retry?.setOnClickListener(this)

        binding?.serverIPEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-validates on every edit, so next is enabled only while the text is a valid IP
                // address.
                updateNextButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        setupServerList()
    }

    private fun startRebootCountdown() {
        // Cancels any earlier timer so two countdowns can't both fire `onFinish` and change state.
        countDownTimer?.cancel()

        countDownTimer = object : CountDownTimer(1000 * waitingForRebootTimeout, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, e.g. 89500 ms left shows 89.
                val secondsRemaining = millisUntilFinished / 1000
                currentTimerForWaitingForReboot = secondsRemaining
                binding?.timerTextView?.text = "" + secondsRemaining
            }

            override fun onFinish() {
                binding?.timerTextView?.text = "0"
                // When the countdown ends, the hub search starts, and `refreshState` launches the
                // 20 s search timer.
                state = WizardFourthState.WAITING_FOR_HUB
                refreshState()
            }
        }.start()
    }

    private fun setupServerList() {
        // The fragment is passed as click listener, so tapping a row calls `itemClicked`.
        rv.adapter = HubAddressRecyclerViewAdapter(this)
        rv.layoutManager = LinearLayoutManager(context)
    }

    private fun retrySearch() {
        // Restarts the full 20 s search window through `showFindingHub`.
        state = WizardFourthState.WAITING_FOR_HUB
        refreshState()
    }

    private fun showUnreachableDialog() {
        activity?.let { activity ->
            val alert = AlertDialog.Builder(activity).create()
            alert.setTitle("Gateway")
            alert.setMessage("Entered gateway address seems unreachable, please check your address and try again.")
            // The single button closes the dialog through the shared `DismissClickListener`.
            alert.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                getString(R.string.dismiss),
                DismissClickListener
            )
            alert.show()
        }
    }

    //region actions
    private fun refreshState() {
        // Each state maps to exactly one `show*` method; any change to `state` needs this call
        // before the views reflect it.
        when (state) {
            WizardFourthState.WAITING_FOR_REBOOT -> {
                showWaitingForReboot()
            }
            WizardFourthState.WAITING_FOR_HUB -> {
                showFindingHub()
            }
            WizardFourthState.SERVER_FOUND -> {
                showServerFound()
            }
            WizardFourthState.SERVER_NOT_FOUND -> {
                showServerNotFound()
            }
        }
    }

    private fun updateNextButtonState() {
        val validator = IPAddressValidator()
        // Falls back to an empty string when the binding or text is null.
        var address = binding?.serverIPEditText?.text?.toString() ?: ""
        if (validator.isValidIPAddress(address)) {
            binding?.next?.isEnabled = true
        } else {
            binding?.next?.isEnabled = false
        }
    }

    private fun submitServerAddress() {
        // The text is sent as typed, without trimming.
        binding?.serverIPEditText?.text?.toString()?.let {
            checkServerStatus(it)
        }
    }

    private fun readArguments() {
        val isHubRebooted: Boolean? = arguments?.getBoolean(IS_HUB_REBOOTED)

        // The value is nullable because `arguments` may be absent; only an explicit true switches
        // state.
        if (isHubRebooted == true) {
            this.isHubRebooted = true
            this.state = WizardFourthState.WAITING_FOR_HUB
        }
    }

    private fun checkServerStatus(gatewayAddress: String) {
        var mGatewayAddress = gatewayAddress

        if (!mGatewayAddress.contains("https", true)) {
            mGatewayAddress = "https://$mGatewayAddress"
        }
        // The port is appended only when ":8000" appears nowhere in the address.
        if (!mGatewayAddress.contains(":8000")) {
            mGatewayAddress += ":8000"
        }
        // `last()` can't fail here because a prefix has already been added.
        if (mGatewayAddress.last() != '/') {
            mGatewayAddress += '/'
        }

        testService.serverStatus(
            mGatewayAddress,
            object : ServiceResponseInterface<ServerStatusData> {
                override fun onResponse(response: ServerStatusData) {
                    // Order on success: set the current hub and its name, store the base URL under
                    // its serial, navigate, then clear the first-run flag.
                    HubDataStoreAndAccessManager.setCurrentHub(response.serialNumber!!)
                    HubDataStoreAndAccessManager.setCurrentHubName(response.name)
                    saveHubBaseUrl(response.serialNumber!!, mGatewayAddress)
                    navigateToFifthPage()
                    markFirstRunComplete()
                }

                // Any failure only shows the dialog; `state` and the entered text stay as they
                // were.
                override fun onError(throwable: Throwable) {
                    showUnreachableDialog()
                }
            })
    }

    protected open fun navigateToFifthPage() {
        // Navigation happens only when the parent is a `WizardContainerFragment`; otherwise the
        // call does nothing.
        val fragment = parentFragment as? WizardContainerFragment
        fragment?.addFragment(WizardFifthPage(), FragmentNames.WIZARD_NO_5.fragmentName, true)
    }

    private fun markFirstRunComplete() {
        // After this save, the stored first-run flag reads false.
        SecureStorage.save(SecureStorage.IS_FIRST_RUN, false)
    }

    private fun saveHubBaseUrl(hubSerial: String, urlString: String) {
        HubDataStoreAndAccessManager.setLocalBaseUrl(hubSerial, urlString)
    }

    ///region TimerServices
    //region ShowSections
    private fun showServerFound() {
        // Stops the search timer so it can't switch to SERVER_NOT_FOUND after a server has been
        // found.
        countDownTimer?.cancel()
        ///Timer
        binding?.timerTextContainer?.visibility = View.GONE

        ///label
        binding?.wizardInfo?.text = getString(R.string.server_found)
        binding?.wizardInfo?.setTextColor(resources.getColor(R.color.blue))

        ///retry button
        binding?.retry?.isEnabled = false
        // Enables next regardless of the field's content; the next edit re-runs validation.
        binding?.next?.isEnabled = true

        ///recycler view
        serverListContainer.visibility = View.VISIBLE


    }

    /**
     * Retry is enabled only in this state, and it is the way back to searching.
     */
    private fun showServerNotFound() {
        ///Timer
        binding?.timerTextContainer?.visibility = View.GONE

        ///label
        binding?.wizardInfo?.text = getString(R.string.server_not_found)
        binding?.wizardInfo?.setTextColor(resources.getColor(R.color.red))

        ///retry button
        binding?.retry?.isEnabled = true

        ///recycler view
        binding?.serverListContainer?.visibility = View.GONE


    }

    private fun showFindingHub() {
        countDownTimer?.cancel()
        ///Timer
        binding?.timerTextView?.text = ""
        // The search countdown is not displayed; its remaining seconds are kept only in
        // `currentTimerForFindingHub`.
        binding?.timerTextContainer?.visibility = View.GONE

        ///label
        binding?.wizardInfo?.setTextColor(resources.getColor(R.color.textColor))
        binding?.wizardInfo?.text = getString(R.string.finding_smart_home_hub)


        ///Timer For Finding Server
        countDownTimer = object : CountDownTimer(1000 * findingHubTimeout, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                val secondsRemaining = millisUntilFinished / 1000
                currentTimerForFindingHub = secondsRemaining
            }

            override fun onFinish() {
                // Reached when no server event arrives within 20 s.
                state = WizardFourthState.SERVER_NOT_FOUND
                refreshState()
            }
        }.start()

        ///retry button
        binding?.retry?.isEnabled = false

        ///recycler view
        serverListContainer.visibility = View.GONE
    }

    /**
     * Each time this screen is shown, the 90 s countdown restarts from the beginning.
     */
    private fun showWaitingForReboot() {
        ///Timer
        startRebootCountdown()
        binding?.infoTextView?.text = getString(R.string.please_wait_for)
        binding?.wizardInfo?.text = getString(R.string.wizard_info_4)
        binding?.wizardInfo?.setTextColor(resources.getColor(R.color.textColor))
        binding?.timerTextContainer?.visibility = View.VISIBLE

        ///retry button
        binding?.retry?.isEnabled = false

        ///recycler view
        serverListContainer.visibility = View.GONE

    }
    //endregion

    //region ClickHandler
    override fun onClick(view: View?) {
        // Clicks from other views or a null view are ignored.
        when (view?.id) {
            R.id.next -> submitServerAddress()
            R.id.retry -> retrySearch()
        }
    }
    //endregion

    //region ServerFound
    private var serverList: Array<HubServerViewModel> = arrayOf()
    private fun addServerToList(serverViewModel: HubServerViewModel) {
        // Entries are de-duplicated by serial number, so only the first address received for a
        // serial is kept.
        if (serverList.firstOrNull { it.serverSerialNumber == serverViewModel.serverSerialNumber } != null) {
            return
        }

        // `plus` builds a new array, which then replaces the adapter's `hubList`.
        serverList = serverList.plus(serverViewModel)

        (rv.adapter as? HubAddressRecyclerViewAdapter)?.hubList = serverList
        // Redraws the whole list rather than just the inserted row.
        rv.adapter?.notifyDataSetChanged()
    }

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun serverFound(event: ServerAddressFoundEvent) {
        // Every event, including duplicates, re-enters SERVER_FOUND and refreshes the screen.
        this.state = WizardFourthState.SERVER_FOUND
        refreshState()
        addServerToList(
            HubServerViewModel(
                event.serverAddress,
                event.serverName,
                event.serverSerialNumber
            )
        )
    }

    override fun itemClicked(item: HubServerViewModel) {
        // Filling the field fires the text watcher, which enables next if the address is valid.
        binding?.serverIPEditText?.setText(item.serverAddress)
    }

    /**
     * A single shared instance; it only dismisses the dialog that was clicked.
     */
    object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, which: Int) {
            di.dismiss()
        }
    }

    companion object {
        private const val isHubRebootedKey = "IsHubRebooted"

        /**
         * Argument key under which a caller stores a Boolean saying the hub has already rebooted.
         */
        val IS_HUB_REBOOTED: String
            get() = isHubRebootedKey
    }
// endregion
// endregion
// endregion
// endregion
}
