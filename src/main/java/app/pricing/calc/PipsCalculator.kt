/*
 * A singleton routes pipsToTraderPips through `calcFunction`, which starts as PipsConverter mode
 * 0. At creation it subscribes to the native calc lib feature state on the io scheduler. Values go
 * to ModelMapper(1), and errors go through ObservableHandler(0). getPipsDigits supplies digit
 * counts to both converters.
 */
package app.pricing.calc

import android.annotation.SuppressLint
import app.callbacks2.ModelMapper
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.RxSchedulers
import io.reactivex.rxkotlin.subscribeBy

@SuppressLint("CheckResult")
@Suppress("UNCHECKED_CAST")
object PipsCalculator {
    val pipsConverter = PipsConverter(
        0
    )
    val binaryComparator = OptionCalcComparator(
        0
    )
    var calcFunction: (Double, Asset) -> Double = pipsConverter as (Double, Asset) -> Double
    val defaultPipsMap: Map<String, Int>? by lazy(DefaultPipsInitializer(0))

    /**
     * Volatile makes a cached value written on one thread visible to others; concurrent first
     * calls just compute the same number.
     */
    @Volatile
    var cachedDefault: Int? = null

    init {
        // check the native calc lib feature
        CoreServices.features().getFeatureState("use-native-calc-lib")
            .observeOn(RxSchedulers.ioScheduler)
            .subscribeBy(onError = ObservableHandler(0) as (Throwable) -> Unit, onNext = ModelMapper(1) as (Boolean) -> Unit)
    }

    @JvmStatic
    fun pipsToTraderPips(value: Double, asset: Asset): Double {
        return calcFunction.invoke(value, asset)
    }

    @JvmStatic
    fun getPipsDigits(asset: Asset): Int {
        // Lookup order: the ticker (or "DEFAULT" when the ticker is null), then the cache, then
        // the map's DEFAULT, falling back to 5. With a null map, this gives 5 and caches it.
        return defaultPipsMap?.get(asset.ticker ?: "DEFAULT")
            ?: cachedDefault
            ?: (defaultPipsMap?.get("DEFAULT") ?: 5).also { cachedDefault = it }
    }

}
