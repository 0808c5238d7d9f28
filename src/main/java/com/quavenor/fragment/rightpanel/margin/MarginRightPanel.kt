package com.quavenor.fragment.rightpanel.margin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.deposit.EarningsConsumer
import app.panel.PanelHost
import com.quavenor.PendingPrice
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.microservices.trading.response.order.OrderSide
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.util.DateFormats
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginConfirmationFragment
import com.quavenor.instrument.di.InstrumentPanelComponent
import com.quavenor.instrument.marginal.expirations.MarginExpirationChooserFragment
import com.quavenor.instrument.pending.PendingDialog
import databinding.MarginRightPanelBinding
import io.reactivex.disposables.Disposable

/**
 * The deal panel of margin instruments: its price and amount ([MarginRightPanelBinding.content]),
 * and the expiration of the instrument in its expiration block (which opens the expiration
 * chooser) and in its details block. A tap on the price opens the pending price keypad
 * ([PendingDialog]); the pending price it sets is shown in the price view. A tap on the amount
 * opens the deal's confirmation ([MarginConfirmationFragment]).
 */
open class MarginRightPanel : Fragment(), PanelHost, MarginPendingPriceListener {

    private var viewBinding: MarginRightPanelBinding? = null

    private var pendingPrices: Disposable? = null

    /** The panel's views, made in [onCreateView]. */
    @get:JvmName("bindingValue")
    val binding: MarginRightPanelBinding
        get() = viewBinding ?: throw IllegalStateException("MarginRightPanel has no view")

    fun getBinding(): MarginRightPanelBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = MarginRightPanelBinding.inflate(inflater, container, false)
        viewBinding = created
        return created.root
    }

    /**
     * A tap on the expiration block opens the margin expiration chooser as a popup at the block's
     * height in the window.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val block = binding.expirationBlock.root
        block.setOnClickListener {
            val location = IntArray(2).also(block::getLocationInWindow)
            IDialogRouter.getInstance().show(this, MarginExpirationChooserFragment.navEntry(location[1]), null)
        }
        binding.content.priceView.setOnClickListener {
            TabHelper.getInstance().currentAsset()?.let { IDialogRouter.getInstance().show(this, PendingDialog.navEntry(it, false), null) }
        }
        // The deal's amount opens the confirmation of a buy of the asset on the selected balance.
        binding.content.amountView.setOnClickListener {
            val balanceType = BalanceMediatorImpl.instance.getBalanceData()?.balance?.typeId ?: 0
            TabHelper.getInstance().currentAsset()?.let {
                IDialogRouter.getInstance().show(this, MarginConfirmationFragment.navEntry(it, OrderSide.BUY, balanceType), null)
            }
        }
        pendingPrices = InstrumentPanelComponent.get(requireActivity()).instrumentPanel().pendingRepository.observePrice()
            .observeOn(RxSchedulers.main)
            .subscribe { EarningsConsumer(this, 12).invoke(PendingPrice(it.value)) }
    }

    /** Shows the pending price in the price view, with the asset's digits; none clears it. */
    override fun onPendingPrice(price: Double?) {
        val asset = TabHelper.getInstance().currentAsset()
        binding.content.priceView.text =
            if (price == null || asset == null) "" else InstrumentPanelComponent.AssetPriceFormatter.format(price, asset)
    }

    override fun onDestroyView() {
        pendingPrices?.dispose()
        viewBinding = null
        super.onDestroyView()
    }

    /** Hides both expiration labels while the instrument has no expiration ([noExpiration]). */
    fun showNoExpiration(noExpiration: Boolean) {
        val visibility = if (noExpiration) View.GONE else View.VISIBLE
        binding.expirationBlock.expirationLabel.visibility = visibility
        binding.detailsBlock.expirationLabel.visibility = visibility
    }

    /** The text [textRes] with the time of day of the expiration at [expiration] (milliseconds) put in. */
    fun formatExpiration(textRes: Int, expiration: Long): String =
        getString(textRes, DateFormats.formatTime(expiration))

    override fun refresh() {
        view?.invalidate()
    }
}
