/*
 * No fields or behaviour; distinct instances compare unequal because equality is identity.
 */
package com.talrolia.dorna.Events

class GroupsUpdateEvent
