package com.talrolia.dorna.Views.Fragment.ChangeHomeGateway

import com.talrolia.dorna.Events.ShowMainFragmentEvent
import com.talrolia.dorna.Views.Fragment.Wizard.Third.WizardFourthPage
import org.greenrobot.eventbus.EventBus

// The wizard's hub address page for a hub already set up: it looks for the hub at once, checks and stores the address,
// then goes back to the main screen (auto switch) or to the screen that opened it.
class ChangeHomeGatewayFragment : WizardFourthPage() {

    init {
        state = WizardFourthState.WAITING_FOR_HUB
    }

    override fun navigateToFifthPage() {
        if (arguments?.getBoolean(AUTO_SWITCH_AFTER_SETTING_GATEWAY) == true) {
            EventBus.getDefault().post(ShowMainFragmentEvent())
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        const val BACK_ENABLED = "BackEnabled"
        const val AUTO_SWITCH_AFTER_SETTING_GATEWAY = "AutoSwitchAfterSettingGateway"
        const val HUB_SERIAL_NUMBER = "HubSerialNumber"
    }
}
