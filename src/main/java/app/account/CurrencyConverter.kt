/*
 * Converts money amounts into a target Currency, for either a currency code or an Asset, in a
 * given DirConvertation. Each emits amount-and-currency pairs as a Flowable.
 * observeSwapConvertRate is a default built on convertAssetAmount.
 */
package app.account

import com.quavenor.core.data.repository.DirConvertation
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import kotlin.Pair
import java.math.BigDecimal
import io.reactivex.Flowable

interface CurrencyConverter {

    fun convertCurrencyAmount(currency: String?, dir: DirConvertation): Flowable<Pair<BigDecimal, Currency>>

    fun convertAssetAmount(asset: Asset, dir: DirConvertation): Flowable<Pair<BigDecimal, Currency>>

    /** The rate that converts [asset]'s currency into the balance's, in [dir], on each change. */
    fun observeSwapConvertRate(asset: Asset, dir: DirConvertation): Flowable<SwapConvertRate> =
        convertAssetAmount(asset, dir).map { SwapConvertRate(it.first, it.second) }

    /**
     * Exposes the rate between the left and right codes as RxJava's internal FlowableMap with
     * unspecified element types.
     */
    fun getRateStream(left: String, right: String): io.reactivex.internal.operators.flowable.FlowableMap<*, *>
}
