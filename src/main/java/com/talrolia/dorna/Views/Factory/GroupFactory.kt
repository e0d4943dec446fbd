/*
 * Returns one fixed drawable for every group; the group's data is not read.
 */
package com.talrolia.dorna.Views.Factory

import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.R

object GroupFactory {

    fun imageResourceIdFor(group: GroupData): Int {
        return R.drawable.generic_light_endpoint
    }
}
