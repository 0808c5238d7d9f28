package panel

import com.quavenor.R
import com.quavenor.core.data.model.Sign
import com.quavenor.core.util.AmountFormatter
import com.quavenor.view.toppanel.TopPanelViewModel
import marginstate.MarginState
import math.MarginPositionItem
import panelstate.PanelModel

/**
 * Turns the figures of the positions of a top panel into what the panel shows; [kind] picks the
 * case. Kind 5 (app.di.providers.RouteAction case 11) gives the panel's [PanelModel] for the
 * figures of [state]'s positions: their total profit in the state's currency, coloured by its
 * sign, with the close button.
 */
class PanelMapper(@JvmField val kind: Int, @JvmField val panel: Any?, @JvmField val state: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        5 -> {
            @Suppress("UNCHECKED_CAST")
            val items = value as List<MarginPositionItem>
            panel as TopPanelViewModel
            val state = state as MarginState
            val pnl = items.sumOf { it.pnl }
            PanelModel(
                AmountFormatter.formatAmount(pnl, state.currency, false, true),
                Sign.of(pnl, state.currency.precision).color(),
                R.string.top_panel_close,
            )
        }
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
