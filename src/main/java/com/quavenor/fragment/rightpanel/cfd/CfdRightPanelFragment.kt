package com.quavenor.fragment.rightpanel.cfd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveDataReactiveStreams
import app.dispatch.QuotesSource
import app.databinding.CfdRightPanelBinding
import app.lanterel.CommissionObserver
import app.lanterel.InstrumentObserver
import app.lanterel.PanelStateObserver
import app.panel.PanelHost
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.fragment.rightpanel.RightPanelViewModel

/**
 * The deal panel of CFDs of the asset [assetId]: the [quantity] to trade at [price] in [currency]; [updateTotals] and
 * [updateButtons] redraw its totals and its buttons from them.
 */
open class CfdRightPanelFragment : Fragment(), PanelHost {

    @JvmField
    var quantity: Int = 0

    @JvmField
    var price: Double = 0.0

    @JvmField
    var currency: Currency = Currency.EMPTY

    /** The asset whose quote is the panel's [price]. */
    @JvmField
    var assetId: Int = 0

    /** The panel's views, made in [onCreateView]. */
    lateinit var binding: CfdRightPanelBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CfdRightPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Follows the room's right-panel model ([RightPanelViewModel], one for the activity): the
     * balance's currency, kept in [currency] before the totals are drawn again with it, and the
     * available balance, on which the totals and buttons are drawn again; and the asset's quote, kept
     * in [price], with the [quantity] the available balance buys at it, before they are drawn in the currency.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = RightPanelViewModel.get(requireActivity())
        model.currency.observe(viewLifecycleOwner) { currency = it }
        model.currency.observe(viewLifecycleOwner, InstrumentObserver(this, 1))
        model.availableBalance.observe(viewLifecycleOwner, PanelStateObserver(this, 1))
        LiveDataReactiveStreams.fromPublisher(QuotesSource.observeSpotQuotes(assetId)).observe(viewLifecycleOwner) {
            price = it.close()
            CommissionObserver(this, 1).onChanged(((model.availableBalance.value?.amount ?: 0.0) / price).toInt())
            InstrumentObserver(this, 1).onChanged(currency)
        }
    }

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
