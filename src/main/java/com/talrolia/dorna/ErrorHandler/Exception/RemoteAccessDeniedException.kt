/*
 * Exception subclass built with no message or cause, so callers can only recognise it by its type.
 */
package com.talrolia.dorna.ErrorHandler.Exception

class RemoteAccessDeniedException : Exception()
