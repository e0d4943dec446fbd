/*
 * Presents a form for creating a room, with a name field, a room-type spinner filled from a string
 * array resource and a zone spinner filled from the zone repository. onCreateView binds the layout
 * first, then onViewCreated wires the buttons and loads zones, so the binding exists before either
 * step runs. Saving checks the name, then sends an AddNewRoomRequest through the room service. On
 * success the room goes into the local room repository, the screen is popped and a
 * RoomsUpdatedEvent is posted. The zones array is shared between spinner setup and saving, which
 * maps a spinner position back to a zone.
 */
package com.talrolia.dorna.Views.Fragment.Room

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.talrolia.dorna.Data.Request.Room.AddNewRoomRequest
import com.talrolia.dorna.Data.Response.Room.RoomData
import com.talrolia.dorna.Data.Response.Zone.ZoneData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.RoomsUpdatedEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.Room.RoomService
import com.talrolia.dorna.Services.Room.RoomServiceInterface
import com.talrolia.dorna.Services.Room.RoomType
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.databinding.FragmentAddRoomBinding

import org.greenrobot.eventbus.EventBus

class AddRoomFragment : BaseFragment() {


    private var binding : FragmentAddRoomBinding? = null

    private var roomService : RoomServiceInterface
    init {
        // The service is built when the fragment is constructed, so a current hub serial number
        // must already be set, or the !! throws.
        roomService = RoomService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    }

    /**
     * Holds zones in the same order as the zone spinner's entries, so a spinner position indexes
     * this array directly.
     */
    private var zones : Array<ZoneData>? = null

    /**
     * Returns true only when the view is bound and the name has at least one character. Otherwise
     * it shows the name dialog and returns false.
     */
    fun isNameValid() : Boolean {
        if(binding != null && binding?.nameEditText != null) {
            val name = binding?.nameEditText?.text
            name?.let {
                if(it.isNotEmpty()) {
                    return true
                }
            }
        }

        showNameError()
        return false
    }

    fun saveRoom() {
        val editTextName = binding?.nameEditText?.text.toString()
        if (editTextName.isEmpty()) {
            HTTPErrorHandler.showError(
                context = context,
                message = getString(R.string.please_fill_in_name)
            )
            return
        }

        // With no zones loaded there is nothing to assign the room to, so the user is asked to
        // create a zone first.
        if(zones != null && zones!!.isNotEmpty()) {
            // Disabled so a second request cannot start while one is pending. It is re-enabled
            // only on error, since success leaves the screen.
            binding?.save?.isEnabled = false
            val roomName = binding?.nameEditText?.text.toString()
            // ArrayAdapter reports an item's position as its id, so selectedItemId is the spinner
            // position. Picking the third zone gives 2, which selects zones[2]. It falls back to 0
            // when unbound.
            val zoneId = zones!![binding?.zoneSpinner?.selectedItemId?.toInt() ?: 0].id
            // The same mapping is used for type, which needs R.array.room_types to list its
            // entries in RoomType declaration order.
            val type = RoomType.values()[binding?.typeSpinner?.selectedItemId?.toInt() ?: 0].type

            val request = AddNewRoomRequest(
                name  = roomName,
                zoneId = zoneId,
                type = type
            )

            roomService.addNewRoom(request, object : ServiceResponseInterface<RoomData> {
                override fun onResponse(response: RoomData) {
                    // Stores a local copy that pairs the server-assigned id with the values that
                    // were sent.
                    HubRepositoryLocator.repositories.roomRepository.add(RoomData(
                        response.id, zoneId, roomName, type
                    ))

                    activity?.onBackPressed()
                    // Tells subscribers that the room list has changed.
                    EventBus.getDefault().post(RoomsUpdatedEvent())
                }

                override fun onError(throwable: Throwable) {
                    HTTPErrorHandler.handleError(activity, throwable)
                    binding?.save?.isEnabled = true
                }
            })
        } else {
            HTTPErrorHandler.showError(
                context = context,
                message = getString(R.string.please_create_zone_first)
            )
        }



    }

    fun loadZones() {
        // Throws if the fragment is detached. It is called from onViewCreated, where a context
        // exists.
        val ctx : Context = context!!

        val adapter = ArrayAdapter.createFromResource(
            ctx,
            R.array.room_types,
            android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.typeSpinner?.adapter = adapter


        val repositories = HubRepositoryLocator.repositories
        val zoneRepository = repositories.zoneRepository
        // Shows the cached zones at once, then rebuilds the spinner when the repository's load
        // callback delivers fresh items.
        zones = zoneRepository.items?.toTypedArray()
        setupZoneSpinner()

        zoneRepository.loadZones { _ ->
            zones = zoneRepository.items?.toTypedArray()
            setupZoneSpinner()
        }
    }


    // handle buttons
    fun setupClickListeners() {
        binding?.back?.setOnClickListener {
            hideKeyboardFrom(context, view)
            activity?.onBackPressed()
        }

        binding?.save?.setOnClickListener {
            hideKeyboardFrom(context, view)
            if(isNameValid()) {
                saveRoom()
            }
        }
    }

    fun setupZoneSpinner() {
        // Returns quietly if the fragment has been detached by the time the asynchronous refresh
        // completes.
        val ctx : Context = context ?: return
        val array = ArrayList<String>(zones!!.size)
        // Copies the zone names in array order, so spinner positions match indices into zones.
        for(zone in zones!!) {
            array.add(zone.name)
        }

        val adapter = ArrayAdapter(ctx, android.R.layout.simple_spinner_item, array.toTypedArray())
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.zoneSpinner?.adapter = adapter
    }

    fun showNameError() {
        val dialog = AlertDialog.Builder(activity!!).create()
        dialog.setTitle(getString(R.string.zones))
        dialog.setMessage(getString(R.string.must_enter_a_name))
        // The only button uses a shared listener that does nothing, so pressing it just dismisses
        // the dialog.
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.ok),
            OkClickListener.instance
        )
        dialog.show()
    }


    /**
     * Has no state, so one shared instance serves every dialog.
     */
    private class OkClickListener private constructor() : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {
        }


        companion object {
            val instance = OkClickListener()
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_add_room, container, false)
        // All other methods reach their views through this binding and skip their view work when
        // it is null.
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        loadZones()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
