package app.keyboard

/**
 * Callback pair for a positive and a negative choice; implementers must handle both.
 */
interface ActionListener {
    fun onPositive()

    fun onNegative()
}
