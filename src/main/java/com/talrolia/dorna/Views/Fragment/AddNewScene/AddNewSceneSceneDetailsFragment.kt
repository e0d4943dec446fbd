/*
 * Lets the user create a scene for one device group, or edit, store, test and delete an existing
 * one, while showing the group's devices in a grid whose states can be toggled. Arguments give the
 * group id and an optional scene id. When that id matches a stored scene, the screen is in edit
 * mode; otherwise only creation is allowed. Every button routes through one onClick handler, and
 * the saving flag there blocks repeated create and done requests. While the fragment is resumed,
 * device states are re-read from the local repository on a timer, and scene results go to separate
 * handler classes.
 */
package com.talrolia.dorna.Views.Fragment.AddNewScene

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.talrolia.dorna.Data.Request.Scene.AddNewSceneRequest
import com.talrolia.dorna.Data.Request.Scene.DeleteSceneByIdRequest
import com.talrolia.dorna.Data.Request.Scene.EditSceneRequest
import com.talrolia.dorna.Data.Request.Scene.RecallSceneRequest
import com.talrolia.dorna.Data.Request.Scene.StoreSceneByIdRequest
import com.talrolia.dorna.Data.Response.Scene.SceneData
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.DeviceControlEvent
import com.talrolia.dorna.Events.ScenesUpdateEvent
import com.talrolia.dorna.Managers.DeviceStateManager.DeviceStateManager
import com.talrolia.dorna.Managers.DeviceStateManager.DeviceStateManagerCallback
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.Device.DeviceService
import com.talrolia.dorna.Services.Device.DeviceServiceInterface
import com.talrolia.dorna.Services.Scene.SceneService
import com.talrolia.dorna.Services.Scene.SceneServiceInterface
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Adapter.DeviceRecyclerViewAdapter
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.Views.Utils.UIUtils
import com.talrolia.dorna.databinding.FragmentAddNewSceneSceneDetailsBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * Implements View.OnClickListener so one onClick serves both the header buttons and the body
 * buttons, telling them apart by view id.
 */
class AddNewSceneSceneDetailsFragment : Fragment(), View.OnClickListener {

    companion object {

        /**
         * Argument keys for the bundle. When SCENE_ID is missing it is read as -1, which leaves
         * the screen in create mode.
         */
        val SCENE_ID = "scene_id"
        val GROUP_ID = "group_id"
    }
    /**
     * Null until onCreateView binds the layout. Every access uses safe calls, so methods called
     * without a view quietly do nothing.
     */
    var binding: FragmentAddNewSceneSceneDetailsBinding? = null

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments bundle at all.
     */
    var groupId: Int? = null

    var sceneId: Int? = null

    /**
     * Non-null only when the scene id was found in the scene repository. This one value decides
     * create or edit mode for the buttons, the test button and validateSceneExists.
     */
    internal var sceneData: SceneData? = null

