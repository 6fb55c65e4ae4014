/*
 * Describes one vehicle state as a cache entry. Equality and hashing compare name, id, color and
 * vehicle_count, while the cache key comes from id alone.
 */
package com.ixlevio.vehicle1.model

import app.cache.CacheEntry

class VehicleState : CacheEntry() {
    var name: String? = null
    var id: Int? = null
    var color: String? = null
    var vehicle_count: Int? = null
    /**
     * A null id gives the string "null", so every state without an id shares one cache key.
     */
    override fun getUniqueId(): String = id.toString()
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (id ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (vehicle_count ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as VehicleState
        if (name != other.name) return false
        if (id != other.id) return false
        if (color != other.color) return false
        if (vehicle_count != other.vehicle_count) return false
        return true
    }
}
