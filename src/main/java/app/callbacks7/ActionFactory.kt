package app.callbacks7

import app.instrument.bind.ActionHandler
import com.quavenor.core.LazyString
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset

/** Builds the actions that an instrument's screen offers. */
interface ActionFactory {
    /** Closes the screen. */
    fun closeAction(): ActionHandler

    /** Opens the confirmation of a deal on [instrumentType]; [forceOpen] opens it even when hidden. */
    fun confirmationAction(instrumentType: InstrumentType, forceOpen: Boolean): ActionHandler

    /** Opens the amount calculator. */
    fun amountCalculatorAction(): ActionHandler

    /** Opens the expiration chooser of [asset]; [onClose] runs when it closes. */
    fun expirationsAction(asset: Asset, code: Int, onClose: () -> Unit): ActionHandler

    /** Shows [text] in a toast. */
    fun toastAction(text: LazyString): ActionHandler
}
