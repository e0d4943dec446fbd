/*
 * Presents the groups of a GroupRepository reordered by a list of group ids stored in
 * SecureStorage under GROUP_ORDER. Lookup, removal and loading pass straight through to the
 * wrapped repository. items re-sorts on every read.
 */
package com.talrolia.dorna.Repository

import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.Data.Store.SecureStorage

class SortedGroupRepository(
    val groupRepository: GroupRepository
) : BaseRepository<GroupData>() {

    override val items: ArrayList<GroupData>?
        get() {
            // A null list from the wrapped repository stays null instead of becoming an empty
            // sorted list.
            if(this.groupRepository.items == null) return null
            return sortedGroups().toCollection(ArrayList())
        }

    fun findBy(id: Int): GroupData? =
        this.groupRepository.findBy(id)

    fun removeBy(id: Int) {
        this.groupRepository.removeBy(id)
    }

    fun loadGroups(returnType: (Boolean) -> Unit) {
        this.groupRepository.loadGroups(returnType)
    }

    // Groups listed in the stored order come first, the remaining ones keep their original order
    fun sortedGroups(): Array<GroupData> {
        val positions = SecureStorage.get(SecureStorage.GROUP_ORDER) as? List<Number>
        val unsorted = ArrayList<GroupData>()
        val groups = this.groupRepository.items?.toTypedArray() ?: arrayOf()
        unsorted.addAll(groups)
        val sorted = ArrayList<GroupData>()
        if (positions == null) return unsorted.toTypedArray()
        for (item in positions) {
            val groupId = item.toInt()
            // An id listed twice, or one with no matching group, finds nothing and is skipped,
            // because each matched group is removed from unsorted.
            val group = unsorted.firstOrNull { it.id == groupId }
            if (group != null) {
                sorted.add(group)
                unsorted.remove(group)
            }
        }
        // Example: groups 1, 2, 3 with stored order [3, 9, 1] give 3, 1, then the leftover 2.
        sorted.addAll(unsorted.toTypedArray())
        return sorted.toTypedArray()
    }
}
