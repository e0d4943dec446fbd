/*
 * Abstract base for endpoints whose state is a SensorState. It adds a security-safety flag, a
 * report interval, a security zone list and threshold and sensitivity ranges, each with a plain
 * getter and setter. Each subclass supplies its own isNeutral. The full constructor sets all five
 * settings from its arguments. The short constructor leaves all five null, so getter results must
 * be checked for null until the setters have run.
 */
package com.talrolia.dorna.DataModel.Endpoint;

import com.talrolia.dorna.DataModel.Endpoint.SubObjects.SensorRange;
import com.talrolia.dorna.DataModel.EndpointState.SensorState;
import com.talrolia.dorna.DataModel.EndpointType;

import java.util.List;

public abstract class SensorEndpoint extends Endpoint<SensorState> {
    private Boolean isSecuritySafety;
    private Integer reportInterval;
    private List<String> securityZone;
    private SensorRange thresholdLevel;
    private SensorRange sensitivityLevel;

    public SensorEndpoint(int id, String name, Integer iconIndex, EndpointType type, Boolean isSourceBinding, Boolean isFavorite, SensorState state, Boolean isSecuritySafety, Integer reportInterval, List<String> securityZone, SensorRange thresholdLevel, SensorRange sensitivityLevel) {
        super(id, name, iconIndex, type, isSourceBinding, isFavorite, state);
        this.isSecuritySafety = isSecuritySafety;
        this.reportInterval = reportInterval;
        // Stores the reference it is given rather than a copy, so later changes the caller makes
        // to that list show through getSecurityZone, and setSecurityZone also stores its argument
        // by reference.
        this.securityZone = securityZone;
        this.thresholdLevel = thresholdLevel;
        this.sensitivityLevel = sensitivityLevel;
    }

    public SensorEndpoint(int id, String name, Integer iconIndex, EndpointType type, Boolean isSourceBinding, Boolean isFavorite, SensorState state) {
        super(id, name, iconIndex, type, isSourceBinding, isFavorite, state);
    }

    /**
     * Each concrete sensor decides what neutral means; ContactSensorEndpoint returns null.
     */
    public abstract Boolean isNeutral();

    public Integer getReportInterval() {
        return reportInterval;
    }

    public Boolean getSecuritySafety() {
        return isSecuritySafety;
    }

    public List<String> getSecurityZone() {
        return securityZone;
    }

    public SensorRange getSensitivityLevel() {
        return sensitivityLevel;
    }

    public SensorRange getThresholdLevel() {
        return thresholdLevel;
    }

    public void setReportInterval(Integer reportInterval) {
        this.reportInterval = reportInterval;
    }

    public void setSecuritySafety(Boolean securitySafety) {
        isSecuritySafety = securitySafety;
    }

    public void setSecurityZone(List<String> securityZone) {
        this.securityZone = securityZone;
    }

    public void setSensitivityLevel(SensorRange sensitivityLevel) {
        this.sensitivityLevel = sensitivityLevel;
    }

    public void setThresholdLevel(SensorRange thresholdLevel) {
        this.thresholdLevel = thresholdLevel;
    }
}
