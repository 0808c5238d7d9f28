package marginflows

import Ce.createLeverageStream
import com.quavenor.instruments.MarginInstrument
import io.reactivex.Flowable
import w6.MarginLeverageStreamFactory

/** The leverage [instrument] trades with, again on each change (see [createLeverageStream]). */
fun MarginLeverageStreamFactory.observeLeverage(instrument: MarginInstrument): Flowable<Int> =
    createLeverageStream(instrument)
