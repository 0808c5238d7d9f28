package com.quavenor.core.util

/**
 * Interface for an object that can be recycled.
 */
interface Recyclable {
    /**
     * Call for recycling this object.
     */
    fun recycle()
}
