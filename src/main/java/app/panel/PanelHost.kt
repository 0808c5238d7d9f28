package app.panel

/** A right panel of the trade room, told when its content must be redrawn or was copied. */
interface PanelHost {
    /** Redraws the panel from its current state. */
    fun refresh()

    /** Called after the panel's figures were copied; does nothing unless the panel shows it. */
    fun onCopied() = Unit
}
