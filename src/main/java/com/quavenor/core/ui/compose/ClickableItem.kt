package com.quavenor.core.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes a list item react to a tap on its whole area with [onClick]. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
