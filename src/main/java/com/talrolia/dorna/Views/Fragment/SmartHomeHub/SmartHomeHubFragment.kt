/*
 * Lists the saved hub serial numbers, marks the current one, and lets the user select, open,
 * remove or add a hub. Hub state lives in HubDataStoreAndAccessManager. After each change, the
 * adapter's selection or hub array is updated by hand, and then notifyDataSetChanged redraws the
 * list. Opening the drawer and moving to other screens are requested by posting events on the
 * default EventBus; this fragment does not handle them itself. The view getters call requireView
 * on every access, so they must only be used while the view exists.
 */
package com.talrolia.dorna.Views.Fragment.SmartHomeHub

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.dorna.Events.FragmentChangeEvent
import com.talrolia.dorna.Events.OpenDrawerEvent
import com.talrolia.dorna.Events.ShowHubSetupPageEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Adapter.HubRecyclerViewAdapter
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Fragment.ChangeHomeGateway.ChangeHomeGatewayFragment
import com.talrolia.dorna.Views.SpacesItemDecoration
import com.talrolia.dorna.Views.Utils.CheckBoxClickListener
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.Views.Utils.UIUtils
import org.greenrobot.eventbus.EventBus

class SmartHomeHubFragment : BaseFragment(), View.OnClickListener {
    /**
     * This calls findViewById on each access. requireView throws IllegalStateException before
     * onCreateView returns or after the view is destroyed.
     */
    private val hubRv get() = requireView().findViewById<RecyclerView>(R.id.hubRv)
    private val menu get() = requireView().findViewById<View>(R.id.menu)
    private val add get() = requireView().findViewById<View>(R.id.add)

    //region ####### show view functions #########
    private val onItemClickListener = object : ItemClickListener<String> {
        // A tap makes the hub current and moves the adapter's selection to it. It then asks for
        // ChangeHomeGatewayFragment for that serial, with back navigation on and automatic
        // switching off.
        override fun itemClicked(item: String) {
            HubDataStoreAndAccessManager.setCurrentHub(item)

            hubRv.adapter?.let {
                // If the adapter is some other type, the selection update is skipped, but the list
                // is still notified below.
                if (it is HubRecyclerViewAdapter)
                    it.changeSelectedHub(item)
            }
            hubRv.adapter?.notifyDataSetChanged()


            val args = Bundle()
            args.putBoolean(ChangeHomeGatewayFragment.BACK_ENABLED, true)
            args.putBoolean(ChangeHomeGatewayFragment.AUTO_SWITCH_AFTER_SETTING_GATEWAY, false)
            args.putString(ChangeHomeGatewayFragment.HUB_SERIAL_NUMBER, item)
            EventBus.getDefault().post(FragmentChangeEvent(FragmentNames.CHANGE_HOME_GATEWAY.fragmentName, true, args))
        }

    }

    private val checkBoxClickListener = object : CheckBoxClickListener<String> {
        override fun checkBoxChanged(model: String,isChecked : Boolean) {
            // Only a check stores the hub as current. The adapter's selection is moved to the
            // model whether the box was checked or unchecked.
            if (isChecked)
                HubDataStoreAndAccessManager.setCurrentHub(model)
            hubRv.adapter?.let {
                if (it is HubRecyclerViewAdapter)
                    it.changeSelectedHub(model)
            }
            hubRv.adapter?.notifyDataSetChanged()
        }
    }

    private val removeItemClickListener = object : ItemClickListener<String> {
        override fun itemClicked(item: String) {
            promptToRemoveHub(item)
        }

    }

