/*
 * Builds the ActionHandler objects that the ActionFactory interface hands out, creating a new
 * handler on each call that acts later when given a FragmentHost. The close, amount calculator and
 * expiration handlers keep a reference to this factory and read its dialogRouter or commonRouter
 * only when handled. The confirmation and toast handlers carry just their own arguments.
 */
package app.dialog.actions

import com.quavenor.core.LazyString
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.ui.navigation.IDialogRouter
import app.callbacks7.ActionFactory
import app.instrument.bind.ActionHandler
import app.di.CommonRouter

class ActionFactoryImpl(
    val dialogRouter: IDialogRouter,
    val commonRouter: CommonRouter,
) : ActionFactory {

    override fun closeAction(): ActionHandler = DialogAction(this)

    override fun confirmationAction(
        instrumentType: InstrumentType,
        forceOpen: Boolean,
    ): ActionHandler =
        ConfirmationAction(
            instrumentType = instrumentType,
            forceOpen = forceOpen,
        )

    override fun amountCalculatorAction(): ActionHandler = AmountCalculatorAction(this)

    override fun expirationsAction(
        asset: Asset,
        code: Int,
        onClose: () -> Unit,
    ): ActionHandler = ExpirationChooserAction(asset, this, onClose)

    override fun toastAction(text: LazyString): ActionHandler = ToastAction(text = text)
}
