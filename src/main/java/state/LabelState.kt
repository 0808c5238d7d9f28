package state

/** The text of a panel's label. */
interface LabelState {
    val label: CharSequence?
}
