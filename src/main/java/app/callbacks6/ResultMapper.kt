/*
 * Implements target-free transforms selected by `kind`, for use as mapping and error callbacks.
 * Error kinds log the Throwable and return Unit, or return an empty Completable. The other kinds
 * unwrap a response, convert a value, or build a polling stream.
 */
package app.callbacks6

import rxwrap.FlatMapFunctionWrapper as FunctionAdapter2
import app.functions9.SelectionClosure1
import rxadapters.SwitchMapFunction as SwitchFunction3
import app.lambda.JsonParser
import app.milalor.PopularAssetItem
import assetnames.AssetNameLoader
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.gl.GlConstants
import com.quavenor.core.microservices.auth.response.ApiLoginTokenResponse
import com.quavenor.core.microservices.kyc.response.TinCountry
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.useralerts.response.AssetAlertTrigger
import com.quavenor.deposit_bonus.data.models.AldaFen
import com.quavenor.fragment.tradingtoday.PopularType
import com.quavenor.fragment.tradingtoday.MilaLorModel
import com.quavenor.options_onboarding.ui.trade.EvleLioTradeViewModel
import com.quavenor.portfolio.position.Order
import com.quavenor.tpsl.ExistedTpsl
import filters.SetFilterClosure
import io.reactivex.Flowable
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.mixed.FlowableSwitchMapSingle
import java.util.concurrent.TimeUnit
import logging.Logger
import positions.PositionTpslMapper
import rx.support.SchedulerHolder
import timing.TimeScale

class ResultMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast sits inside the call, so a non-Throwable argument fails before anything
                // is logged.
                Logger.report("Fail during live deals subscription", p1 as Throwable)
                return Unit
            }

            1 -> {
                p1 as Order

                return ExistedTpsl(PositionTpslMapper.takeProfit(p1), PositionTpslMapper.stopLoss(p1))
            }

            2 -> {
                p1 as Pair<Asset, TopAsset>

                return MilaLorModel.Companion.run {
                    val change = p1.second.change
                    // The change must be strictly below -0.001, as the gainers' is above 0.001. A
                    // null change, or one of -0.001 or more, yields null instead of an item.
                    if (change != null && change < -0.001) {
                        PopularAssetItem(
                            PopularType.TOP_LOSERS,
                            p1.first,
                            change
                        )
                    } else {
                        null
                    }
                }
            }

            3 -> {
                p1 as Throwable

                // Returning an empty Completable swallows the error, so a chain that resumes with
                // it completes normally instead of failing.
                return CompletableEmpty.INSTANCE
            }

            4 -> {
                p1 as AldaFen

                return p1.details()
            }

            5 -> {
                p1 as Long

                // Clamps negative values to zero, so -5 becomes 0 while 0 and 42 are unchanged.
                return p1.coerceAtLeast(0)
            }

            6 -> {
                p1 as String

                return JsonParser.fromJson(ApiLoginTokenResponse::class.java, p1) as ApiLoginTokenResponse
            }

            7 -> {
                p1 as Throwable
                Logger.error(GlConstants.TAG, "Error during selecting strike", p1)
                return Unit
            }

            8 -> {
                p1 as Throwable
                Logger.error(EvleLioTradeViewModel.TAG, "Error during observing strikes", p1)
                return Unit
            }

            9 -> {
                p1 as AssetAlertTrigger.Response

                return p1.triggers()
            }

            10 -> {
                p1 as AudEvent<*>

                // Yields true only for DELETE events, and false for every other event type.
                return p1.type == AudEvent.Type.DELETE
            }

            11 -> {
                p1 as Throwable
                Logger.error(AssetNameLoader.TAG, "Failed to get asset name", p1)
                return Unit
            }

            12 -> {
                p1 as IQAccount

                // Yields true for any userId except -1L.
                return p1.userId != -1L
            }

            13 -> {
                p1 as Pair<*, Set<*>>
                // Only the second element, the selected set, is used. The first element of the
                // pair is ignored.
                val (_, selected) = p1

                // polls with a 55 s period, switching to a fresh request on each tick
                val interval = Flowable.interval(
                    0L,
                    TimeScale.scale(55_000L),
                    TimeUnit.MILLISECONDS,
                    SchedulerHolder.background
                )
                // switchMapSingle drops a pending request when the next tick arrives, so only the
                // latest poll's result is passed on. The switchMap on the next line cancels the
                // previous inner stream on each new value in the same way.
                val switched: Flowable<*> = FlowableSwitchMapSingle(interval, SwitchFunction3(SetFilterClosure(selected, 8), 15), false)
                return switched.switchMap(FunctionAdapter2(SelectionClosure1(22), 20))
            }

            else -> {
                p1 as List<TinCountry>

                // Duplicate country codes collapse into one entry, and an empty list gives an
                // empty set.
                return HashSet<String>().apply {
                    p1.forEach { tinCountry -> add(tinCountry.code()) }
                }
            }
        }
    }
}
