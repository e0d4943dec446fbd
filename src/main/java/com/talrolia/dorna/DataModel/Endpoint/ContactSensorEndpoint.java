/*
 * A sensor endpoint that passes its security flag, report interval, security zones and threshold
 * and sensitivity ranges unchanged to SensorEndpoint. The only behaviour it adds is isNeutral,
 * which returns null whatever the current sensor state is, so callers of isNeutral must handle a
 * null result.
 */
package com.talrolia.dorna.DataModel.Endpoint;

import com.talrolia.dorna.DataModel.Endpoint.SubObjects.SensorRange;
import com.talrolia.dorna.DataModel.EndpointState.SensorState;
import com.talrolia.dorna.DataModel.EndpointType;

import java.util.List;

/**
 * STORE THE THE STATE OF A ENDPOINT stored in a IoTDevice
 */
public class ContactSensorEndpoint extends SensorEndpoint {

    public ContactSensorEndpoint(int id, String name, Integer iconIndex, EndpointType type, Boolean isSourceBinding, Boolean isFavorite, SensorState state, Boolean isSecuritySafety, Integer reportInterval, List<String> securityZone, SensorRange thresholdLevel, SensorRange sensitivityLevel) {
        super(id, name, iconIndex, type, isSourceBinding, isFavorite, state, isSecuritySafety, reportInterval, securityZone, thresholdLevel, sensitivityLevel);
    }

    @Override
    public Boolean isNeutral() {
        return null;
    }
}
