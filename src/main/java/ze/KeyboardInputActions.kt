package ze

/** What the keys of the quantity keyboard do besides typing. */
interface KeyboardInputActions {
    fun onDelete()

    fun onConfirm()

    fun onReset()

    fun onClose()
}
