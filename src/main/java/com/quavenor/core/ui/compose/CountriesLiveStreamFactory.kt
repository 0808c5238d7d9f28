/*
 * Draws text at 12 sp in the given color inside a Box that carries the caller's modifier and
 * places the text by contentAlignment.
 */
package com.quavenor.core.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** A small badge: [text] in [color], placed in its box by [contentAlignment]. */
@Composable
fun CountriesLiveStreamFactory(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
) {
    Box(modifier = modifier, contentAlignment = contentAlignment) {
        // The size is fixed, and no line limit is set, so long text wraps.
        Text(text = text, color = color, fontSize = 12.sp)
    }
}
