/*
 * Holds no fields, so every instance is interchangeable apart from identity.
 */
package com.talrolia.dorna.Events

class ScenesUpdateEvent
