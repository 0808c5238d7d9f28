package injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.di.InstrumentPanelComponent
import com.quavenor.instrument.pending.PendingDialogViewModel

/**
 * Makes the pending-order dialog's view model for [asset] from the instrument panel's
 * dependencies; [initialMktOnOpen] tells whether the order starts as a market-on-open one.
 */
class PendingViewModelFactory(
    private val panel: InstrumentPanelComponent.InstrumentPanel,
    private val asset: Asset,
    private val initialMktOnOpen: Boolean,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PendingDialogViewModel(
            asset,
            initialMktOnOpen,
            panel.priceFormatter,
            panel.pendingRepository,
            panel.analytics,
            panel.calculations,
        ) as T
}
