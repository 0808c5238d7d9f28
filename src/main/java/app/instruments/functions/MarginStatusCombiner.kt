/*
 * Turns an asset and a number into a margin status. The number is converted to a long, so a Double
 * such as 12.9 becomes 12, before MarginInstrumentStorage.Companion.getStatus is asked for the
 * status. The result is cast unchecked to R.
 */
package app.instruments.functions

import app.rxfunctions.Combiner
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instruments.margin.MarginInstrumentStorage

class MarginStatusCombiner<T1 : Any, T2 : Any, R : Any>(
    @JvmField val companion: MarginInstrumentStorage.Companion
) : Combiner<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        val longValue = (t2 as Number).toLong()
        val asset = t1 as Asset
        return companion.getStatus(asset, longValue) as R
    }
}
