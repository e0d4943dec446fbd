/*
 * Lets the user pick a colour for a colour light and sends it to the hub. The picker subscription
 * forwards only user-made picks to setColorForColorBulb, which puts the fragment, device and
 * colour into a ColorChangeContext on a SetLightColorResponseHandler. That handler calls
 * applyColor on success or handleError on failure. deviceData must be set before a pick, or the
 * pick is dropped; tapping the frame layout pops the back stack.
 */
package com.talrolia.dorna.Views.Fragment.Controls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.talrolia.dorna.Data.Request.Light.SetLightColorRequest
import com.talrolia.dorna.DataModel.IoTDevices.ColorLight
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Services.Light.LightService
import com.talrolia.dorna.Services.Light.LightServiceInterface
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.databinding.FragmentControlColorBinding

import io.reactivex.disposables.Disposable

class ColorSwitchControlButtonsFragment : BaseFragment() {
    var binding: FragmentControlColorBinding? = null
    /**
     * Starts at 0 and is changed only by applyColor, so it holds the last colour the hub
     * confirmed.
     */
    var lastSelectedColor: Int = 0
    /**
     * Disposed and cleared by releaseDisposable, which runs on errors and when the view or the
     * fragment is destroyed.
     */
    var disposable: Disposable? = null
    /**
     * Built when the fragment is constructed; the !! throws if no current hub serial number is
     * available at that point.
     */
    internal var lightService: LightServiceInterface =
        LightService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    var deviceData: ColorLight? = null
    fun releaseDisposable() {
        disposable?.dispose()
        disposable = null
    }

    fun handleError(error: Throwable) {
        releaseDisposable()
        HTTPErrorHandler.handleError(activity, error)
    }

    fun navigateBack() {
        fragmentManager?.popBackStack()
    }

    fun setupBackClickListener() {
        binding?.frameLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                navigateBack()
            }
        })

    }

    fun applyColor(deviceMac: String, color: Int) {
        lastSelectedColor = color
        binding?.colorIndicator?.setBackgroundColor(color)
    }

    // Sends a colour picked by the user to the bulb; the indicator shows it once the hub has taken it
    fun setColorForColorBulb(color: Int) {
        // The request targets the device's first endpoint; first() throws if the endpoint list is
        // empty.
        deviceData?.let {
            val response = SetLightColorResponseHandler()
            response.changeContext = ColorChangeContext(this, it, color)
            lightService.setLightColor(SetLightColorRequest(it.macAddress, it.endpointBases.first().id, color), response)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_control_color, container, false)
        // Binding is kept so that the setup calls in onViewCreated can reach the picker, indicator
        // and frame layout.
        binding = DataBindingUtil.bind(view)

        return view
    }

    /**
     * Running releaseDisposable again after onDestroyView does nothing more, because the field was
     * already set to null.
     */
    override fun onDestroy() {
        releaseDisposable()
        super.onDestroy()
    }

    override fun onDestroyView() {
        releaseDisposable()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupColorPickerView()
        setupBackClickListener()
    }

    fun setupColorPickerView() {
        // Shows the picker's starting colour before any pick; the !! throws if the binding or the
        // picker is null.
        binding?.colorIndicator?.setBackgroundColor(binding?.colorPicker?.color!!);
        // Colour changes that the code makes, with fromUser false, send nothing; the third
        // callback argument is ignored.
        binding?.colorPicker?.subscribe { color, fromUser, _ -> if (fromUser) setColorForColorBulb(color) }
    }
}
