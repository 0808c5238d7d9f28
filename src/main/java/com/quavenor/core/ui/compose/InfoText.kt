/*
 * Shows text at a fixed 12 sp, with the theme's default color and style.
 */
package com.quavenor.core.ui.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/** A short line of secondary information. */
@Composable
fun InfoText(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, fontSize = 12.sp)
}
