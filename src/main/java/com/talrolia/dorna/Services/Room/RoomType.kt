/*
 * Enumerates room kinds, each carrying a lowercase human-readable label in its type property.
 */
package com.talrolia.dorna.Services.Room

enum class RoomType(val type: String) {
    LIVING_ROOM(type = "living room"),
    DINING_ROOM(type = "dining room"),
    BEDROOM(type = "bedroom"),
    KITCHEN(type = "kitchen"),
    PARKING(type = "parking"),
    BATHROOM(type = "bathroom"),
    BALCONY(type = "balcony"),
    PATIO(type = "patio"),
    /**
     * The label is written as one word, unlike the spaced labels of LIVING_ROOM and DINING_ROOM.
     */
    BACK_YARD(type = "backyard"),
    POOL(type = "pool"),
    SUITE(type = "suite"),
    STORAGE(type = "storage"),
    ROOF(type = "roof")
}
