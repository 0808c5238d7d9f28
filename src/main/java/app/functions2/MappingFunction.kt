/*
 * Bundles unrelated mapping, logging and side-effect callbacks behind one Function1, with the
 * integer id choosing the branch on every call. Each branch casts the input to the type it
 * expects, so pairing an id with the wrong input throws ClassCastException. Some branches return a
 * transformed value. Some log a Throwable and return Unit. Others change shared state, such as the
 * quote map in QuoteCache, or return a new Rx stream.
 */
package app.functions2

import app.accounts.AccountIdValue
import app.analytics.Analytics
import app.callbacks4.ChainedMapper
import app.functions8.SwitchFunction1
import app.instruments.FeaturesProvider
import app.lambda.FragmentUtils
import app.logging.Logger2
import app.quotes.QuoteCache
import app.results.ErrorState
import app.results.OptionalResult
import app.strikes.StrikeTag
import com.quavenor.core.Core
import com.quavenor.core.IQAccount
import com.quavenor.core.LazyString
import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.pricing.response.TrailingInstrumentsResponse
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.usersettings.response.config.MarketingDataConfig
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.cashout.presentation.viewmodel.CashoutLogging
import com.quavenor.deposit.dark.success.DepositFeedbackBottomSheetFragment
import com.quavenor.dto.entity.AssetQuote
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.hor.helpers.AssetSettingHelper
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.hor.pending.MarginOrdersUseCase
import com.quavenor.portfolio.position.Order
import com.quavenor.promocode.data.PromocodeInputState
import java.util.concurrent.ConcurrentHashMap
import java.util.LinkedHashMap
import kotlin.Pair

/**
 * Shared stateless function implementation; [id] selects the behaviour.
 */
