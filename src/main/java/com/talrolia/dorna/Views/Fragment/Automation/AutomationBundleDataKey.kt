/*
 * Holds the string keys the automation screens use to pass values to each other in a Bundle, each
 * read through its value.
 */
package com.talrolia.dorna.Views.Fragment.Automation

enum class AutomationBundleDataKey (val value: String) {
    IS_SCHEDULE_TRIGGER("IsTrigger"),
    TRIGGER_TYPE("TriggerType"),
    SECURITY_LEVEL("SecurityLevel"),
    DELAY("Delay"),
    SOURCE_MAC("SourceMac"),
    SOURCE_ENDPOINT("SourceEndpoint"),
    START_TIME("StartTime"),
    DAYS_OF_WEEK("DaysOfWeek"),
    REPEAT("Repeat"),
    INTERVAL("Interval")
}
