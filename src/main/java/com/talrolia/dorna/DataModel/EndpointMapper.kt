/*
 * Turns device endpoint records from a response into typed endpoint model objects. fromArray walks
 * the input and collects what map builds for each record. map picks a constructor by
 * EndpointType.from(type): switch, dimmer, color and thermostat kinds get their state from
 * stateFrom, while every sensor kind builds a SensorState from the raw value plus two SensorRange
 * pairs. stateFrom chooses the state subclass by which optional fields are present. The object
 * holds no fields, so calls share no state and can happen in any order.
 */
package com.talrolia.dorna.DataModel

import com.talrolia.dorna.Data.Response.Device.EndpointData
import com.talrolia.dorna.Data.Response.Device.SensorSensitivityLevelData
import com.talrolia.dorna.Data.Response.Device.SensorThresholdData
import com.talrolia.dorna.Data.Response.Device.StateData
import com.talrolia.dorna.DataModel.Endpoint.ColorEndpoint
import com.talrolia.dorna.DataModel.Endpoint.ContactSensorEndpoint
import com.talrolia.dorna.DataModel.Endpoint.DimmerEndpoint
import com.talrolia.dorna.DataModel.Endpoint.EndpointBase
import com.talrolia.dorna.DataModel.Endpoint.GasLeakageSensorEndpoint
import com.talrolia.dorna.DataModel.Endpoint.HumiditySensorEndpoint
import com.talrolia.dorna.DataModel.Endpoint.InputSwitchEndpoint
import com.talrolia.dorna.DataModel.Endpoint.LightSensorEndpoint
import com.talrolia.dorna.DataModel.Endpoint.MotionSensorEndpoint
import com.talrolia.dorna.DataModel.Endpoint.OccupancySensorEndpoint
import com.talrolia.dorna.DataModel.Endpoint.PressureSensorEndpoint
import com.talrolia.dorna.DataModel.Endpoint.SmokeSensorEndpoint
import com.talrolia.dorna.DataModel.Endpoint.SubObjects.SensorRange
import com.talrolia.dorna.DataModel.Endpoint.SwitchEndpoint
import com.talrolia.dorna.DataModel.Endpoint.TemperatureSensorEndpoint
import com.talrolia.dorna.DataModel.Endpoint.ThermostatEndpoint
import com.talrolia.dorna.DataModel.Endpoint.WaterLeakageSensorEndpoint
import com.talrolia.dorna.DataModel.EndpointState.ColorState
import com.talrolia.dorna.DataModel.EndpointState.DimState
import com.talrolia.dorna.DataModel.EndpointState.SensorState
import com.talrolia.dorna.DataModel.EndpointState.SwitchState
import com.talrolia.dorna.DataModel.EndpointState.ThermostatMode
import com.talrolia.dorna.DataModel.EndpointState.ThermostatState

/**
 * Singleton with no fields; each method reads only its argument and returns a new object.
 */
object EndpointMapper {

    /**
     * Keeps input order and skips any record for which map returns null. An empty input gives an
     * empty array. Every branch of map builds an object, so as written the output has the same
     * length as the input.
     */
    fun fromArray(endpoints: Array<EndpointData>): Array<EndpointBase> {
        var result = arrayOf<EndpointBase>()
        endpoints.forEach { endpoint ->
            map(endpoint)?.let {
                // Adding to an Array with += makes a new array one element longer and reassigns it
                // to result, which is why result is a var.
                result += it
            }
        }

        return result
    }

