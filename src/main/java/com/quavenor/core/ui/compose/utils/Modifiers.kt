package com.quavenor.core.ui.compose.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds

/** The app's default decoration of an element: it draws within its own bounds. */
fun Modifier.applyDefaults(): Modifier = this.clipToBounds()
