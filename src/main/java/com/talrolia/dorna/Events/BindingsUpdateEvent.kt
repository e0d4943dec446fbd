/*
 * Field-free type; not a data class, so equality between instances is reference identity.
 */
package com.talrolia.dorna.Events

class BindingsUpdateEvent
