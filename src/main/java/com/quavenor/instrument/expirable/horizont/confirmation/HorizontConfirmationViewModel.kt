package com.quavenor.instrument.expirable.horizont.confirmation

import com.quavenor.instruments.Instrument
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import viewmodel.BaseViewModel
import java.util.concurrent.ConcurrentHashMap

/**
 * The model of the deal confirmation of the expirable instruments' horizontal screen: the
 * instruments it confirms deals on ([instrumentRepository]), by the index of the side panel that
 * shows each.
 */
class HorizontConfirmationViewModel : BaseViewModel() {

    val instrumentRepository = InstrumentRepository()

    /** Keeps the instrument of each panel index; [observe] gives the latest, then each change. */
    class InstrumentRepository {
        private val instruments = ConcurrentHashMap<Int, BehaviorProcessor<Instrument>>()

        private fun processor(index: Int) = instruments.getOrPut(index) { BehaviorProcessor.create() }

        fun observe(index: Int): Flowable<Instrument> = processor(index)

        fun update(index: Int, instrument: Instrument) = processor(index).onNext(instrument)
    }

    companion object {
        const val TAG = "HorizontConfirmationViewModel"
    }
}