    /**
     * Decides the model class from the parsed type. Any type not listed, including unrecognised
     * strings, falls to the final else branch and becomes a SwitchEndpoint. The branches do not
     * treat isFavorite the same way: some replace a null with false and others pass it on
     * unchanged.
     */
    fun map(endpoint: EndpointData): EndpointBase? {
        return when (EndpointType.from(endpoint.type)) {
            // These five kinds share one constructor and receive only the on/off flag from
            // whatever state stateFrom picked. For example, a record with a level of 40 still
            // passes just the power Boolean here.
            EndpointType.SWITCH,
            EndpointType.MASTER,
            EndpointType.WATER_PUMP,
            EndpointType.FAN_LOW,
            EndpointType.FAN_HIGH -> SwitchEndpoint(
                endpoint.id,
                endpoint.name,
                endpoint.iconIndex,
                EndpointType.from(endpoint.type),
                endpoint.bindingSource,
                endpoint.isFavorite ?: false,
                stateFrom(endpoint.state)?.state
            )

            // Unlike the switch branch, isFavorite is passed as is, with no false default, and
            // there is no type or binding source argument.
            EndpointType.INPUT_SWITCH -> InputSwitchEndpoint(
                endpoint.id,
                endpoint.name,
                endpoint.iconIndex,
                endpoint.isFavorite,
                stateFrom(endpoint.state)?.state
            )

            // The safe cast gives null when the data has no level, because stateFrom then returns
            // a plain SwitchState.
            EndpointType.DIMMER -> DimmerEndpoint(
                endpoint.id,
                endpoint.name,
                endpoint.iconIndex,
                endpoint.isFavorite,
                stateFrom(endpoint.state) as? DimState
            )

            // The cast is null when stateFrom returns anything other than a ThermostatState. That
            // happens when the mode string does not parse, or when all four color fields are
            // present, since the color check runs first. Each field then falls back on its own:
            // off, 0, mode FAN and fan AUTO.
            EndpointType.THERMOSTAT -> {
                val state = stateFrom(endpoint.state) as? ThermostatState
                ThermostatEndpoint(
                    endpoint.id,
                    endpoint.name,
                    endpoint.iconIndex,
                    endpoint.isFavorite,
                    state?.state ?: false,
                    state?.temperature ?: 0,
                    state?.mode ?: ThermostatMode.FAN,
                    state?.fan ?: ThermostatFanType.AUTO
                )
            }

            // Gets a null state unless hue, colorTemp, saturation and level are all present in the
            // data.
            EndpointType.COLOR -> ColorEndpoint(
                endpoint.id,
                endpoint.name,
                endpoint.iconIndex,
                EndpointType.from(endpoint.type),
                endpoint.bindingSource,
                endpoint.isFavorite ?: false,
                stateFrom(endpoint.state) as? ColorState
            )

            // Sensor kinds skip stateFrom and read the raw numeric value, which becomes 0 when
            // null. A missing threshold or sensitivity record becomes SensorRange(0, 0). A missing
            // low or high becomes 0 on its own side, so low 10 with no high gives (10, 0). The
            // security zone is turned into a list when present and stays null otherwise.
            EndpointType.OCCUPANCY_SENSOR -> OccupancySensorEndpoint(
                endpoint.id,
                endpoint.name,
                endpoint.iconIndex,
                EndpointType.OCCUPANCY_SENSOR,
                endpoint.bindingSource,
                endpoint.isFavorite,
                SensorState(endpoint.state.value ?: 0),
                endpoint.isSecuritySafety,
                endpoint.reportInterval,
                endpoint.securityZone?.toList(),
                SensorRange(
                    endpoint.thresholdLevel?.low ?: 0,
                    endpoint.thresholdLevel?.high ?: 0
                ),
                SensorRange(
                    endpoint.sensitivityLevel?.low ?: 0,
                    endpoint.sensitivityLevel?.high ?: 0
                )
            )

            // The rest of the sensor branches match the occupancy one and differ only in the class
            // built and the type constant they pass.
            EndpointType.TEMPERATURE_SENSOR -> TemperatureSensorEndpoint(
                endpoint.id,
                endpoint.name,
                endpoint.iconIndex,
                EndpointType.TEMPERATURE_SENSOR,
                endpoint.bindingSource,
                endpoint.isFavorite,
                SensorState(endpoint.state.value ?: 0),
                endpoint.isSecuritySafety,
                endpoint.reportInterval,
                endpoint.securityZone?.toList(),
                SensorRange(
                    endpoint.thresholdLevel?.low ?: 0,
                    endpoint.thresholdLevel?.high ?: 0
                ),
                SensorRange(
                    endpoint.sensitivityLevel?.low ?: 0,
                    endpoint.sensitivityLevel?.high ?: 0
                )
            )

            EndpointType.HUMIDITY_SENSOR -> HumiditySensorEndpoint(
                endpoint.id,
                endpoint.name,
                endpoint.iconIndex,
                EndpointType.HUMIDITY_SENSOR,
                endpoint.bindingSource,
                endpoint.isFavorite,
                SensorState(endpoint.state.value ?: 0),
                endpoint.isSecuritySafety,
                endpoint.reportInterval,
                endpoint.securityZone?.toList(),
                SensorRange(
                    endpoint.thresholdLevel?.low ?: 0,
                    endpoint.thresholdLevel?.high ?: 0
                ),
                SensorRange(
                    endpoint.sensitivityLevel?.low ?: 0,
                    endpoint.sensitivityLevel?.high ?: 0
                )
            )

            EndpointType.PRESSURE_SENSOR -> PressureSensorEndpoint(
                endpoint.id,
                endpoint.name,
                endpoint.iconIndex,
                EndpointType.PRESSURE_SENSOR,
                endpoint.bindingSource,
                endpoint.isFavorite,
                SensorState(endpoint.state.value ?: 0),
                endpoint.isSecuritySafety,
                endpoint.reportInterval,
                endpoint.securityZone?.toList(),
                SensorRange(
                    endpoint.thresholdLevel?.low ?: 0,
                    endpoint.thresholdLevel?.high ?: 0
                ),
                SensorRange(
                    endpoint.sensitivityLevel?.low ?: 0,
                    endpoint.sensitivityLevel?.high ?: 0
                )
            )

            EndpointType.LIGHT_SENSOR -> LightSensorEndpoint(
                endpoint.id,
                endpoint.name,
                endpoint.iconIndex,
                EndpointType.LIGHT_SENSOR,
                endpoint.bindingSource,
                endpoint.isFavorite,
                SensorState(endpoint.state.value ?: 0),
                endpoint.isSecuritySafety,
                endpoint.reportInterval,
                endpoint.securityZone?.toList(),
                SensorRange(
                    endpoint.thresholdLevel?.low ?: 0,
                    endpoint.thresholdLevel?.high ?: 0
                ),
                SensorRange(
                    endpoint.sensitivityLevel?.low ?: 0,
                    endpoint.sensitivityLevel?.high ?: 0
                )
            )

            EndpointType.MOTION_SENSOR -> MotionSensorEndpoint(
                endpoint.id,
                endpoint.name,
                endpoint.iconIndex,
                EndpointType.MOTION_SENSOR,
                endpoint.bindingSource,
                endpoint.isFavorite,
                SensorState(endpoint.state.value ?: 0),
                endpoint.isSecuritySafety,
                endpoint.reportInterval,
                endpoint.securityZone?.toList(),
                SensorRange(
                    endpoint.thresholdLevel?.low ?: 0,
                    endpoint.thresholdLevel?.high ?: 0
                ),
                SensorRange(
                    endpoint.sensitivityLevel?.low ?: 0,
                    endpoint.sensitivityLevel?.high ?: 0
                )
            )

            EndpointType.CONTACT_SENSOR -> ContactSensorEndpoint(
                endpoint.id,
                endpoint.name,
                endpoint.iconIndex,
                EndpointType.CONTACT_SENSOR,
                endpoint.bindingSource,
                endpoint.isFavorite,
                SensorState(endpoint.state.value ?: 0),
                endpoint.isSecuritySafety,
                endpoint.reportInterval,
                endpoint.securityZone?.toList(),
                SensorRange(
                    endpoint.thresholdLevel?.low ?: 0,
                    endpoint.thresholdLevel?.high ?: 0
                ),
                SensorRange(
                    endpoint.sensitivityLevel?.low ?: 0,
                    endpoint.sensitivityLevel?.high ?: 0
                )
            )

            EndpointType.SMOKE_SENSOR -> SmokeSensorEndpoint(
                endpoint.id,
                endpoint.name,
                endpoint.iconIndex,
                EndpointType.SMOKE_SENSOR,
                endpoint.bindingSource,
                endpoint.isFavorite,
                SensorState(endpoint.state.value ?: 0),
                endpoint.isSecuritySafety,
                endpoint.reportInterval,
                endpoint.securityZone?.toList(),
                SensorRange(
                    endpoint.thresholdLevel?.low ?: 0,
                    endpoint.thresholdLevel?.high ?: 0
                ),
                SensorRange(
                    endpoint.sensitivityLevel?.low ?: 0,
                    endpoint.sensitivityLevel?.high ?: 0
                )
            )

            EndpointType.GAS_LEAKAGE_SENSOR -> GasLeakageSensorEndpoint(
                endpoint.id,
                endpoint.name,
                endpoint.iconIndex,
                EndpointType.GAS_LEAKAGE_SENSOR,
                endpoint.bindingSource,
                endpoint.isFavorite,
                SensorState(endpoint.state.value ?: 0),
                endpoint.isSecuritySafety,
                endpoint.reportInterval,
                endpoint.securityZone?.toList(),
                SensorRange(
                    endpoint.thresholdLevel?.low ?: 0,
                    endpoint.thresholdLevel?.high ?: 0
                ),
                SensorRange(
                    endpoint.sensitivityLevel?.low ?: 0,
                    endpoint.sensitivityLevel?.high ?: 0
                )
            )

            // Last sensor kind; any type after this point reaches the else branch below with the
            // generic switch shape.
            EndpointType.WATER_LEAKAGE_SENSOR -> WaterLeakageSensorEndpoint(
                endpoint.id,
                endpoint.name,
                endpoint.iconIndex,
                EndpointType.WATER_LEAKAGE_SENSOR,
                endpoint.bindingSource,
                endpoint.isFavorite,
                SensorState(endpoint.state.value ?: 0),
                endpoint.isSecuritySafety,
                endpoint.reportInterval,
                endpoint.securityZone?.toList(),
                SensorRange(
                    endpoint.thresholdLevel?.low ?: 0,
                    endpoint.thresholdLevel?.high ?: 0
                ),
                SensorRange(
                    endpoint.sensitivityLevel?.low ?: 0,
                    endpoint.sensitivityLevel?.high ?: 0
                )
            )

            else -> SwitchEndpoint(
                endpoint.id,
                endpoint.name,
                endpoint.iconIndex,
                EndpointType.from(endpoint.type),
                endpoint.bindingSource,
                endpoint.isFavorite ?: false,
                stateFrom(endpoint.state)?.state
            )
        }
    }

