package com.quavenor.core.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable as foundationClickable

/** Runs [onClick] when the element is tapped. */
fun Modifier.clickable(onClick: () -> Unit): Modifier = foundationClickable(onClick = onClick)
