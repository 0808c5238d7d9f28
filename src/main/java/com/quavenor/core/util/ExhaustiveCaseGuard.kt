/*
 * Throws IllegalStateException naming the value, for branches that should be unreachable.
 */
package com.quavenor.core.util

object ExhaustiveCaseGuard {

    fun failUnexpectedCase(value: Any) {
        error("Unexpected case: $value")
    }
}
