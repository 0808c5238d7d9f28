package com.quavenor.fragment.rightpanel.margin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callbacks4.MultiFunction
import app.callbacks5.FragmentStateSupplier
import app.deposit.EarningsConsumer
import app.margin.MarginAssetMapper
import app.panel.PanelHost
import com.quavenor.PendingPrice
import com.quavenor.R
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.order.OrderSide
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.util.DateFormats
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationFragment
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginConfirmationFragment
import com.quavenor.instrument.di.InstrumentPanelComponent
import com.quavenor.instrument.marginal.expirations.MarginExpirationChooserFragment
import com.quavenor.instrument.pending.PendingDialog
import com.quavenor.instruments.InstrumentManager
import databinding.MarginRightPanelBinding
import ellevel.ElleVelStateImpl
import ellevel.PanelDisposables
import ellevel.PendingView
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import pricing.DigitsPriceFormatter
import pricing.MarginPendingRepository
import routing.PendingNavigation
import viewmodel.PendingViewModel

/**
 * The deal panel of margin instruments: its price and amount ([MarginRightPanelBinding.content]),
 * and the expiration of the instrument in its expiration block (which opens the expiration
 * chooser) and in its details block. A tap on the price opens the pending price keypad
 * ([PendingDialog]); the pending price it sets is shown in the price view and, while it is set,
 * in the pending order level panel ([PendingView]) under the panel. A tap on the amount, or that
 * panel's confirm, opens the deal's confirmation ([MarginConfirmationFragment], for margin forex
 * [MarginForexConfirmationFragment]). Both expiration labels show the expiration of the tab's instrument.
 */
open class MarginRightPanel : Fragment(), PanelHost, MarginPendingPriceListener {

    private var viewBinding: MarginRightPanelBinding? = null

    private var pendingPrices: Disposable? = null

    private var expiry: Disposable? = null

    private var pendingLevel: ComposeView? = null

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
        binding.content.amountView.setOnClickListener { openConfirmation() }
        pendingLevel = ComposeView(requireContext()).also { it.visibility = View.GONE; binding.root.addView(it) }
        pendingPrices = InstrumentPanelComponent.get(requireActivity()).instrumentPanel().pendingRepository.observePrice()
            .observeOn(RxSchedulers.main)
            .subscribe { EarningsConsumer(this, 12).invoke(PendingPrice(it.value)) }
        // The expiration of the selected tab's instrument, as the margin lifecycle keeps it, in both expiration labels
        // (the panel stays while margin assets follow one another).
        expiry = TabHelper.getInstance().tabChanges
            .switchMap { tab -> tab.asset?.takeIf { it.instrumentType.isMarginal }?.let { InstrumentManager.instance.observeInstrument(it.assetId, it.instrumentType) } ?: Flowable.empty() }
            .map { MarginAssetMapper(null, 2).invoke(it) }
            .observeOn(RxSchedulers.main)
            .subscribe({ MultiFunction(this, 11).invoke(it) }, {})
    }

    /** Shows the pending price in the price view, with the asset's digits; none clears it. */
    override fun onPendingPrice(price: Double?) {
        val asset = TabHelper.getInstance().currentAsset()
        binding.content.priceView.text =
            if (price == null || asset == null) "" else InstrumentPanelComponent.AssetPriceFormatter.format(price, asset)
        showPendingLevel(if (price == null) null else asset)
    }

    /** A margin forex deal is confirmed on [MarginForexConfirmationFragment]; a CFD or crypto one on the vertical confirmation. */
    private fun openConfirmation() {
        val balance = BalanceMediatorImpl.instance.getBalanceData()
        TabHelper.getInstance().currentAsset()?.let {
            IDialogRouter.getInstance().show(this, if (it.instrumentType == InstrumentType.MARGIN_FOREX_INSTRUMENT) {
                MarginForexConfirmationFragment.navEntry(it, true, balance?.isPractice() == true)
            } else MarginConfirmationFragment.navEntry(it, OrderSide.BUY, balance?.balance?.typeId ?: 0), null)
        }
    }

    /**
     * Shows the pending order level panel of [asset] (none: hides it), its model kept here per
     * asset: the pending price on the asset's instrument as the server lists it; its confirm opens
     * the deal's confirmation and its close drops the pending price.
     */
    private fun showPendingLevel(asset: Asset?) {
        val level = pendingLevel ?: return
        level.visibility = if (asset == null) View.GONE else View.VISIBLE
        if (asset == null) return
        val prices = InstrumentPanelComponent.get(requireActivity()).instrumentPanel().pendingRepository
        val navigation = object : PendingNavigation {
            override fun showAlert() = Toast.makeText(requireContext(), R.string.pending_price_alert, Toast.LENGTH_SHORT).show()
            override fun confirm() = openConfirmation()
            override fun close() = prices.setPrice(null)
        }
        val model = ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val state = ElleVelStateImpl(MarginPendingRepository(asset, prices), DigitsPriceFormatter, navigation, PanelDisposables())
                // The panel's first state: its warning, when the price needs one.
                FragmentStateSupplier(state, 4).invoke()
                return PendingViewModel(state) as T
            }
        }).get("pending-level-${asset.assetId}", PendingViewModel::class.java)
        level.setContent { PendingView(model) }
    }

    override fun onDestroyView() {
        pendingPrices?.dispose()
        expiry?.dispose()
        pendingLevel = null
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
