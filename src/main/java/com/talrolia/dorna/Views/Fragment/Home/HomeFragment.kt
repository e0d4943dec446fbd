/*
 * Shows the home screen for the selected hub: horizontal lists of scenes and groups and a grid of
 * devices, each backed by an adapter built from HubRepositoryLocator's sorted repositories. While
 * the fragment is resumed, a five-second RxJava interval reloads all three repositories. It skips
 * a tick while any earlier load is still flagged, and each load's callback pushes the fresh items
 * into its adapter. Taps recall scenes, toggle groups or toggle devices through the hub services,
 * and the results return through callbacks and EventBus events that re-read the repositories on
 * the main thread. Switching hubs rebuilds the adapters and restarts polling against the newly
 * selected hub.
 */
package com.talrolia.dorna.Views.Fragment.Home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.talrolia.dorna.Data.Request.Group.GroupStateChangeRequest
import com.talrolia.dorna.Data.Request.Scene.RecallSceneRequest
import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.Data.Response.Scene.SceneData
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.DevicesUpdateEvent
import com.talrolia.dorna.Events.GroupsUpdateEvent
import com.talrolia.dorna.Events.RemoteStatusChangedEvent
import com.talrolia.dorna.Events.ScenesUpdateEvent
import com.talrolia.dorna.Managers.DeviceStateManager.DeviceStateManager
import com.talrolia.dorna.Managers.DeviceStateManager.DeviceStateManagerCallback
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.Device.DeviceService
import com.talrolia.dorna.Services.Group.GroupService
import com.talrolia.dorna.Services.Scene.SceneService
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Adapter.DeviceRecyclerViewAdapter
import com.talrolia.dorna.Views.Adapter.GroupRecyclerViewAdapter
import com.talrolia.dorna.Views.Adapter.SceneRecyclerViewAdapter
import com.talrolia.dorna.Views.BottomSheet.AddSceneOrGroupBottomSheet
import com.talrolia.dorna.Views.BottomSheet.GroupOptionsBottomSheet
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.Views.Utils.UIUtils
import com.talrolia.dorna.databinding.FragmentHomeBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment() {
    /**
     * Set in onCreateView; every use goes through safe calls, so UI updates do nothing while it is
     * null.
     */
    var binding: FragmentHomeBinding? = null

    /**
     * Replaced by the setup*Recycler methods; refresh callbacks and event handlers use safe calls,
     * so they do nothing until the matching setup has found non-null repository items.
     */
    internal var scenesAdapter: SceneRecyclerViewAdapter? = null
    internal var groupsAdapter: GroupRecyclerViewAdapter? = null
    internal var devicesAdapter: DeviceRecyclerViewAdapter? = null

    /**
     * Holds the single interval subscription; startPolling disposes the previous one before
     * replacing it, so only one poller runs at a time.
     */
    private var refreshSubscription: Disposable? = null
    private val initialDelay: Long = 0L

    /**
     * Seconds, through TimeUnit.SECONDS; with an initialDelay of 0 the first tick fires as soon as
     * polling starts.
     */
    private val pollPeriod: Long = 5
    /**
     * Each flag is set when its load starts and cleared in that load's callback, success or not; a
     * poll tick is skipped while any flag is true, so refreshes don't pile up.
     */
    var devicesLoading = false
    var scenesLoading = false
    var groupsLoading = false


    /**
     * The hub selection changes first, so the button text and the rebuilt adapters read the newly
     * current hub's data.
     */
    private fun switchHubAndRefresh() {
        HubDataStoreAndAccessManager.changeHubSelectInRotaryFashion()

        updateHubSwitchButton()
        setupScenesRecycler()
        setupGroupsRecycler()
        setupDevicesRecycler()

        // Restarting clears the loading flags, so the immediate first tick refreshes all lists
        // even if a load for the previous hub is still pending.
        stopPolling()
        startPolling()
        updateRemoteIcon()

    }

    /**
     * The button is shown only with two or more hubs. Its label falls back to the serial number
     * when the hub name is null or empty; for example, two hubs with the current one named ""
     * shows the serial number.
     */
    private fun updateHubSwitchButton() {
        val numberOfHubs = HubDataStoreAndAccessManager.getHubs().size

        if (numberOfHubs > 1) {
            binding?.hubSwitchButton?.visibility = View.VISIBLE
            val hubName = HubDataStoreAndAccessManager.getCurrentHubName()
            if (hubName.isNullOrEmpty()) {
                binding?.hubSwitchButton?.text = HubDataStoreAndAccessManager.getCurrentHubSerialNumber()
            } else {
                binding?.hubSwitchButton?.text = HubDataStoreAndAccessManager.getCurrentHubName()
            }
        } else {
            binding?.hubSwitchButton?.visibility = View.GONE
        }
    }

    /**
     * The icon's parent container is shown when the current hub is not locally reachable.
     * Otherwise it is made INVISIBLE, which keeps its layout space; if the parent is not a View,
     * nothing changes.
     */
    private fun updateRemoteIcon() {
        if (!HubDataStoreAndAccessManager.getCurrentHubLocalIsReachable()) {
            (binding?.remoteIcon?.parent as? View)?.visibility = View.VISIBLE
        } else {
            (binding?.remoteIcon?.parent as? View)?.visibility = View.INVISIBLE
        }
    }

    /**
     * On a successful load, GroupsUpdateEvent is also posted because group on/off is read from the
     * device repository (see toggleGroupState), so group tiles must redraw when device data
     * changes.
     */
    private fun refreshDevices() {
        devicesLoading = true
        val deviceRepository = HubRepositoryLocator.repositories.sortedDeviceRepository
        val callback: (Boolean) -> Unit = { onLoaded ->
            if (onLoaded){
                // Items are re-read when the callback runs, not captured when the load starts.
                devicesAdapter?.setDevices(HubRepositoryLocator.repositories.sortedDeviceRepository.items?.toTypedArray())
                EventBus.getDefault().post(GroupsUpdateEvent())
            }
            devicesLoading = false
        }

        deviceRepository.loadDevices(callback)
    }

    /**
     * Same pattern as refreshDevices: set the flag, load, update the adapter only on success, and
     * always clear the flag.
     */
    private fun refreshGroups() {
        groupsLoading = true
        val groupRepository = HubRepositoryLocator.repositories.sortedGroupRepository
        val callback: (Boolean) -> Unit = { onLoaded ->
            if (onLoaded) groupsAdapter?.setGroups(HubRepositoryLocator.repositories.sortedGroupRepository.items?.toTypedArray())
            groupsLoading = false
        }

        groupRepository.loadGroups(callback)
    }

    private fun refreshScenes() {
        scenesLoading = true
        val sceneRepository = HubRepositoryLocator.repositories.sortedSceneRepository
        val callback: (Boolean) -> Unit = { onLoaded ->
            if (onLoaded) scenesAdapter?.setScenes(HubRepositoryLocator.repositories.sortedSceneRepository.items?.toTypedArray())
            scenesLoading = false
        }

        sceneRepository.loadScenes(callback)
    }

    /**
     * The three loads are started independently; none waits for another.
     */
    private fun refreshAll() {
        refreshScenes()
        refreshGroups()
        refreshDevices()
    }

    /**
     * Binding-source devices are left out of the grid. If the repository has no items yet, the
     * existing layout and adapter stay unchanged.
     */
    private fun setupDevicesRecycler() {
        HubRepositoryLocator.repositories.sortedDeviceRepository.items?.filter { device ->
            !device.isBindingSource
        }?.let { devicesSnapshot ->
            var spanCount = 4
            if (UIUtils.isTablet(context) && UIUtils.isOrientationLandscape(context)) {
                // Eight columns on a landscape tablet, four otherwise.
                spanCount = 8
            }
            binding?.devicesRv?.layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
            // A new adapter is created on each call, so later refresh callbacks and events update
            // this instance.
            devicesAdapter = DeviceRecyclerViewAdapter(devicesSnapshot.toTypedArray(), deviceItemClickListener, deviceLongClickListener)
            binding?.devicesRv?.setHasFixedSize(true)
            binding?.devicesRv?.adapter = devicesAdapter
        }

    }

    /**
     * Does nothing while the group repository has no items; otherwise shows every group in one
     * horizontal row.
     */
    private fun setupGroupsRecycler() {
        HubRepositoryLocator.repositories.sortedGroupRepository.items?.let {snapshot ->
            binding?.groupsRv?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            groupsAdapter = GroupRecyclerViewAdapter(snapshot.toTypedArray(), groupItemClickListener, groupLongClickListener)
            binding?.groupsRv?.setHasFixedSize(true)
            binding?.groupsRv?.adapter = groupsAdapter
        }
    }

    private fun setupScenesRecycler() {
        HubRepositoryLocator.repositories.sortedSceneRepository.items?.let {snapshot ->
            binding?.scenesRv?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            scenesAdapter = SceneRecyclerViewAdapter(snapshot.toTypedArray(), sceneItemClickListener, sceneLongClickListener)
            binding?.scenesRv?.setHasFixedSize(true)
            binding?.scenesRv?.adapter = scenesAdapter
        }
    }

    /**
     * fragmentManager!! requires the fragment to be attached when the add button is tapped.
     */
    private fun setupClickListeners() {
        binding?.menu?.setOnClickListener(OpenDrawerClickListener)
        binding?.add?.setOnClickListener {
            AddSceneOrGroupBottomSheet.newInstance().show(fragmentManager!!, "AddSceneOrGroup")
        }
        binding?.hubSwitchButton?.setOnClickListener { switchHubAndRefresh() }
    }

    /**
     * A SocketTimeoutException gets a dismissable dialog, and only while an activity is attached;
     * every other error goes to HTTPErrorHandler.
     */
    internal fun showError(throwable: Throwable) {
        if (throwable is SocketTimeoutException) {
            activity?.let {
                val alertDialog = AlertDialog.Builder(it).create()
                alertDialog.setTitle("Connection Error")
                alertDialog.setMessage("Please check your connection.")
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Dismiss", DialogDismissListener)
                alertDialog.show()
            }
        } else {
            HTTPErrorHandler.handleError(context, throwable)
        }
    }


    /*
        Click Listeners
     */

    private val sceneItemClickListener = object : ItemClickListener<SceneData> {
        // The tapped scene is recalled on the current hub with a message; any cross-hub recalls
        // that follow are silent.
        override fun itemClicked(item: SceneData) {
            recallScene(item, true)

            // If this scene type is activated across hubs, recall the other scenes of the same type on every hub
            val sceneTypesSetAcrossHubs = SecureStorage.get(SecureStorage.SELECTED_SCENES_MULTI_HUB) as? Set<*>
                ?: emptySet<Any>()

            if (sceneTypesSetAcrossHubs.contains(item.type)) {
                // Each hub entry is used as a serial number to look up that hub's repositories.
                HubDataStoreAndAccessManager.getHubs().forEach { serialNumber ->
                    HubRepositoryLocator.getRepositoriesForHub(serialNumber).sceneRepository.items?.filter {
                        // Excludes only the tapped scene itself on the current hub, since it was
                        // already recalled. For example, tapping scene 3 of type T on hub A
                        // recalls A's other type-T scenes and every type-T scene on hub B.
                        it.type == item.type && (serialNumber != HubDataStoreAndAccessManager.getCurrentHubSerialNumber() || item.id != it.id)
                    }?.let {
                        recallScenesOnHub(serialNumber, it, false)
                    }
                }
            }
        }
    }

    private val groupItemClickListener = object : ItemClickListener<GroupData> {
        override fun itemClicked(item: GroupData) {
            toggleGroupState(item)
        }
    }

    private val deviceItemClickListener = object : ItemClickListener<IoTDeviceBase> {
        override fun itemClicked(item: IoTDeviceBase) {
            // The tapped item is looked up again by MAC address in the unsorted repository; if it
            // is not found, nothing is toggled.
            HubRepositoryLocator.repositories.deviceRepository.findBy(item.macAddress)?.let {
                toggleDeviceState(it)
            }
        }
    }

    private val sceneLongClickListener = SceneLongClickListener()

    private val groupLongClickListener = object : View.OnLongClickListener {
        override fun onLongClick(view: View?): Boolean {
            // Relies on the long-pressed view's tag holding GroupData; the unchecked cast throws
            // otherwise.
            val groupData = view?.tag as GroupData
            GroupOptionsBottomSheet.newInstance(groupData.id).show(fragmentManager!!, "AddSceneOrGroup")
            return true
        }
    }

    private val deviceLongClickListener = DeviceLongClickListener()

    /*
            Polling
    */

    private fun startPolling() {
        stopPolling()

        // Ticks are produced on the io scheduler but observed on the main thread, so the flag
        // checks and refreshAll run on the UI thread.
        refreshSubscription = Observable.interval(initialDelay, pollPeriod, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!devicesLoading && !scenesLoading && !groupsLoading) refreshAll()
            }
    }

    /**
     * Clearing the flags lets the next tick refresh at once; a load still in flight will clear its
     * flag again when its callback runs.
     */
    private fun stopPolling() {
        devicesLoading = false
        scenesLoading = false
        groupsLoading = false
        refreshSubscription?.dispose()
    }

    /*
        Recall Scene
     */

    private fun recallScenesOnHub(serialNumber: String, sceneDataList: List<SceneData>, showMessage: Boolean) {
        // One SceneService serves the hub, and each scene gets its own request and
        // RecallSceneResponseHandler, which is given this fragment to report results.
        val sceneService = SceneService(serialNumber)

        sceneDataList.forEach { scene ->
            val request = RecallSceneRequest(scene.id)
            sceneService.recallAScene(request, RecallSceneResponseHandler(scene, this, sceneService, showMessage))
        }
    }

    private fun recallScene(sceneData: SceneData, showMessage: Boolean) {
        val request = RecallSceneRequest(sceneData.id)
        // Requires a current hub serial number; the !! throws if none is selected.
        val sceneService = SceneService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
        sceneService.recallAScene(request, object : ServiceResponseInterface<String> {
            override fun onError(throwable: Throwable) {
                if (showMessage) showError(throwable)
            }

            override fun onResponse(response: String) {
                // The confirmation appears only on success and only when showMessage is true.
                if (showMessage) showSceneActivatedMessage(sceneData)
            }
        })
    }

    internal fun showSceneActivatedMessage(sceneData: SceneData) {
        // After the view is destroyed, view is null and no Snackbar is shown.
        view?.let {
            Snackbar.make(it, "Scene ${sceneData.name} activated.", Snackbar.LENGTH_LONG).show()
        }
    }


    /*
        Toggle Group or Device
    */

    private fun toggleGroupState(groupData: GroupData) {
        val isOn = HubRepositoryLocator.repositories.sortedDeviceRepository.getGroupState(groupData)
        // Requests the opposite of the state that getGroupState derives from the device
        // repository.
        val reqState = if (isOn) {
            "off"
        } else {
            "on"
        }

        val body = GroupStateChangeRequest(groupData.id, reqState)

        val serviceCallback = object : ServiceResponseInterface<String> {
            override fun onResponse(response: String) {
                // On success, device states are updated locally instead of reloaded, and both
                // events are posted so both lists redraw.
                HubRepositoryLocator.repositories.sortedDeviceRepository.updateStateOfDevices(groupData, reqState)
                EventBus.getDefault().post(GroupsUpdateEvent())
                EventBus.getDefault().post(DevicesUpdateEvent())
            }

            override fun onError(throwable: Throwable) {
                showError(throwable)
            }
        }

        GroupService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!).setGroupState(body, serviceCallback)
    }

    fun toggleDeviceState(device: IoTDeviceBase) {
        val deviceService = DeviceService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
        val deviceStateManager = DeviceStateManager(deviceService)

        val callback = object : DeviceStateManagerCallback {
            override fun stateChangeError(throwable: Throwable) {
                showError(throwable)
            }

            // The adapter receives the whole sorted list, not just the changed device.
            override fun stateChanged(ioTDeviceBase: IoTDeviceBase) {
                HubRepositoryLocator.repositories.sortedDeviceRepository.items?.let {
                    devicesAdapter?.setDeviceStateChanged(it.toTypedArray())
                }

                EventBus.getDefault().post(GroupsUpdateEvent())
            }
        }

        deviceStateManager.toggleDeviceState(device, callback)
    }

    /*
            EVENTS
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered for the fragment's whole life, from onCreate to onDestroy, so events can
        // arrive while no view exists; the handlers rely on safe calls.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_home, container, false)
        // The binding wraps the already-inflated root view instead of inflating a second one.
        binding = DataBindingUtil.bind(rootView)
        return rootView
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on the main thread; it re-reads the repository rather than taking data from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceUpdateEvent(event: DevicesUpdateEvent) {
        HubRepositoryLocator.repositories.sortedDeviceRepository.items?.let {
            devicesAdapter?.setDeviceStateChanged(it.toTypedArray())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupUpdateEvent(event: GroupsUpdateEvent) {
        HubRepositoryLocator.repositories.sortedGroupRepository.items?.let {
            groupsAdapter?.setGroups(it.toTypedArray())
        }
    }

    /**
     * Polling runs only while the fragment is resumed; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        stopPolling()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoteUpdateEvent(event: RemoteStatusChangedEvent) {
        updateRemoteIcon()
    }

    /**
     * The immediate first tick runs right after stopPolling has cleared the loading flags, so all
     * three lists refresh even if the loads started in onViewCreated are still pending.
     */
    override fun onResume() {
        super.onResume()
        startPolling()
        updateRemoteIcon()
        updateHubSwitchButton()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSceneUpdateEvent(event: ScenesUpdateEvent) {
        HubRepositoryLocator.repositories.sortedSceneRepository.items?.let {
            scenesAdapter?.setScenes(it.toTypedArray())
        }
    }

    /**
     * The adapters are built from cached repository items first, so the lists show at once, and
     * refreshAll then loads fresh data into them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setupScenesRecycler()
        setupGroupsRecycler()
        setupDevicesRecycler()
        updateRemoteIcon()
        refreshAll()
    }
}
