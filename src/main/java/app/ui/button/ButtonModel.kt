package app.ui.button

/** A button of a status screen: its [text] and what a tap does. */
data class ButtonModel(
    val text: String,
    val onClick: () -> Unit
)
