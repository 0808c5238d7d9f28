/*
 * Maps any Throwable to a fallback chosen by variant: a new DefaultState built with no arguments
 * for 0, and false for any other value.
 */
package com.quavenor.fragment.rightpanel.trailing

class StateOnErrorFunction(val variant: Int) : (Throwable) -> Any {
    override fun invoke(t: Throwable): Any {
        return when (variant) {
            0 -> TrailingRightPanelViewModel.State.DefaultState()
            else -> false
        }
    }
}
