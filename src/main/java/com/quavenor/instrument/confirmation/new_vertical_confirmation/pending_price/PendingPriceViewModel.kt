package com.quavenor.instrument.confirmation.new_vertical_confirmation.pending_price

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import viewmodel.BaseViewModel

/**
 * The price at which a pending margin deal opens, as the user sets it: the number ([price]), its
 * text ([formattedPrice]) and the text typed in the field ([pendingPrice]). [changeTracker] knows
 * whether the user has changed it.
 */
class PendingPriceViewModel : BaseViewModel() {

    val price: BehaviorProcessor<Double> = BehaviorProcessor.create()

    val formattedPrice: BehaviorProcessor<String> = BehaviorProcessor.create()

    /** The same as [formattedPrice]. */
    val priceText: BehaviorProcessor<String> get() = formattedPrice

    /** The text typed in the price field. */
    val pendingPrice: BehaviorProcessor<String> = BehaviorProcessor.create()

    /** The prices set, the current one first. */
    val priceProcessor: Flowable<Double> get() = price

    /** The prices set, which callers format with the asset's precision. */
    val assetStream: Flowable<Double> get() = price

    @JvmField
    val priceState = PriceState()

    /** Tells the screen that [price] and [priceText] both hold a new value ([PriceUpdates.updates]). */
    val priceUpdates = PriceUpdates()

    /** The moments the price was changed, each once both the price and its text are set. */
    class PriceUpdates {
        val updates: io.reactivex.processors.PublishProcessor<Unit> = io.reactivex.processors.PublishProcessor.create()

        fun emit() = updates.onNext(Unit)
    }

    @JvmField
    val changeTracker = ChangeTracker()

    /** Sets the price from outside the screen (the market price, a chosen level). */
    inner class PriceState {
        fun update(value: Double) = price.onNext(value)
    }

    /** Whether the user has changed the price since the screen opened. */
    class ChangeTracker {
        var isChanged = false
            private set

        fun onChanged() {
            isChanged = true
        }
    }

    companion object {
        const val TAG = "PendingPriceViewModel"
    }
}
