package unnamed

import com.talrolia.dorna.DataModel.IoTDevices.ColorLight
import com.talrolia.dorna.Views.Fragment.Controls.ColorSwitchControlButtonsFragment

// A colour sent to a bulb: the screen that sent it, the bulb and the colour
class ColorChangeContext(val fragment: ColorSwitchControlButtonsFragment, val deviceData: ColorLight, val color: Int)