    fun promptToRemoveHub(hubSerialNumber : String) {
        this@SmartHomeHubFragment.activity?.let {
            val alert = AlertDialog.Builder(it).create()
            // If exactly one hub is stored, removing it empties the list, so the wording warns of
            // logging out. For example, with hubs ["A","B"] the plain remove_confirmation text is
            // used. The serial is wrapped in quotes before formatting.
            if (HubDataStoreAndAccessManager.getHubs().size == 1)
                alert.setMessage(String.format(getString(R.string.remove_and_logout_confirmation),"\"" + hubSerialNumber + "\""))
            else
                alert.setMessage(String.format(getString(R.string.remove_confirmation),"\"" + hubSerialNumber + "\""))
            alert.setButton(DialogInterface.BUTTON_NEGATIVE,getString(R.string.cancel), CancelDialogClickListener)
            alert.setButton(DialogInterface.BUTTON_POSITIVE,getString(R.string.remove)) { dialog, which ->
                removeHub(hubSerialNumber)
            }
            alert.setOnShowListener(object : DialogInterface.OnShowListener {
                override fun onShow(dialogInterface: DialogInterface?) {
                    // AlertDialog only creates its buttons when it is shown, so the positive
                    // button is coloured red here rather than before show().
                    val positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE)
                    positiveButton.setTextColor(ResourcesCompat.getColor(resources, R.color.red, null))
                }
            })

            alert.show()
        }
    }

    fun removeHub(hubSerialNumber: String) {
        // The hub is deleted first and the remaining count is read afterwards. Deleting the only
        // hub leaves 0, which posts ShowHubSetupPageEvent(true); any other count refreshes the
        // list.
        HubDataStoreAndAccessManager.deleteHub(hubSerialNumber)

        // if there is no hubs left, then go back to hub setup page.
        if (HubDataStoreAndAccessManager.getHubs().size == 0) {
            // show hub setup page and goto first step
            EventBus.getDefault().post(ShowHubSetupPageEvent(true))
        }
        // if there is other hubs lest, then refresh list
        else {
            // refresh list
            hubRv.adapter?.let {
                if (it is HubRecyclerViewAdapter)
                    // The adapter keeps its own hub array, so it gets a fresh array from the
                    // store. Its selected position is not recalculated here.
                    it.setHubs(HubDataStoreAndAccessManager.getHubs())
            }
            hubRv.adapter?.notifyDataSetChanged()
        }
    }
    //endregion

    //region ####### set view functions #########
    private fun setupButtons() {
        // setup menu button
        menu.setOnClickListener(this)
        // setup add button
        add.setOnClickListener(this)
    }
    //endregion

    //region ####### data functions #########
    private fun setupHubList() {
        // get list of hubs and current hub position
        val hubs: Array<String> = HubDataStoreAndAccessManager.getHubs()
        // indexOf gives -1 when there is no current hub or it is not in the list. For example, a
        // current hub "C" with hubs ["A","B"] passes -1 to the adapter.
        val selectedHubPosition = hubs.indexOf(HubDataStoreAndAccessManager.getCurrentHubSerialNumber())

        // setup recyclerview
        hubRv.adapter = HubRecyclerViewAdapter(hubs, selectedHubPosition, onItemClickListener, checkBoxClickListener, removeItemClickListener)

        // setup layout manager
        hubRv.layoutManager = LinearLayoutManager(context)

        // setup decoration
        hubRv.addItemDecoration(SpacesItemDecoration(UIUtils.getPixels(context,10f).toInt()))
    }
    //endregion

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches neither button, so nothing happens.
        val id = v?.id
        if (id == menu.id) {
            EventBus.getDefault().post(OpenDrawerEvent())
        } else  if (id == add.id) {
            // The add button opens the wizard container through the same fragment-change event
            // that item taps use.
            val fragmentChangeEvent =  FragmentChangeEvent(
                FragmentNames.WIZARD_CONTAINER.fragmentName,
                true
            )
            EventBus.getDefault().post(fragmentChangeEvent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // set view
        return inflater.inflate(R.layout.fragment_smart_home_hub, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both setup steps use the view getters, so they must run after the view exists, as they
        // do here.
        setupHubList()
        setupButtons()
    }

    /**
     * Nothing is registered or held by this fragment, so the view is torn down without extra
     * cleanup.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
