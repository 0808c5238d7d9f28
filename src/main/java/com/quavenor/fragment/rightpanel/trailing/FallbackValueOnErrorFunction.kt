/*
 * Maps any Throwable to a fallback chosen by variant: false for 0, and an empty string for any
 * other value.
 */
package com.quavenor.fragment.rightpanel.trailing

class FallbackValueOnErrorFunction(val variant: Int) : (Throwable) -> Any {
    override fun invoke(t: Throwable): Any {
        return when (variant) {
            0 -> false
            else -> ""
        }
    }
}
