package com.quavenor.fragment.rightpanel.cfd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.CfdRightPanelBinding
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

    /** The panel's views, made in [onCreateView]. */
    lateinit var binding: CfdRightPanelBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CfdRightPanelBinding.inflate(inflater, container, false)
        return binding.root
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