    /**
     * Built during construction with a non-null assertion, so the fragment can only be created
     * while a current hub serial number is set; otherwise a NullPointerException is thrown.
     */
    val deviceService: DeviceServiceInterface =
            DeviceService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)

    val sceneService: SceneServiceInterface =
            SceneService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)

    /**
     * Shares deviceService, so device toggles go to the same hub as the scene requests.
     */
    val deviceStateManager: DeviceStateManager = DeviceStateManager(this.deviceService)

    var deviceAdapter: DeviceRecyclerViewAdapter? = null

    /**
     * Handle on the polling timer, kept so stopPolling can cancel it.
     */
    var refreshDisposable: Disposable? = null

    /**
     * Double-submit guard. It is set before create, done and confirmed delete requests, and
     * cleared by clearSaving when validation fails.
     */
    var saving = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_add_new_scene_scene_details, container, false)

        this.binding = DataBindingUtil.bind(view)

        return view
    }

    fun setHeaderListeners() {
        this.binding?.back?.setOnClickListener(this)
        this.binding?.done?.setOnClickListener(this)
    }

    fun postDeviceControlEvent(deviceData: IoTDeviceBase) {
        EventBus.getDefault().post(DeviceControlEvent(deviceData))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // readArguments must run first, because every later step reads groupId or sceneData.
        // setupModeSpinner must come before populateFields, since selecting a mode needs the
        // adapter in place.
        this.readArguments()
        this.setHeaderListeners()
        this.setupModeSpinner()
        this.refreshDeviceList()
        this.updateButtonVisibility()
        this.setButtonListeners()
        this.updateTestButton()
        this.populateFields()
    }

    override fun onPause() {
        super.onPause()

        // Polling runs only between onResume and onPause, so no refresh ticks reach a paused view.
        this.stopPolling()
    }

    override fun onResume() {
        super.onResume()

        this.startPolling()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    fun showDeleteConfirmDialog() {
        val activity = this.activity

        if (activity != null) {
            // Fills the word "scene" into the delete_confirmation format string.
            val message = String.format(this.getString(R.string.delete_confirmation), "scene")

            val dialog = AlertDialog
                    .Builder(activity)
                    .create()

            dialog.setMessage(message)
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, this.getString(R.string.cancel), DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() })
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, this.getString(R.string.delete), object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface?, button: Int) {
                    // Only the positive button deletes. deleteScene sets the saving flag itself,
                    // because the delete click does not.
                    deleteScene()
                }
            })
            dialog.setOnShowListener(DeleteDialogShowListener(dialog, this))
            dialog.show()
        }
    }

    fun startPolling() {
        // Disposing any earlier subscription first keeps a single timer even if startPolling is
        // called twice without a stop in between.
        this.stopPolling()

        // First refresh after 5 seconds, then every 2 seconds
        this.refreshDisposable = Observable.interval(5, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(t: Long?) {
                        refreshDeviceStates()
                    }
                })
    }

    fun stopPolling() {
        this.refreshDisposable?.dispose()
    }

    fun readArguments() {
        this.groupId = this.arguments?.getInt(GROUP_ID)

        // With no key, the id is -1 and sceneData stays null. An id the repository does not know
        // also leaves sceneData null, so both cases fall into create mode.
        this.sceneId = this.arguments?.getInt(SCENE_ID, -1)
        if (this.sceneId != null && this.sceneId != -1) {
            this.sceneData = HubRepositoryLocator.repositories.sceneRepository.findBy(this.sceneId!!)
        }
    }

    fun refreshDeviceList() {
        // Guarded because the toggle callback can call this after the view is gone.
        if (this.view == null) return
        if (this.groupId != null) {
            val repositories = HubRepositoryLocator.repositories

            val groupData = repositories.groupRepository.findBy(this.groupId!!)

            if (groupData != null) {
                val devicesInGroup = this.getString(R.string.devices_in_group_with_group_name, groupData.name)
                this.binding?.devicesInGroupTitleTexView?.text = devicesInGroup

                // Builds a new adapter and layout manager on every call, unlike
                // refreshDeviceStates, which reuses them.
                val devices = repositories.deviceRepository.devicesInGroup(groupData)

                this.setupDeviceList(devices)
            }
        }
    }

    fun setupDeviceList(devicesInGroup: Array<IoTDeviceBase>) {
        // A tap toggles the device, but only once the scene exists. A long press posts a
        // DeviceControlEvent and expects the pressed view's tag to hold the device.
        this.deviceAdapter = DeviceRecyclerViewAdapter(devicesInGroup, object : ItemClickListener<IoTDeviceBase> {
            override fun itemClicked(item: IoTDeviceBase) {
                toggleDeviceState(item)
            }
        }, View.OnLongClickListener { view ->
            val device = view?.tag as IoTDeviceBase
            this.postDeviceControlEvent(device)
            true
        })

        this.binding?.list?.setHasFixedSize(true)
        if (this.binding?.list != null) {
            // Tablets in landscape allow up to 8 columns; everything else allows 4. With 2 devices
            // on a phone, minColumns is 4 and the grid gets 2 columns; with 0 or 6 devices it gets
            // 4.
            val minColumns = if (UIUtils.isTablet(this.binding?.list!!.context) && UIUtils.isOrientationLandscape(this.binding?.list!!.context)) 8 else 4
            val columns = if (devicesInGroup.size == 0 || devicesInGroup.size >= minColumns) minColumns else devicesInGroup.size
            val gridLayoutManager = GridLayoutManager(this.binding?.list!!.context, columns, GridLayoutManager.VERTICAL, false)
            this.binding?.list!!.layoutManager = gridLayoutManager
            this.binding?.list!!.adapter = this.deviceAdapter
        }
    }

    fun setupModeSpinner() {
        val adapter = ArrayAdapter.createFromResource(
                this.context!!,
                R.array.scene_modes,
                android.R.layout.simple_spinner_item
        )

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        this.binding?.spinner?.adapter = adapter
    }

    fun refreshDeviceStates() {
        // Does nothing before the first setupDeviceList, because the adapter is still null.
        // Afterwards it only hands the adapter a fresh device array, keeping layout and scroll
        // state.
        if (this.groupId != null) {
            val groupData = HubRepositoryLocator.repositories.groupRepository.findBy(this.groupId!!)

            if (groupData != null) {
                val repositories = HubRepositoryLocator.repositories
                val refreshedDevices = repositories.deviceRepository.devicesInGroup(groupData)

                this.deviceAdapter?.setDevices(refreshedDevices)
            }
        }
    }

    fun popAllBackStack() {
        // The count is null when the fragment is not attached to a manager, and then nothing is
        // popped.
        val backStackCount = this.fragmentManager?.backStackEntryCount

        if (backStackCount != null) {
            for (i in 0..backStackCount) {
                this.fragmentManager?.popBackStack()
            }
        }
    }

    fun requestDeleteScene() {
        // The delete confirmation is offered only for a scene that already exists.
        if (this.validateSceneExists()) {
            this.showDeleteConfirmDialog()
        }
    }

    fun updateButtonVisibility() {
        // Exactly one of the create and delete buttons is shown, depending on mode.
        if (this.sceneData == null) {
            this.binding?.createScene?.visibility = View.VISIBLE
            this.binding?.deleteScene?.visibility = View.GONE
        } else {
            this.binding?.createScene?.visibility = View.GONE
            this.binding?.deleteScene?.visibility = View.VISIBLE
        }
    }

    fun testScene() {
        if (this.validateSceneExists() && this.sceneData != null) {
            // Recalls the scene by its stored id. A success response is only logged, and errors go
            // to HTTPErrorHandler.
            val request = RecallSceneRequest(this.sceneData!!.id)

            this.sceneService.recallAScene(request, object : ServiceResponseInterface<String> {
                override fun onResponse(response: String) {
                    Log.i(tag, response)
                }

                override fun onError(throwable: Throwable) {
                    HTTPErrorHandler.handleError(activity, throwable)
                }
            })
        }
    }

    fun updateTestButton() {
        // Testing needs a saved scene, so the button stays disabled in create mode.
        this.binding?.testSceneButton?.isEnabled = this.sceneData != null
    }

    fun setButtonListeners() {
        this.binding?.createScene?.setOnClickListener(this)
        this.binding?.deleteScene?.setOnClickListener(this)
        this.binding?.testSceneButton?.setOnClickListener(this)
    }

    fun deleteScene() {
        // The saving flag is set here, at confirmation time, rather than on the delete click.
        this.markSaving()

        if (this.sceneData != null) {
            val request = DeleteSceneByIdRequest(sceneData!!.id)

            this.sceneService.deleteScene(request, DeleteSceneResponseHandler(this.sceneData!!, this))
        }
    }

    fun createScene() {
        // When validation fails, the flag set by onClick is cleared so the create button works
        // again.
        if (this.validateName()) {
            if (this.groupId != null) {
                // The name is trimmed before sending, and the spinner's display text is sent as
                // the mode.
                val sceneName = this.binding?.name?.text?.toString()?.trim()

                val mode = this.binding?.spinner?.selectedItem?.toString()

                if (sceneName != null && mode != null) {
                    val request = AddNewSceneRequest(this.groupId!!, sceneName, mode)

                    this.sceneService.addNewScene(request, CreateSceneResponseHandler(sceneName, groupId!!, this))
                }
            }
        } else {
            this.clearSaving()
        }
    }

    /**
     * Returns true whenever both validations pass, even if a null name or mode meant no request
     * was sent. On failure it clears saving and returns false.
     */
    fun editScene(): Boolean {
        if (this.validateName() && this.validateSceneExists()) {
            val name = this.binding?.name?.text?.toString()

            val mode = this.binding?.spinner?.selectedItem?.toString()

            val sceneData = this.sceneData

            if (name != null && mode != null && sceneData != null) {
                val request = EditSceneRequest(sceneData.id, name, mode)

                // The handler receives the scene as it was, plus the new mode and name.
                this.sceneService.editScene(request, EditSceneResponseHandler(sceneData, mode, name, this))
            }

            return true
        }

        this.clearSaving()

        return false
    }

    fun storeScene(): Boolean {
        // On success the back stack is popped. The method returns true as soon as the request is
        // issued, which lets the done click go on to editScene.
        if (this.validateSceneExists() && this.sceneData != null) {
            val request = StoreSceneByIdRequest(this.sceneData!!.id)

            this.sceneService.storeScene(request, object : ServiceResponseInterface<String> {
                override fun onResponse(response: String) {
                    popAllBackStack()
                }

                override fun onError(throwable: Throwable) {
                    HTTPErrorHandler.handleError(activity, throwable)
                }
            })

            return true
        }

        this.clearSaving()

        return false
    }

    fun markSaving() {
        this.saving = true
    }

    fun clearSaving() {
        this.saving = false
    }

    fun toggleDeviceState(deviceData: IoTDeviceBase) {
        // Toggling only works in edit mode. On success the whole device list is rebuilt, not just
        // the states.
        if (this.validateSceneExists()) {
            this.deviceStateManager.toggleDeviceState(deviceData, object : DeviceStateManagerCallback {
                override fun stateChanged(deviceData: IoTDeviceBase) {
                    Log.i(tag, "Device state changed successfully")
                    refreshDeviceList()
                }

                override fun stateChangeError(throwable: Throwable) {
                    HTTPErrorHandler.handleError(activity, throwable)
                }
            })
        }
    }

    fun postScenesUpdateEvent() {
        EventBus.getDefault().post(ScenesUpdateEvent())
    }

    fun validateName(): Boolean {
        val activity = this.activity

        this.hideKeyboardFrom(this.context, this.view)

        // The comparison with false is true when the binding, the field or the text is null, and
        // when the text is empty. Any of these cases fails validation.
        if ((this.binding?.name?.text?.isNullOrEmpty() != false)) {
            if (activity != null) {
                val dialog = AlertDialog.Builder(activity).create()
                dialog.setMessage("Enter a name for the scene first.")
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Dismiss", DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() })
                dialog.show()
            }
            return false
        }

        return true
    }

    fun validateSceneExists(): Boolean {
        val activity = this.activity

        this.hideKeyboardFrom(this.context, this.view)

        // Shows a dialog and returns false in create mode. Every edit-only action checks this
        // before acting.
        if (this.sceneData == null) {
            if (activity != null) {
                val dialog = AlertDialog.Builder(activity).create()
                dialog.setMessage("Scene must be created first.")
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Dismiss", DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() })
                dialog.show()
            }

            return false
        }

        return true
    }

    fun populateFields() {
        val sceneData = this.sceneData

        if (sceneData != null) {
            this.binding?.name?.setText(sceneData.name)

            // Matches the stored scene type to a mode entry ignoring case, so a type of "ON" would
            // select an entry "on". If nothing matches, the spinner keeps its current selection.
            // The false argument turns off the selection animation.
            val modes = this.resources.getStringArray(R.array.scene_modes)
            val modesCount = modes.size

            for (i in 0..(modesCount - 1)) {
                val mode = modes[i]
                val modeLowercase = mode.lowercase()
                val sceneDataModeLowercase = sceneData.type.lowercase()

                if (modeLowercase == sceneDataModeLowercase) {
                    binding?.spinner?.setSelection(i, false)
                    break
                }
            }
        }
    }

    fun hideKeyboardFrom(context: Context?, view: View?) {
        // Gets the input method service from the given context and hides the keyboard for the
        // given view's window.
        val imm: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.back -> {
                    this.activity?.onBackPressed()
                }
                R.id.done -> {
                    // Done sends the store request first, and sends the edit only when that
                    // request was issued. The two requests do not wait for each other's responses.
                    if (!this.saving) {
                        this.markSaving()

                        if (this.storeScene()) {
                            this.editScene()
                        }
                    }
                }
                R.id.createScene -> {
                    if (!this.saving) {
                        this.markSaving()
                        this.createScene()
                    }
                }
                R.id.delete_scene -> {
                    if (!this.saving) {
                        // The saving flag is only checked here. It is set once the user confirms
                        // in the dialog.
                        this.requestDeleteScene()
                    }
                }
                R.id.testSceneButton -> {
                    // Testing skips the saving guard, so it can run while another request is
                    // pending.
                    this.testScene()
                }
            }
        }
    }
}
