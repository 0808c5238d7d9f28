/*
 * Sets the dialog's valueEvent to a PriceInput for the asset. The rate is the state's price, else
 * its order price, else 0.0. A null asset throws.
 */
package app.callbacks2

import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel

class MarginTpslAssetUpdater(
    val viewModel: MarginTpslDialogViewModel,
    val asset: MarginAsset?
) : Function0<Unit> {
    override fun invoke() {
        val checkedAsset = asset!!
        val tpsl = viewModel.tpslViewModel.currentState()
        val rate = tpsl?.price ?: tpsl?.order?.price() ?: 0.0
        viewModel.valueEvent.value = PriceInput(rate, checkedAsset)
    }
}
