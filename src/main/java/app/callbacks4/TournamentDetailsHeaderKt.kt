/*
 * Bundles many one-argument callbacks into one function object. The constructor's kind selects a
 * branch in invoke, and target holds the captured object that each branch casts to its own type,
 * such as a UUID, a view model, a helper or a mapper. Some branches are predicates or side
 * effects: navigation, logging, posting messages. Others are builders that turn trading-history
 * filters into per-filter labels, or turn a PositionSnapshot into either a sub-position group or a
 * full PositionDetailsItem. Kinds 0 to 9 pick specific branches, and any other value maps position
 * details. Casts are unchecked, so a mismatch with the kind throws.
 */
package app.callbacks4

import androidx.core.content.ContextCompat
import app.assets.header.Filter2
import app.portfolio.schedule.AnimationHolder
import assetformat.AssetFormatter
import balanceformat.BalanceFormatter
import charts.ChartSource
import chartsubscriptions.ChartSubscriptionParams
import chartsubscriptions.SubscriptionTask
import com.quavenor.asset_info.conditions.ConditionsAssetViewModel
import com.quavenor.assets.horizontal.AssetsViewModel
import com.quavenor.bririlix.CardsNavigatorFragment
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.Direction
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.position.CloseReason
import com.quavenor.core.microservices.trading.response.position.SubPosition
import com.quavenor.core.rx.StateProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.DateFormats
import com.quavenor.core.util.DurationFormatter
import com.quavenor.core.util.InstrumentTypes
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.share_deal_api.ShareDealAnalyticsSource
import com.quavenor.tournaments.impl.common.data.model.TournamentPosition
import com.quavenor.tradinghistory.TradingHistoryFilters
import com.quavenor.tradinghistory.details.PositionDetailsMapperImpl
import com.quavenor.tradinghistory.filter.container.TradingHistoryFilterType
import com.quavenor.tradinghistory.filter.date.DateFilterViewModel
import common.CommonText
import kyc.phone.KycProfileAction
import logging.Logger
import positiondetails.PositionDetails
import positiondetails.PositionDetailsItem
import positiondetails.PositionMapper
import positiondetails.PositionSnapshot
import positiondetails.SubPositionGroup
import positiondetails.SubPositionItem
import positiondetails.TrailingOptionInfo
import purchase.PurchaseHelper
import quantity.QuantityPrecision
import rxutils.Completables
import textjoin.TextJoiner
import tournament.flow.TournamentStreamsImpl
import tournamentupdates.TournamentPositionUpdate
import java.math.BigDecimal
import java.util.UUID

/**
 * target is kept for the object's lifetime and reinterpreted on each call according to kind; kind
 * 2 never reads it, so a null target only matters for the other branches.
 */
