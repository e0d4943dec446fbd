/*
 * Names the zone to delete by an Int id, while user requests use String ids.
 */
package com.talrolia.dorna.Data.Request.Zone

data class DeleteZoneByIdRequest(
    val id: Int
)
