/*
 * Opens an expiration chooser dialog for an asset, choosing the digital or FX dialog by the
 * asset's instrument type. It then registers onClose as a result listener on the same host
 * fragment. Both steps go through the dialogRouter of the factory that created the handler, so the
 * dialog opens before the listener is set.
 */
package app.dialog.actions

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.expirations.digital.DigitalExpirationChooserDialog
import com.quavenor.instrument.expirations.fx.FxExpirationChooserDialog
import app.instrument.bind.ActionHandler
import app.lambda.ViewModelActionFunction
import hosts.FragmentHost

internal class ExpirationChooserAction(
    private val asset: Asset,
    private val factory: ActionFactoryImpl,
    private val onClose: () -> Unit,
) : ActionHandler {
    override fun handle(it: FragmentHost) {
        with(factory) {
            when (asset.instrumentType) {
                InstrumentType.DIGITAL_INSTRUMENT -> {
                    dialogRouter.open(
                        it.fragment,
                        DigitalExpirationChooserDialog.navEntry(asset),
                        null,
                    )
                }
                InstrumentType.FX_INSTRUMENT -> {
                    dialogRouter.open(
                        it.fragment,
                        FxExpirationChooserDialog.navEntry(asset),
                        null,
                    )
                }
                else -> TODO("open expirations")
            }
            // The listener is keyed by the host fragment and CLOSE_FRAGMENT_RESULT, with onClose
            // wrapped in ViewModelActionFunction. It is registered for both the digital and the FX
            // dialog.
            dialogRouter.setResultListener(
                it.fragment,
                "CLOSE_FRAGMENT_RESULT",
                ViewModelActionFunction(onClose),
            )
        }
    }
}
