/*
 * Open base for automation actions, holding only the verb string that subclasses pass up.
 */
package com.talrolia.dorna.Data.Response.Automation.Action

open class BaseAutomationActionData (val verb:String)