class MappingFunction(val id: Int) : Function1<Any?, Any?> {
    /**
     * The branch is chosen only by id; any id outside 0–19 falls to the else branch, which treats
     * the input as a list of order/string pairs.
     */
    override fun invoke(input: Any?): Any? {
        when (id) {
            0 -> {
                val config = input as MarketingDataConfig
                // Returns a modified copy through copyWith, so the config instance passed in is
                // not changed.
                return MarketingDataConfig.copyWith(config, false, false, true, 3)
            }
            1 -> {
                val fragment = input as IQFragment
                val context = FragmentUtils.contextOf(fragment)
                val fm = FragmentUtils.fragmentManagerOf(fragment)
                // The tag comes from the bottom sheet's navigator entry, so the lookup only finds
                // a sheet that was added under that same tag; if none is found nothing happens.
                val tag = DepositFeedbackBottomSheetFragment.createNavigatorEntry().tag
                val f = fm.findFragmentByTag(tag)
                if (f != null) {
                    val beginTransaction = fm.beginTransaction()
                    beginTransaction.remove(f)
                    // commitAllowingStateLoss lets the removal run even after the FragmentManager
                    // has saved its state, where commit() would throw IllegalStateException; the
                    // removal may then be missing after a restore.
                    beginTransaction.commitAllowingStateLoss()
                }
                return Unit
            }
            2 -> {
                val state = input as PromocodeInputState
                // Builds a reset copy of the promo input state, with LazyString.EMPTY as its text
                // and the nullable fields set to null.
                return PromocodeInputState.copyWith(
                    state,
                    false,
                    LazyString.EMPTY,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    995
                )
            }
            3 -> {
                val result = input as OptionalResult<*>
                // Only an ErrorState contributes its value; any other result passes null into
                // Optional.of.
                return Optional.of(
                    if (result is ErrorState<*>)
                        result.value
                    else
                        null
                )
            }
            4 -> {
                // This branch and the other Throwable branches only log and return Unit, so they
                // can serve as error handlers on a stream.
                val t = input as Throwable
                Logger2.warn(
                    StrikeTag.TAG,
                    "Error setStrikeSelectionMode",
                    t
                )
                return Unit
            }
            5 -> {
                val info = input as VerifyInfo
                return info.status
            }
            6 -> {
                val t = input as Throwable
                Logger2.error(
                    MarginOrdersUseCase.TAG,
                    "Error during observing pending items",
                    t
                )
                return Unit
            }
            7 -> {
                val response = input as ProfileFieldsResponse
                return response.fields
            }
            8 -> {
                val response = input as TrailingInstrumentsResponse
                return response.instruments
            }
            9 -> {
                val t = input as Throwable
                Logger2.error(
                    CashoutLogging.TAG,
                    "Error while resetting applyed bonus",
                    t
                )
                return Unit
            }
            10 -> {
                val t = input as Throwable
                Logger2.error(
                    MicroPortfolioViewModel.TAG,
                    "Error during observing cancelling orders",
                    t
                )
                return Unit
            }
            11 -> {
                val asset = input as Asset
                return asset.image
            }
            12 -> {
                val account = input as IQAccount
                // Demo accounts get a single empty Optional without reading features; other
                // accounts map the feature stream on the IO scheduler, and the cast of
                // Core.instance fails if the application is not an IQHorApplication.
                return if (account.isDemo)
                    io.reactivex.Flowable.just(Optional.empty<Unit>())
                else
                    (Core.instance as IQHorApplication).appComponent().featuresStream().map(ChainedMapper(
                        SwitchFunction1(15),
                        16
                    )).subscribeOn(RxSchedulers.ioScheduler)
            }
            13 -> {
                val optional = input as Optional<Feature>
                // A missing feature counts as enabled: an empty Optional yields true, and a
                // present feature yields its isEnabled.
                return optional.value?.isEnabled ?: true
            }
            14 -> {
                val account = input as IQAccount
                return AccountIdValue(account.userId)
            }
            15 -> {
                val fragment = input as IQFragment
                fragment.close()
                return Unit
            }
            16 -> {
                val list = input as List<*>
                // Yields true for any non-empty list, so [] gives false and [x] gives true.
                return !list.isEmpty()
            }
            17 -> {
                val candle = input as Candle
                val cache = QuoteCache.getInstance()
                val activeId = candle.activeId
                val value = candle.value
                val ask = candle.ask
                val bid = candle.bid
                val time = candle.time
                val serverValue = candle.phase.serverValue
                // The cache's map is changed in place and keyed by active id: the first candle for
                // an id creates an AssetQuote, and later candles update that same object.
                val quotes: MutableMap<Int, AssetQuote> = cache.quotes
                val quote = quotes[activeId]
                if (quote == null) {
                    // Precision comes from the first asset group that knows this active id.
                    var asset: Asset? = null
                    // When several asset groups hold the same id, the first match in the map's
                    // iteration order supplies the asset.
                    for (entry in AssetSettingHelper.getInstance().assetsByType.entries) {
                        val found = (entry.value as Map<Int, Asset>)[activeId]
                        if (found != null) {
                            asset = found
                            break
                        }
                    }
                    // Falls back to a precision of 6 when no asset group knows the active id.
                    val precision = if (asset != null) asset.precision else 6
                    val newQuote = AssetQuote(activeId, value, ask, bid, time, precision, serverValue)
                    quotes[activeId] = newQuote
                } else {
                    quote.update(value, ask, bid, time, serverValue)
                }
                // Tracked once per candle, whether the quote was created or updated.
                Analytics.getInstance().track("quotes")
                return Unit
            }
            18 -> {
                // The cast only checks that the input is a Throwable; the error is swapped for an
                // empty list so the stream can go on.
                input as Throwable
                return emptyList<Any>()
            }
            19 -> {
                input as FeaturesProvider
                return true
            }
            else -> {
                val pairs = input as List<Pair<Order, String>>
                val linkedHashMap = LinkedHashMap<Order, String>()
                for (pair in pairs) {
                    val key = pair.first
                    val value = pair.second
                    // Pairs with an empty string are dropped, and the LinkedHashMap keeps input
                    // order; for [(a,"x"),(b,""),(a,"y")] the result is {a=y}, with a kept in its
                    // first position.
                    if (value.length > 0)
                        linkedHashMap.put(key, value)
                }
                return linkedHashMap
            }
        }
    }
}
