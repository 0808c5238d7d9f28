package app.callbacks4

import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel.PriceFormatter
import com.quavenor.core.microservices.trading.response.asset.Asset

/**
 * The names under which this package's dispatch functions read members of their targets, where the
 * target declares the member under another name.
 */

/** The formatter of [asset]'s prices ([FxConfirmationViewModel.formatterFor]). */
fun FxConfirmationViewModel.priceFormatter(asset: Asset): PriceFormatter = formatterFor(asset)
