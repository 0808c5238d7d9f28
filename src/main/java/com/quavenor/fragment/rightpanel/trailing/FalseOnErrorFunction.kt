/*
 * Maps any Throwable to false and discards the error.
 */
package com.quavenor.fragment.rightpanel.trailing

class FalseOnErrorFunction: (Throwable) -> Boolean {
    override fun invoke(t: Throwable): Boolean {
        return false
    }
}
