/*
 * Payload-free type; equality is by reference since no properties exist to compare.
 */
package com.talrolia.dorna.Events

class LocalUserNotAuthorized
