/*
 * Maps any Throwable to the fixed string "disabled" and ignores the error itself.
 */
package com.quavenor.fragment.rightpanel.trailing

class DisabledOnErrorFunction : (Throwable) -> String {
    override fun invoke(t: Throwable): String {
        return "disabled"
    }
}
