package com.quavenor.core.ui.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The font sizes [AutoResizeText] may use: from [max] down to [min], [step] at a time. */
data class FontSizeRange(val min: TextUnit, val max: TextUnit, val step: TextUnit = 1.sp)

/**
 * A text that starts at the range's largest size and shrinks a step at each overflowing layout
 * until it fits or reaches the smallest size; it is drawn once its size is settled.
 */
@Composable
fun AutoResizeText(
    text: String,
    autoSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    var fontSize by remember(text, autoSizeRange) { mutableFloatStateOf(autoSizeRange.max.value) }
    var settled by remember(text, autoSizeRange) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (settled) drawContent() },
        color = color,
        fontSize = fontSize.sp,
        textAlign = textAlign,
        maxLines = maxLines,
        softWrap = maxLines > 1,
        onTextLayout = { layout ->
            val smaller = fontSize - autoSizeRange.step.value
            if (layout.hasVisualOverflow && fontSize > autoSizeRange.min.value) {
                fontSize = if (smaller <= autoSizeRange.min.value) autoSizeRange.min.value else smaller
            } else {
                settled = true
            }
        },
    )
}
