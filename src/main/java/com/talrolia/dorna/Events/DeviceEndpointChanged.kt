/*
 * Field-free class whose only information is its own type.
 */
package com.talrolia.dorna.Events

class DeviceEndpointChanged