class TournamentDetailsHeaderKt(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val event = p1 as InstrumentEvent
                // True when the event's instrument id equals the captured UUID; UUID equality
                // compares values, so a different instance with the same bits still matches.
                return event.instrument.id == target as UUID
            }
            1 -> {
                // Used only for its side effect; Unit is returned because the function type
                // requires a value.
                CardsNavigatorFragment.openPerformVerificationScreen(p1 as IQFragment, target as VerifyCard)
                return Unit
            }
            2 -> {
                val filters = p1 as TradingHistoryFilters
                // Each instrument's toString is joined with commas, so an empty instrument set
                // gives an empty label.
                val instrumentText = filters.instrumentFilter.instruments.joinToString(", ") { it.toString() }
                val balanceText = BalanceFormatter.format(filters.balanceFilter)

                // Lists up to three asset names, then the number of the remaining ones
                val assetFilter = filters.assetFilter
                val builder = StringBuilder()
                // A null asset list takes the fixed string resource in the else branch, while an
                // empty but non-null list leaves the label empty.
                if (assetFilter.assets != null) {
                    val items = assetFilter.assets.orEmpty()
                    val size = items.size
                    for (i in 0 until size) {
                        // With five entries, up to three names are appended, and at index 3 the
                        // loop adds " & 2 " plus a string resource, then stops. Entries whose
                        // asset is null are skipped but still use one of the three slots and still
                        // count in the remaining number.
                        if (i == 3) {
                            builder.append(" & ").append(size - 3).append(' ').append(CoreServices.getString(2132084803))
                            break
                        }
                        val asset = items[i].asset
                        if (asset != null) {
                            // The separator goes only before a name that is not first, so skipped
                            // null assets leave no stray commas.
                            if (builder.isNotEmpty()) {
                                builder.append(", ")
                            }
                            builder.append(AssetFormatter.getName(asset))
                        }
                    }
                } else {
                    builder.append(CoreServices.getString(2132082794))
                }
                val assetText = builder.toString()

                val dateFilter = filters.dateFilter
                // Takes the key of the preset whose value equals the current date filter; first
                // throws NoSuchElementException when no preset value equals it.
                val presetId: Int = DateFilterViewModel.generatePresets().entries.first { it.value == dateFilter }.key
                val from = dateFilter.from
                // Known preset keys map to fixed string resources; any other key leaves dateText
                // null and falls through to formatting the range itself.
                var dateText: String? = when (presetId) {
                    2131431350 -> CoreServices.getString(2132086099)
                    2131431898 -> CoreServices.getString(2132086502)
                    2131429539 -> CoreServices.getString(2132084465)
                    2131429534 -> CoreServices.getString(2132084464)
                    2131431235 -> CoreServices.getString(2132084802)
                    2131427457 -> CoreServices.getString(2132082801)
                    else -> null
                }
                if (dateText == null) {
                    // Both ends null gives a fixed string, and equal ends give a single date.
                    // Otherwise each end is formatted and a missing end becomes empty, so a filter
                    // with only from set yields "<date> - ".
                    val to = dateFilter.to
                    dateText = if (from == null && to == null) {
                        CoreServices.getString(2132082801)
                    } else if (from == to) {
                        // from!! holds here because the both-null case is handled first, so equal
                        // ends imply from is non-null.
                        DateFormats.DATE.format(from!!.date)
                    } else {
                        val fromText = from?.let { DateFormats.DATE.format(it.date) } ?: ""
                        val toText = to?.let { DateFormats.DATE.format(it.date) } ?: ""
                        "$fromText - $toText"
                    }
                }
                // Every filter type gets an entry, and the date value is non-null after the
                // fallback above even though its declared type is nullable.
                return mapOf(
                    TradingHistoryFilterType.INSTRUMENT to instrumentText,
                    TradingHistoryFilterType.BALANCE to balanceText,
                    TradingHistoryFilterType.ASSET to assetText,
                    TradingHistoryFilterType.DATE to dateText
                )
            }
            3 -> {
                val asset = p1 as Asset
                // Delegates to the view model's tabInfoProvider, keyed by the asset's id and
                // instrument type.
                return (target as ConditionsAssetViewModel).tabInfoProvider.observeConditions(asset.assetId, asset.instrumentType)
            }
            4 -> {
                // Logs the throwable, then posts a Filter2 built from a string resource id and 0
                // to the view model's messages.
                Logger.error(AssetsViewModel.TAG, "Error when creating market open alert", p1 as Throwable)
                val p = target as AssetsViewModel
                p.messages.postValue(Filter2(2132085746, 0))
                return Unit
            }
            5 -> {
                // Each parameter set gets its own ChartSource, shared by the subscribing action
                // and the finally action so both work on the same source. Because the action is
                // followed by a never-completing completable, each inner completable ends only by
                // error or disposal, which is when doFinally runs.
                return Completables.mergeAll((p1 as Set<ChartSubscriptionParams>).map {
                    val chartSubscriptionsHelper = target as ChartSubscriptionsHelper
                    val logSource = ChartSource()
                    // Runs the subscription, stays active until disposed, then releases it
                    io.reactivex.internal.operators.completable.CompletableFromAction(SubscriptionTask(it, chartSubscriptionsHelper, logSource))
                        .andThen(io.reactivex.internal.operators.completable.CompletableNever.INSTANCE)
                        .doFinally(KycProfileAction(logSource, 1))
                })
            }
            6 -> {
                val tournamentPosition = p1 as TournamentPosition
                val it = target as TournamentStreamsImpl
                return TournamentPositionUpdate(3, tournamentPosition, it)
            }
            7 -> {
                val p = target as AnimationHolder
                // View pivots are in pixels, so (1, 1) sits just inside the root's top-left corner
                // for later scaling or rotation.
                p.binding.root.pivotX = 1.0f
                p.binding.root.pivotY = 1.0f
                return Unit
            }
            8 -> {
                val callback = target as PurchaseHelper.FailureCallback<Any?>
                // Passes p1 unchanged to the callback's onSuccess.
                callback.onSuccess(p1)
                return Unit
            }
            9 -> {
                // The tag comes from the runtime class of the captured StateProvider, so
                // subclasses log under their own name.
                Logger.error(CommonText.tagOf((target as StateProvider).javaClass), "Error while observing state", p1 as Throwable)
                return Unit
            }
            else -> {
                val snapshot = p1 as PositionSnapshot
                val position = snapshot.position
                val mapper = target as PositionMapper
                val instrumentType = position.instrumentType
                val detailsMapper = mapper.detailsMapper
                val assetData = snapshot.assetData
                // Branching on ordinal ties this code to the enum's declaration order: reordering
                // the constants changes which instrument type takes the grouped layout.
                val currentPosition: PositionDetails = when (instrumentType.ordinal) {
                    // Positions of this instrument type are shown as a group of sub-positions
                    3 -> {
                        val instrumentsList = assetData.assets
                        val tradingInstrumentType = position.instrumentType
                        val closeReason = CommonText.closeReasonText(CloseReason.fromCode(position.closeReasonCode(), position.instrumentType))
                        val destination = position.subPositions().map { subPosition ->
                            val resId: Int?
                            val colorId: Int?
                            when (subPosition.winStatus()) {
                                // Each known win status sets both a string resource and a color
                                // resource; any other status leaves both null, which later gives
                                // an empty status text and a null color.
                                SubPosition.WinStatus.WIN -> { resId = 2132086462; colorId = 2131101610 }
                                SubPosition.WinStatus.LOST -> { resId = 2132084550; colorId = 2131101598 }
                                SubPosition.WinStatus.SOLD -> { resId = 2132085744; colorId = 2131101614 }
                                else -> { resId = null; colorId = null }
                            }
                            // Each sub-position's asset is looked up by id in the snapshot's asset
                            // list; a miss gives an empty name and passes null to minorUnitsOf for
                            // price formatting.
                            val asset = instrumentsList.firstOrNull { it.assetId == subPosition.assetId() }
                            val name = asset?.let { AssetFormatter.getName(it) } ?: ""
                            val product = PositionDetailsMapperImpl.formatPrice(subPosition.openPrice(), AssetFormatter.minorUnitsOf(asset))
                            val t = DateFormats.DATE_TIME
                            val format = t.format(subPosition.openTime())
                            val closeDateFactor = PositionDetailsMapperImpl.formatPrice(subPosition.closePrice(), AssetFormatter.minorUnitsOf(asset))
                            // This uses the parent position's close time, so every item in one
                            // group shows the same expiration value.
                            val expirationDateStr = t.format(position.closeTime())
                            val isCall = subPosition.isCall()
                            val statusStr = resId?.let { CoreServices.getString(it) } ?: ""
                            // The color resource is resolved against the application context into
                            // a color int, and only when a status matched.
                            val productFactor = if (colorId != null) ContextCompat.getColor(CoreServices.getApp(), colorId) else null
                            SubPositionItem(name, product, format, closeDateFactor, expirationDateStr, isCall, statusStr, productFactor)
                        }
                        SubPositionGroup(tradingInstrumentType, closeReason, destination)
                    }
                    else -> {
                        val asset = assetData.asset
                        val resources = snapshot.resources
                        // minorUnits is reused as the precision for every price and amount
                        // formatted below.
                        val factors = asset.minorUnits
                        val hasMillis = InstrumentTypes.supportsMillis(asset.instrumentType)
                        val isTrailing = position.instrumentType.isTrailing
                        val isOption = position.instrumentType.isOption
                        val positionNumber = TextJoiner.join(position.positionNumber(), "#")
                        val tradingInstrumentType = position.instrumentType
                        val name = AssetFormatter.getName(asset)
                        val image = asset.image
                        val assetType = asset.assetType
                        val closeReason = CommonText.closeReasonText(CloseReason.fromCode(position.closeReasonCode(), position.instrumentType))
                        val ticker = AssetFormatter.getTicker(asset)
                        val openPrice = PositionDetailsMapperImpl.formatPrice(position.openPrice(), factors)
                        val openTime = position.openTime()
                        // The milliseconds format is used only when the asset type supports it and
                        // the time has a positive millisecond part. For example, 12500 % 1000 =
                        // 500 selects DATE_TIME_MS, 12000 selects DATE_TIME, and a negative time
                        // gives a non-positive remainder and selects DATE_TIME.
                        val openTimeText = (if (hasMillis && openTime % 1000 > 0L) DateFormats.DATE_TIME_MS else DateFormats.DATE_TIME).format(openTime)
                        val closePrice = PositionDetailsMapperImpl.formatPrice(position.closePrice(), factors)
                        val closeTime = position.closeTime()
                        val closeTimeText = (if (hasMillis && closeTime % 1000 > 0L) DateFormats.DATE_TIME_MS else DateFormats.DATE_TIME).format(closeTime)
                        val isClosed = position.isClosed()
                        val duration = DurationFormatter.format(position.duration())
                        val count = position.count
                        // A negative count gives empty text; zero and above are formatted with the
                        // asset's quantity precision and inserted into the resources' count label.
                        val countText = if (count >= 0.0) {
                            CoreServices.formatString(
                                resources.countLabel(),
                                AmountFormatter.formatNumber(count, QuantityPrecision.forAsset(asset), true, false, false, null, 252)
                            )
                        } else {
                            ""
                        }
                        // Only for assets that support milliseconds, this holds a
                        // millisecond-precise time, preferring the open time when it has a
                        // millisecond part and otherwise the close time; it is null when neither
                        // has one.
                        val status = if (InstrumentTypes.supportsMillis(asset.instrumentType)) {
                            if (position.openTime() % 1000 > 0L) {
                                detailsMapper.formatMillis(asset, position.openTime())
                            } else if (position.closeTime() % 1000 > 0L) {
                                detailsMapper.formatMillis(asset, position.closeTime())
                            } else null
                        } else null
                        val investment = PositionDetailsMapperImpl.formatAmount(position.investment(), factors)
                        val tradingPosition = position.tradingPosition()
                        // With no trading position, -1.0 is handed to formatAmount as the
                        // commission.
                        val commission = PositionDetailsMapperImpl.formatAmount(tradingPosition?.commission() ?: -1.0, factors)
                        val pnl = PositionDetailsMapperImpl.formatAmount(position.pnl(), factors)
                        val autoClosed = position.isAutoClosed()
                        val rolloverNumber = TextJoiner.join(position.rolloverNumber(), "#")
                        val rolledOver = position.isRolledOver()
                        val trailingOption = position.trailingOption()
                        // A position without a trailing option gets TrailingOptionInfo(0) and
                        // skips the price formatting.
                        val trailingInfo = if (trailingOption == null) {
                            TrailingOptionInfo(0)
                        } else {
                            // For CALL the maximum is the high price and the minimum the low
                            // price, for PUT they swap, and any other direction uses zero for both
                            // and a null label.
                            val maxTrailingPrice = when (position.direction()) {
                                Direction.CALL -> trailingOption.highPrice()
                                Direction.PUT -> trailingOption.lowPrice()
                                else -> BigDecimal.ZERO
                            }
                            val minTrailingPrice = when (position.direction()) {
                                Direction.CALL -> trailingOption.lowPrice()
                                Direction.PUT -> trailingOption.highPrice()
                                else -> BigDecimal.ZERO
                            }
                            val labelId = when (position.direction()) {
                                Direction.CALL -> 2132086304
                                Direction.PUT -> 2132084561
                                else -> null
                            }
                            TrailingOptionInfo(
                                labelId,
                                AmountFormatter.formatDecimal(maxTrailingPrice!!, factors, null, false, false, false, null, 62),
                                AmountFormatter.formatDecimal(minTrailingPrice!!, factors, null, false, false, false, null, 62)
                            )
                        }
                        // Share data is built for this asset and position with the trading-history
                        // analytics source.
                        val shareData = detailsMapper.shareDealFactory.create(asset, position, ShareDealAnalyticsSource.TRADING_HISTORY)
                        // The expression !isOption && !isTrailing fills two argument slots, so
                        // both flags are false for option or trailing positions and true for all
                        // others.
                        PositionDetailsItem(
                            tradingInstrumentType,
                            closeReason,
                            positionNumber,
                            ticker,
                            name,
                            image,
                            assetType,
                            openPrice,
                            openTimeText,
                            closePrice,
                            closeTimeText,
                            isClosed,
                            duration,
                            !isOption && !isTrailing,
                            countText,
                            status,
                            investment,
                            commission,
                            pnl,
                            autoClosed,
                            rolledOver,
                            rolloverNumber,
                            !isOption && !isTrailing,
                            trailingInfo,
                            shareData
                        )
                    }
                }
                return currentPosition
            }
        }
    }
}
