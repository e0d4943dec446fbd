/*
 * Stateless type; nothing is stored, so construction needs no arguments.
 */
package com.talrolia.dorna.Events

class WIFINetworkConnectedEvent
