package com.quavenor.core.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Runs [action] on a tap while [enabled]; a disabled element takes no taps. */
fun Modifier.actionModifier(action: () -> Any?, enabled: Boolean): Modifier =
    clickable(enabled = enabled) { action() }
