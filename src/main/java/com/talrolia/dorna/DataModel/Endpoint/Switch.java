package com.talrolia.dorna.DataModel.Endpoint;

import org.jetbrains.annotations.NotNull;

public class Switch extends Endpoint{
    boolean state;

    public Switch(int position, @NotNull String name, boolean state) {
        super(position, name);
        this.state = state;
    }

    public Switch(int position){
        this(position,"",false);
    }
}
