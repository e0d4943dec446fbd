/*
 * Empty type whose instances hold no data and differ only by identity.
 */
package com.talrolia.dorna.Events

class ZonesUpdatedEvent
