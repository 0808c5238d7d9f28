package app.instrument.bind

/** One choice of a selector list: its [label], whether it is the selected one, and its [value]. */
data class BindItem(
    val label: String,
    val isSelected: Boolean,
    val value: Int,
)