    // Picks the most specific state the data supports: color, thermostat, dimmer, then plain switch.
    fun stateFrom(state: StateData): SwitchState? {
        // Power is true only for the exact string "on". Any other value, such as "ON" or "off",
        // gives false.
        val power = state.state == "on"
        // Each let returns from stateFrom itself, because let is inline. So a ColorState comes
        // back only when all four fields are non-null. With hue 120 but no colorTemp, the nested
        // blocks are skipped and the thermostat check runs next.
        state.hue?.let { hue ->
            state.colorTemp?.let { temp ->
                state.saturation?.let { saturation ->
                    state.level?.let { level ->
                        return ColorState(
                            power,
                            level,
                            hue,
                            saturation,
                            temp
                        )
                    }
                }
            }
        }

        // A missing mode is passed to ThermostatMode.from as an empty string. If from returns
        // null, control falls through to the level check. The fan string is defaulted the same
        // way, and a missing level becomes 0.
        ThermostatMode.from(state.mode ?: "")?.let { mode ->
            return ThermostatState(
                power,
                mode,
                ThermostatFanType.from(state.fan ?: ""),
                state.level ?: 0
            )
        }

        // Reached only when the color fields are incomplete and no mode was parsed. A level alone,
        // say 75, then gives DimState(power, 75).
        state.level?.let { level ->
            return DimState(power, level)
        }

        // With none of the richer fields usable, only the on/off flag remains. Every path returns
        // an object, so the nullable return type never yields null here.
        return SwitchState(power)
    }
}
