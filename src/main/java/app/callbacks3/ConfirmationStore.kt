package app.callbacks3

import com.quavenor.core.microservices.trading.response.position.TPSLKind

/** Records what the user does in the TP/SL block of the confirmation screen. */
interface ConfirmationStore {
    /** The TP/SL block was opened with [inputType] as its input kind. */
    fun trackOpenBlock(inputType: TPSLKind)

    /** The TP/SL field got focus with [inputType] as its input kind. */
    fun trackInputType(inputType: TPSLKind)

    /** The TP/SL switch was turned on ([enabled]) or off. */
    fun onTpslToggled(enabled: Boolean)
}
