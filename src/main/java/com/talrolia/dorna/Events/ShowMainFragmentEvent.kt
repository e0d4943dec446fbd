/*
 * No properties; instances carry only their type.
 */
package com.talrolia.dorna.Events

class ShowMainFragmentEvent
