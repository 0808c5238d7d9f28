package com.quavenor.instrument.marginal.isolated

import androidx.lifecycle.MutableLiveData
import com.quavenor.PendingPrice
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.util.DateFormats
import com.quavenor.instruments.InstrumentMapper
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import viewmodel.BaseViewModel

/**
 * The model of the isolated margin panel of the instrument screen. It keeps the instrument shown,
 * the pending price and what the panel shows; a new asset resets them.
 */
class IsolatedMarginViewModel : BaseViewModel() {

    /** The instrument shown; null before the first one and for instruments of another kind. */
    var currentInstrument: InstrumentMapper? = null

    /** The price a pending order opens at; the market price until one is chosen. */
    val pendingPriceHolder = PendingPriceHolder()

    /** The layout shown. */
    val viewState = MutableLiveData(ViewState.Content)

    /** The value chosen in the panel; null when none is. */
    var selectedValue: Any? = null

    /** The text typed in the form; null when cleared. */
    val inputState = MutableLiveData<String?>()

    /** Formats the instrument's expiration for [expirationText]. */
    val expirationFormatter = ExpirationFormatter()

    /** The instrument's expiration as shown. */
    val expirationText = MutableLiveData<String>()

    /** Keeps the pending price and emits it, the last one first, to each subscriber. */
    class PendingPriceHolder {
        private val processor = BehaviorProcessor.createDefault(PendingPrice.market)

        /** The pending price, then each new one. */
        val value: Flowable<PendingPrice>
            get() = processor

        fun set(price: PendingPrice) {
            processor.onNext(price)
        }
    }

    /** An expiration as its time of day; an empty text when there is none. */
    class ExpirationFormatter {
        fun format(expiration: TradingExpiration?): String =
            expiration?.let { DateFormats.formatTime(it.time) } ?: ""
    }
}
