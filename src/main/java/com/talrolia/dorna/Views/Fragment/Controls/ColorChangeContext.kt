package com.talrolia.dorna.Views.Fragment.Controls

import com.talrolia.dorna.DataModel.IoTDevices.ColorLight

// A colour sent to a bulb: the screen that sent it, the bulb and the colour
class ColorChangeContext(val fragment: ColorSwitchControlButtonsFragment, val deviceData: ColorLight, val color: Int)
