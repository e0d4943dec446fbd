/*
 * Collects the settings of a time-based automation trigger and passes them to the next setup step.
 * After data binding, onViewCreated wires the back and next buttons, fills the security level
 * spinner, makes the start time text open a time picker and routes every day check box to
 * onCheckedChanged. Checked days live in the daysOfWeek set. Next refuses to continue while that
 * set is empty. Otherwise it packs start time, days, repeat, interval and security level into a
 * Bundle and posts it in a FragmentChangeEvent.
 */
package com.talrolia.dorna.Views.Fragment.Automation

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.talrolia.dorna.Data.Response.Automation.DaysOfWeek
import com.talrolia.dorna.Data.Response.Automation.SecurityLevel
import com.talrolia.dorna.Events.FragmentChangeEvent
import com.talrolia.dorna.R
import com.talrolia.dorna.Utils.NumberUtils
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.databinding.FragmentAutomationAddScheduleTriggerBinding
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class AutomationAddScheduleTriggerFragment : BaseFragment(), CompoundButton.OnCheckedChangeListener {
    /**
     * Holds the lowercased day strings of the checked boxes. Because it is a set, checking a day
     * twice adds no duplicate, and unchecking an absent day changes nothing.
     */
    private var daysOfWeek: Set<String> = emptySet()
    /**
     * Null until onCreateView binds the layout. Every access uses ?., so calls made without a
     * binding do nothing.
     */
    private var binding: FragmentAutomationAddScheduleTriggerBinding? = null

    override fun onCheckedChanged(checkbox: CompoundButton?, isChecked: Boolean) {
        // Index follows the DaysOfWeek order, starting at Sunday
        when(checkbox?.id){
            R.id.sundayCheckBox -> updateDay(0, isChecked)
            R.id.mondayCheckBox -> updateDay(1,isChecked)
            R.id.tuesdayCheckBox -> updateDay(2, isChecked)
            R.id.wednesdayCheckBox -> updateDay(3, isChecked)
            R.id.thursdayCheckBox -> updateDay(4,isChecked)
            R.id.fridayCheckBox -> updateDay(5,isChecked)
            R.id.saturdayCheckBox -> updateDay(6,isChecked)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_automation_add_schedule_trigger, container , false)
        // bind attaches the generated binding to the already inflated root, so the same view is
        // both bound and returned.
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        setupSecurityLevelSpinner()
        setupStartTimePicker()
        setupDayCheckBoxes()
    }

    fun hasSelectedDays(): Boolean {
        return daysOfWeek.isNotEmpty()
    }

    fun updateDay(index: Int, isChecked: Boolean){
        // Rejects indexes outside 0..6, the range onCheckedChanged produces.
        if(index < 0 || index > 6) return
        // For example, checking Monday gives index 1, so the stored string is
        // DaysOfWeek.values()[1].day lowercased with the default locale.
        val day = DaysOfWeek.values()[index].day.lowercase(Locale.getDefault())
        daysOfWeek = if(isChecked){
            daysOfWeek + day
        }else{
            daysOfWeek - day
        }
    }

    /**
     * Gate for Next: on false the warning dialog has already been shown, so the caller only has to
     * stop.
     */
    fun validateDays(): Boolean{
        return if(hasSelectedDays()){
            true
        }else{
            showSelectDayWarning()
            false
        }
    }

    fun setupStartTimePicker(){
        binding?.startTimeTextView?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                showTimePicker()
            }
        })
    }

    fun setupDayCheckBoxes(){
        binding?.sundayCheckBox?.setOnCheckedChangeListener(this)
        binding?.mondayCheckBox?.setOnCheckedChangeListener(this)
        binding?.tuesdayCheckBox?.setOnCheckedChangeListener(this)
        binding?.wednesdayCheckBox?.setOnCheckedChangeListener(this)
        binding?.thursdayCheckBox?.setOnCheckedChangeListener(this)
        binding?.fridayCheckBox?.setOnCheckedChangeListener(this)
        binding?.saturdayCheckBox?.setOnCheckedChangeListener(this)
    }

    fun setupSecurityLevelSpinner(){
        var adapter = ArrayAdapter.createFromResource(
            context!!,
            R.array.security_levels, android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.spinner?.adapter = adapter
    }

    fun setupButtons(){
        binding?.back?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                activity?.onBackPressed()
            }
        })

        binding?.next?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // With no day checked this returns after the warning, and nothing is posted.
                if(!validateDays()) return
                val data = Bundle()
                data.putBoolean(AutomationBundleDataKey.IS_SCHEDULE_TRIGGER.value, true)
                data.putString(
                    AutomationBundleDataKey.START_TIME.value,
                    NumberUtils.convertPersianNumbersToEnglishNumbers(binding?.startTimeTextView?.text.toString())
                )
                data.putStringArray(AutomationBundleDataKey.DAYS_OF_WEEK.value, daysOfWeek.toTypedArray())
                // If the binding is gone, repeat and interval fall back to 0 and are not left out
                // of the Bundle.
                data.putInt(AutomationBundleDataKey.REPEAT.value, binding?.repeatNumberPicker?.value ?: 0)
                data.putInt(AutomationBundleDataKey.INTERVAL.value, binding?.intervalNumberPicker?.value ?: 0)
                // For an ArrayAdapter, selectedItemId equals the selected position. The
                // security_levels array must therefore list its entries in SecurityLevel's order,
                // and a position past SecurityLevel's last value would throw.
                binding?.spinner?.selectedItemId?.let {
                    data.putString(
                        AutomationBundleDataKey.SECURITY_LEVEL.value,
                        SecurityLevel.values()[it.toInt()].securityLevel)
                }
                val event = FragmentChangeEvent(FragmentNames.CHOOSE_AUTOMATION_TYPE.fragmentName,
                    true, data)
                EventBus.getDefault().post(event)
            }
        })
    }

    fun showSelectDayWarning(){
        val builder = AlertDialog.Builder(activity!!)
        val dialog = builder.create()
        dialog.setTitle(getString(R.string.automation))
        dialog.setMessage(getString(R.string.select_day_warning))
        // AlertDialog closes itself after any button click, so OK needs no action of its own.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), NoOpDialogClickListener)
        dialog.show()
    }

    fun showTimePicker(){
        // The picker opens at the current clock time, not at the time already shown in
        // startTimeTextView.
        val currentTime = Calendar.getInstance()
        val hour = currentTime.get(Calendar.HOUR_OF_DAY)
        val minute = currentTime.get(Calendar.MINUTE)
        val picker = TimePickerDialog(context, object : TimePickerDialog.OnTimeSetListener{
            override fun onTimeSet(picker: TimePicker?, hourOfDay: Int, minute: Int) {
              binding?.startTimeTextView?.let {
                  val seconds = 0
                  // Seconds are always 0. For example, picking 7:05 writes 07:05:00, zero-padded
                  // in 24-hour form to match the picker's 24-hour mode.
                  it.text = String.format("%02d:%02d:%02d", hourOfDay, minute, seconds)
              }
            }
        }, hour, minute, true)
        picker.setTitle(getString(R.string.pick_time))
        picker.show()
    }

    /**
     * A stateless singleton shared by every warning dialog.
     */
    object NoOpDialogClickListener : DialogInterface.OnClickListener{
        override fun onClick(di: DialogInterface?, i: Int) {

        }
    }
}
