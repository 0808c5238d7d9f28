package app.ui.button

import androidx.compose.ui.graphics.Color

/** A button as composables draw it: its [text], its [color] (the default when null) and what a tap does. */
data class ButtonInfo(
    val text: String,
    val color: Color?,
    val onClick: () -> Unit
)
