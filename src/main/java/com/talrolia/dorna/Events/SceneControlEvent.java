/*
 * An event object that carries only the device passed at construction.
 */
package com.talrolia.dorna.Events;

import com.talrolia.dorna.DataModel.Device;

public class SceneControlEvent {
    Device device;

    public SceneControlEvent(Device device){
        this.device = device;
    }
}
