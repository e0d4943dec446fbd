/*
 * Device categories with display labels, and a lookup that maps any label to a category.
 */
package com.talrolia.dorna.DataModel.IoTDevices

enum class DeviceCategory(val category: String) {
    LIGHTS("Lights"),
    COMFORT("Comfort"),
    SHADES("Shades"),
    SECURITY("Security"),
    SAFETY("Safety"),
    SENSOR("Sensor"),
    CAMERAS("Cameras"),
    DOORS("Doors"),
    IRRIGATION("Irrigation"),
    MUSIC("Music"),
    GENERIC("Generic");

    companion object {
        /**
         * Exact, case-sensitive match against each label; null or unmatched text such as "lights"
         * falls back to GENERIC rather than null.
         */
        fun from(type: String?): DeviceCategory {
            DeviceCategory.values().forEach {
                if (it.category == type) {
                    return it
                }
            }
            return GENERIC
        }
    }

}
