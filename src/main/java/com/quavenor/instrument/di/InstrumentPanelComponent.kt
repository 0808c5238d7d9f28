package com.quavenor.instrument.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.Optional
import com.quavenor.margin.calculations.MarginCalculations
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import pendingorder.AnalyticsTracker
import pendingorder.PendingRepository
import pendingorder.PriceFormatter

/**
 * The instrument panel's dependencies, one set per owner (the screen that holds the panel): it is
 * kept in the owner's view model store, so the panel and the dialogs it opens share one set.
 */
class InstrumentPanelComponent : ViewModel() {

    private val panel = InstrumentPanel()

    /** What the panel's screens (the pending-order dialog among them) are made with. */
    fun instrumentPanel(): InstrumentPanel = panel

    /**
     * The panel's pending order: its price ([pendingRepository]), how the price is written
     * ([priceFormatter]), where its analytics go and the margin calculations of each type.
     */
    class InstrumentPanel(
        val pendingRepository: PendingRepository = PendingPrice(),
        val priceFormatter: PriceFormatter = AssetPriceFormatter,
        val analytics: AnalyticsTracker = AnalyticsTracker(),
        val calculations: MarginCalculations.Factory = MarginCalculations,
    )

    /**
     * The pending price of the panel. While it is being edited, the price kept before the edit
     * stays at hand, and [reset] goes back to it.
     */
    class PendingPrice : PendingRepository {
        private val price = BehaviorProcessor.createDefault(Optional.empty<Double>())
        private var kept: Optional<Double> = Optional.empty()
        private var editing = false

        override fun observePrice(): Flowable<Optional<Double>> = price

        override fun setPrice(price: Double?) {
            val value = Optional.of(price)
            this.price.onNext(value)
            if (!editing) kept = value
        }

        override fun setEditing(editing: Boolean) {
            if (editing && !this.editing) kept = price.value ?: Optional.empty()
            this.editing = editing
        }

        override fun reset() {
            price.onNext(kept)
        }
    }

    /** Writes a pending price with the asset's digits, without grouping. */
    object AssetPriceFormatter : PriceFormatter {
        override fun format(price: Double, asset: Asset): String =
            com.quavenor.tpsl.PriceFormatter.format(price, asset, false)
    }

    companion object {
        /** The panel component of [owner], made the first time it is asked for. */
        @JvmStatic
        fun get(owner: ViewModelStoreOwner): InstrumentPanelComponent =
            ViewModelProvider(owner).get(InstrumentPanelComponent::class.java)
    }
}
