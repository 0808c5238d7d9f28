/*
 * Handles each instrument the view model receives. It clears pending price, view state, selection
 * and input when the asset changes, stores the instrument, and publishes its nearest expiration as
 * formatted text.
 */
package com.quavenor.instrument.marginal.isolated

import com.quavenor.PendingPrice
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentMapper

class InstrumentUpdatesFunction(private val receiver: IsolatedMarginViewModel) : Function1<Instrument, Unit> {

    override fun invoke(instrument: Instrument): Unit {
        val instrument0 = this.receiver.currentInstrument
        // Only assetId is compared, so repeated emissions for the same asset keep the user's
        // selection and input.
        if (instrument0 == null || instrument.assetId != instrument0!!.assetId) {
            // No instrument yet or another asset: reset pending price and view state
            this.receiver.pendingPriceHolder.set(PendingPrice.market)
            this.receiver.viewState.value = ViewState.Content
            this.receiver.selectedValue = null
            this.receiver.inputState.value = null
        }
        // A non-InstrumentMapper instrument leaves currentInstrument null, so the next emission
        // resets state again.
        this.receiver.currentInstrument = (instrument as? InstrumentMapper)
        val expiration = instrument.nearestExpiration
        val l = this.receiver.expirationFormatter.format(expiration)
        val mutableLiveData = this.receiver.expirationText
        mutableLiveData.value = l
    }
}
