package I4

import Ce.observeInstrumentsForAsset
import android.view.View
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instrument.nonexpirable.NonExpirablePanel
import com.quavenor.instrument.nonexpirable.NonExpirableRegistry
import com.quavenor.instrument.nonexpirable.NonExpirableViewModel
import com.quavenor.instruments.CfdInstrument

/**
 * The clicks of [panel]'s deal buttons (kind 1): the direction picked (true for the call button,
 * false for the put one) becomes the state's selection, and the confirmation of the asset's type
 * opens. The forex, CFD and crypto confirmation (the activity's [ForexConfirmationViewModel]) is
 * given the side picked and the instrument of the room's tab first.
 */
class ClickListenerDelegate(private val panel: NonExpirablePanel, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val model = panel.viewModel
        val asset = model.asset ?: return
        val isCall = v === panel.binding?.btnCall
        model.updates.onNext { state: NonExpirableViewModel.State -> state.copy(selection = isCall) }
        val tab = TabHelper.getInstance().currentTab
        if (asset.instrumentType in FOREX_TYPES && tab != null) {
            val instruments = observeInstrumentsForAsset(NonExpirableRegistry.instance.value.instruments, tab.instrumentId, asset)
            ForexConfirmationViewModel.get(panel.fragment.requireActivity()).args =
                ForexConfirmationViewModel.Args(isBuy = isCall, instrumentStream = instruments.ofType(CfdInstrument::class.java))
        }
        NonExpirablePanel.openConfirmation(panel, asset.instrumentType)
    }

    private companion object {
        /** The types whose deals the forex confirmation confirms. */
        val FOREX_TYPES = setOf(InstrumentType.FOREX_INSTRUMENT, InstrumentType.CFD_INSTRUMENT, InstrumentType.CRYPTO_INSTRUMENT)
    }
}
