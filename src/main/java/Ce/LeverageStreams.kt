package Ce

import com.quavenor.instruments.MarginInstrument
import io.reactivex.Flowable
import w6.MarginLeverageStreamFactory

/**
 * The leverage of [instrument]: its leverage now, then the leverage of each changed state of it
 * that its manager reports; a repeated value is not sent again.
 */
fun MarginLeverageStreamFactory.createLeverageStream(instrument: MarginInstrument): Flowable<Int> =
    managers.get(instrument.type)
        .observeInstrument(instrument.id, instrument.type)
        .map { it.leverage }
        .startWith(instrument.leverage)
        .distinctUntilChanged()
