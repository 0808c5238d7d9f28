package com.quavenor.fragment.rightpanel.cfd

import androidx.fragment.app.Fragment
import app.panel.PanelHost
import com.quavenor.core.microservices.configuration.response.Currency

/**
 * The deal panel of CFDs: the [quantity] to trade at [price] in [currency]; [updateTotals] and
 * [updateButtons] redraw its totals and its buttons from them.
 */
open class CfdRightPanelFragment : Fragment(), PanelHost {

    @JvmField
    var quantity: Int = 0

    @JvmField
    var price: Double = 0.0

    @JvmField
    var currency: Currency = Currency.EMPTY

    open fun updateTotals() {
        view?.invalidate()
    }

    open fun updateButtons() {
        view?.isEnabled = quantity > 0
    }

    override fun refresh() {
        updateTotals()
        updateButtons()
    }
}
