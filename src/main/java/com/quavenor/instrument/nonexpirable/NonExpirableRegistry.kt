/*
 * Supplies one shared NonExpirableRepository, built by NonExpirableFactory on first access.
 */
package com.quavenor.instrument.nonexpirable

import qe.NonExpirableFactory

interface NonExpirableRegistry {

    companion object {
        @JvmField
        val instance: Lazy<NonExpirableRepository> = lazy(NonExpirableFactory())
    }
}
