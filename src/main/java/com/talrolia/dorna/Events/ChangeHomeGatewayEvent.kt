/*
 * Holds no data; any two instances differ only by identity, never by content.
 */
package com.talrolia.dorna.Events

class ChangeHomeGatewayEvent
