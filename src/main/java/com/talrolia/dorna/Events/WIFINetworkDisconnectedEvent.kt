/*
 * Fieldless class; instances are equal only to themselves.
 */
package com.talrolia.dorna.Events

class WIFINetworkDisconnectedEvent
