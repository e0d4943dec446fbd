/*
 * Empty class with no state; only its type distinguishes it.
 */
package com.talrolia.dorna.Events

class RoomsUpdatedEvent
