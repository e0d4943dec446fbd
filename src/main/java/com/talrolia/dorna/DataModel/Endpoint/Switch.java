/*
 * A switch endpoint at a given position; its boolean state is kept in a field and also passed to a
 * new SwitchState given to Endpoint.
 */
package com.talrolia.dorna.DataModel.Endpoint;

import com.talrolia.dorna.DataModel.EndpointState.SwitchState;

import org.jetbrains.annotations.NotNull;

public class Switch extends Endpoint{
    boolean state;

    public Switch(int position, @NotNull String name, boolean state) {
        super(position, name, null, null, null, null, new SwitchState(state));
        this.state = state;
    }

    public Switch(int position){
        this(position,"",false);
    }
}
