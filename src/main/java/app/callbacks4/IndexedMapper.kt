/*
 * Stands in for several one-argument lambdas with no captured state, and caseIndex picks the body.
 * Branches merge per-type asset maps into one list, unwrap response fields and turn chat or
 * message results into success or error. Others log throwables or pop navigation. Every branch
 * casts its input, so caseIndex must match the value the caller supplies.
 */
package app.callbacks4

import app.assets.AssetFormatter
import app.logging.Logger
import app.quotes.QuotesLogger
import androidx.navigation.NavHostController
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.Core
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.avatar.AvatarResult
import com.quavenor.core.microservices.chat.response.ChatResponse
import com.quavenor.core.microservices.core.response.GetCompanyResponse
import com.quavenor.core.microservices.kyc.response.TinCountriesResponse
import com.quavenor.core.microservices.topassets.response.SpreadDataResult
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.Optional
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.fragment.MicroPortfolioFragment
import io.reactivex.Completable

/**
 * Runs one of several single-argument lambdas without captured state, chosen by [caseIndex].
 */
class IndexedMapper(
    val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(
        p1: Any?
    ): Any? {
        val o = p1
        return when(caseIndex) {
            0 -> {
                o as KeyboardUtils

                // True when either hasFlag(4) or hasFlag(8) holds. IndexedPredicate case 0 also
                // accepts flags 1 and 2.
                o.hasFlag(4) || o.hasFlag(8)
            }
            1 -> {
                o as Map<InstrumentType, Map<String, Asset>>

                // Copying into a LinkedHashMap lets the turbo entry be removed without touching
                // the caller's map. It also keeps the type order for the final flattening.
                val map = LinkedHashMap(o)
                // Turbo assets are folded into the binary ones
                val turboAssets = map.remove(InstrumentType.TURBO_INSTRUMENT)
                // If turbo assets exist but there is no binary entry, the removed turbo assets are
                // dropped from the result.
                if (turboAssets != null) {
                    val binaryAssets = map[InstrumentType.BINARY_INSTRUMENT]
                    if (binaryAssets != null) {
                        val merged = HashMap<String, Asset>().also {
                            it.putAll(binaryAssets)
                        }

                        turboAssets.forEach { (assetId, turboAsset) ->
                            val binaryAsset = merged[assetId]

                            // Prefer the turbo asset when it is enabled and cheaper, or when the binary one is not enabled
                            val newAsset = if (binaryAsset != null) {
                                // && binds tighter than ||. Example: an enabled turbo asset at
                                // commission 2 beats an enabled binary one at 3, but a binary one
                                // at 1 is kept. A disabled binary asset always yields the turbo
                                // one.
                                if (
                                    AssetFormatter.isEnabled(turboAsset) &&
                                    turboAsset.commission < binaryAsset.commission ||
                                    !AssetFormatter.isEnabled(binaryAsset)
                                ) {
                                    turboAsset
                                } else {
                                    binaryAsset
                                }
                            } else {
                                turboAsset
                            }

                            if (newAsset != null) {
                                merged[assetId] = newAsset
                            } else {
                                merged.remove(assetId)
                            }
                        }
                        // Replacing an existing key keeps the binary entry's place in the
                        // LinkedHashMap order.
                        map[InstrumentType.BINARY_INSTRUMENT] = merged
                    }
                }
                // The result lists assets type by type in the map's order, with each type's assets
                // in their own map's order.
                map.values.flatMapTo(ArrayList(), {
                    it.values
                })
            }
            2 -> {
                // Logs the failure under TradeFragment's tag and returns Unit.
                Logger.logError(TradeFragment.TAG, "Unable to retrieve card changes from push", o as Throwable)
                Unit
            }
            3 -> (o as SpreadDataResult).spreads
            4 -> {
                val it = o as ChatResponse

                RoomViewModel.Companion
                // A failed response is thrown as a RuntimeException carrying its message, so it
                // surfaces as an error to whoever invoked the function.
                if (it.isSuccess) {
                    true
                } else {
                    throw RuntimeException(it.message)
                }
            }
            5 -> {

                Logger.logError(QuotesLogger.TAG, "Can't update quotes", o as Throwable)

                Unit
            }
            6 -> (o as AvatarResult).avatar
            7 -> {
                (o as NavHostController)
                    .popBackStack()

                Unit
            }
            8 -> {
                Logger.logThrowable("Unknown error", o as Throwable)
                Unit
            }
            9 -> {
                val map = o as Map<*, String>

                MicroPortfolioFragment.Companion
                // The first non-empty message fails the whole result
                for ((_, value) in map) {
                    if (value.length > 0) {
                        return Completable.error(RuntimeException(value))
                    }
                }
                io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
            }
            10 -> o as io.reactivex.Single<*>
            // Gives false whatever the input.
            11 -> false
            12 -> (o as String).let {
                androidx.camera.camera2.internal.c_2.a(
                    Core.instance as IQHorApplication,
                    it,
                    GetCompanyResponse::class.java
                ) as GetCompanyResponse
            }
            13 -> (o as TinCountriesResponse)
                .countries
            else -> (o as Optional<*>).orNull() as Double?
        }
    }
}
