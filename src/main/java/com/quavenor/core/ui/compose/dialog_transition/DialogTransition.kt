package com.quavenor.core.ui.compose.dialog_transition

/** How a dialog comes in and goes out: the length of its animation, in milliseconds. */
interface DialogTransition {
    fun animationDuration(): Int
}
