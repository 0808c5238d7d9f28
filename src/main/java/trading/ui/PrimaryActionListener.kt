package trading.ui

/**
 * Receives the primary action of the component that holds it.
 */
interface PrimaryActionListener {
    fun onPrimaryAction()
}
