/*
 * The seven weekdays from Sunday to Saturday, each carrying its capitalised English name.
 */
package com.talrolia.dorna.Data.Response.Automation

enum class DaysOfWeek(val day: String) {
    SUNDAY("Sunday"),
    MONDAY("Monday"),
    TUESDAY("Tuesday"),
    WEDNESDAY("Wednesday"),
    THURSDAY("Thursday"),
    FRIDAY("Friday"),
    SATURDAY("Saturday")
}
