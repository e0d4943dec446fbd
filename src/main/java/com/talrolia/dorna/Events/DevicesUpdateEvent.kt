/*
 * Empty type with no properties; instances carry nothing beyond their class.
 */
package com.talrolia.dorna.Events

class DevicesUpdateEvent
