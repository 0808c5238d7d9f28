package app.sources

import io.reactivex.Flowable

/** Hands out the stream of an instrument, looked up by the key of its asset. */
interface InstrumentStreamSource {
    fun getInstrumentStream(assetKey: String): Flowable<Int>
}
