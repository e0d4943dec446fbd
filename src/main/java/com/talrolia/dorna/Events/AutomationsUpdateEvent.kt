/*
 * Carries no fields, so instances hold nothing and only the class itself tells receivers anything.
 */
package com.talrolia.dorna.Events

class AutomationsUpdateEvent
