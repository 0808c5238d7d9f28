package panels

/** A panel whose content can be cleared or loaded again from outside. */
interface ClearablePanel {
    /** Empties what the panel shows. */
    fun clear()

    /** Loads what the panel shows again. */
    fun refresh()
}
