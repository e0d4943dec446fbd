/*
 * Extends a switch with an integer level; the position-only constructor gives an empty name, false
 * value and level zero.
 */
package com.talrolia.dorna.DataModel.Endpoint;

import org.jetbrains.annotations.NotNull;

public class DimSwitch extends Switch {
    int level;

    public DimSwitch(int position, @NotNull String name, boolean value, int level) {
        super(position, name, value);
        this.level = level;
    }

    public DimSwitch(int position) {
        this(position, "", false, 0);
    }
}
