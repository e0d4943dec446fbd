/*
 * Extends a switch with integer color, saturation and color temperature values. The position-only
 * constructor delegates to the full one with an empty name, false value and all three set to zero.
 */
package com.talrolia.dorna.DataModel.Endpoint;

import org.jetbrains.annotations.NotNull;

public class LightSwitch extends Switch{
    int color;
    int saturation;
    int colorTemperature;

    public LightSwitch(int position, @NotNull String name, boolean value, int color, int saturation, int colorTemperature) {
        super(position, name, value);
        this.color = color;
        this.saturation = saturation;
        this.colorTemperature = colorTemperature;
    }

    public LightSwitch(int position) {
        this(position, "", false, 0, 0 ,0);
    }
}
