package app.navigation.kyc

import app.layout.bindings.DvsFormBinding

/** Puts the date field's cursor at its start, so what the user types replaces the hint shown as text. */
class DebouncedFunction(val bindings: DvsFormBinding) : Runnable {
    override fun run() {
        bindings.dvsInputEditText.setSelection(0)
    }
}
