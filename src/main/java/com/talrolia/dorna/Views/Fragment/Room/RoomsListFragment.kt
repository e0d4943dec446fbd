/*
 * Shows the current hub's rooms from the room repository in a vertical list, and deletes a room
 * after the user taps it and confirms. onViewCreated wires the back and add buttons, renders
 * whatever the repository already holds, asks it to load rooms, and then registers on the EventBus
 * so that a RoomsUpdatedEvent redraws the list. Load success, the event and a successful delete
 * all build a new adapter from the repository's current items instead of updating the existing
 * one. A room is removed locally only after RoomService reports a successful delete.
 */
package com.talrolia.dorna.Views.Fragment.Room

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.dorna.Data.Request.Room.DeleteRoomByIdRequest
import com.talrolia.dorna.Data.Response.Room.RoomData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.RoomsUpdatedEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.Room.RoomService
import com.talrolia.dorna.Services.Room.RoomServiceInterface
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Adapter.RoomRecyclerViewAdapter
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.databinding.FragmentRoomListBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomsListFragment : BaseFragment() {

    var binding : FragmentRoomListBinding? = null
    var adapter: RoomRecyclerViewAdapter? = null
    /**
     * This is built when the fragment is constructed, so the !! throws if no current hub is set at
     * that moment, and the service stays tied to that hub for the fragment's lifetime.
     */
    private var roomService : RoomServiceInterface = RoomService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_room_list, container, false)
        // The binding is nullable, and every later access uses ?., so calls made without a view do
        // nothing.
        binding =  DataBindingUtil.bind(root)
        return root
    }

    override fun onDestroyView() {
        // Pairs with the register in onViewCreated, so each view lifecycle registers exactly once.
        // Without this, the next onViewCreated would register again, and EventBus throws on a
        // duplicate subscriber.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupRecyclerView()
        loadRooms()
        // Registering last means events are only handled after the buttons and the initial list
        // exist.
        EventBus.getDefault().register(this)
    }

    /**
     * MAIN delivery runs this on the UI thread whatever thread posted the event, so touching views
     * here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomUpdate(event: RoomsUpdatedEvent) {
        setupRecyclerView()
    }

    //region ######### setup functions #########
    fun setupRecyclerView() {
        // When items is null, nothing changes and any previous adapter stays. toTypedArray takes a
        // snapshot, so later repository changes appear only after another rebuild.
        HubRepositoryLocator.repositories.roomRepository.items?.let { rooms ->
            binding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
            // Each rebuild creates a new adapter whose click handler opens the delete confirmation
            // for the tapped room.
            adapter = RoomRecyclerViewAdapter(rooms.toTypedArray(),object : ItemClickListener<RoomData> {
                override fun itemClicked(item: RoomData) {
                    showDeleteDialog(item)
                }
            })
            binding?.recyclerView?.setHasFixedSize(true)
            binding?.recyclerView?.adapter = adapter
        }
    }

    private fun setupClickListeners() {
        binding?.back?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding?.add?.setOnClickListener(AddRoomClickListener)
    }
    //endregion

    fun loadRooms() {
        // A failed load (success == false) leaves the current list as it is and shows nothing to
        // the user.
        HubRepositoryLocator.repositories.roomRepository.loadRooms { success ->
            if (success)
                setupRecyclerView()
        }
    }

    private fun showDeleteDialog(room: RoomData) {
        // If the fragment is detached, activity is null and no dialog is shown.
        this@RoomsListFragment.activity?.let { activity ->
            val alert = AlertDialog.Builder(activity).create()
            // The literal "room" fills the placeholder in the shared delete_confirmation text.
            alert.setMessage(String.format(getString(R.string.delete_confirmation),"room"))
            alert.setButton(DialogInterface.BUTTON_NEGATIVE,getString(R.string.cancel), DismissDialogClickListener)
            alert.setButton(DialogInterface.BUTTON_POSITIVE,getString(R.string.delete)) { dialog, which ->
                deleteRoom(room)
            }
            // The show listener receives the dialog, this fragment and the room, so it can act
            // after the dialog appears.
            alert.setOnShowListener(DeleteDialogShowListener(alert,this@RoomsListFragment,room))
            alert.show()
        }
    }

    private fun deleteRoom(room : RoomData) {
        val deleteRequest = DeleteRoomByIdRequest(room.id)
        roomService.deleteRoom(deleteRequest,object : ServiceResponseInterface<String> {
            override fun onError(throwable: Throwable) {
                // context may already be null if the fragment was detached before the request
                // failed.
                HTTPErrorHandler.handleError(context,throwable)
            }

            override fun onResponse(response: String) {
                // The local list changes only after the server confirms the delete. It is then
                // redrawn from the repository.
                HubRepositoryLocator.repositories.roomRepository.removeBy(room.id)
                setupRecyclerView()
            }

        })
    }


}
