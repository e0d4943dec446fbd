/*
 * A class with no fields; an instance carries nothing but its type.
 */
package com.talrolia.dorna.Events

class OpenDrawerEvent
