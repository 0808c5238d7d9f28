package com.quavenor.core.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Whether a tooltip is shown; its dismiss action sets [visible] to false. */
class TooltipState(visible: Boolean = true) {
    @JvmField
    val visible: MutableState<Boolean> = mutableStateOf(visible)
}
