/*
 * An endpoint whose state is a ColorState; the constructor passes every argument, including the
 * type and binding flag, unchanged to Endpoint.
 */
package com.talrolia.dorna.DataModel.Endpoint;

import com.talrolia.dorna.DataModel.EndpointState.ColorState;
import com.talrolia.dorna.DataModel.EndpointType;

public class ColorEndpoint extends Endpoint<ColorState> {
    public ColorEndpoint(int id, String name, Integer icon, EndpointType type, Boolean isSourceBinding, Boolean isFavorite, ColorState state) {
        super(id, name, icon, type, isSourceBinding, isFavorite, state);
    }
}
