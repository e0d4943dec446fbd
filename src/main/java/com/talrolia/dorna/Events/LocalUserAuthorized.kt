/*
 * Carries no payload; receivers learn only that an instance of this type exists.
 */
package com.talrolia.dorna.Events

class LocalUserAuthorized
