package app.selection

/** A state with a set of selected ids; [withSelection] gives the same state with another selection. */
interface SelectionState {
    /** This state with [selection] as its selected ids. */
    fun withSelection(selection: LinkedHashSet<String>): SelectionState
}
