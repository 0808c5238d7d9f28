/*
 * Runs one of fifteen unrelated operations, chosen by the index fixed at construction, on the
 * captured target and the argument passed to invoke. Each branch casts both values to the types it
 * expects, so a target or input of any other type, or a null where a non-null type is cast, makes
 * the call throw. Some branches build values: a converted country, display events for an open
 * position, Rx streams for promo banners, chart tabs and leaderboards, or a view holder. Others
 * only cause effects, such as posting LiveData, logging or signing an upload URL, and return Unit
 * or whatever the last call returns. Every index outside 0 to 13 asks the restricted-country
 * repository to check the input country.
 */
package app.mapping2

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import bindings.MicroPortfolioItemBinding
import callbacks.TopPositionsFunction
import chartfunctions.TabSubscriptionFunction
import clicks.ClickAction
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.Direction
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.trading.response.asset.HasRolloverSupport
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.DateFormats
import com.quavenor.core.util.MultiplierFormat
import com.quavenor.core.util.NegativePnlFeature
import com.quavenor.core.util.Optional
import com.quavenor.core.util.TimeFormatter
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instruments.CfdInstrument
import com.quavenor.instruments.InstrumentManager
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.portfolio.fragment.MicroPortfolioFragment
import com.quavenor.portfolio.hor.option.OptionsUseCase
import com.quavenor.promocode.data.PromocodeBanner
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import com.quavenor.welcome.register.RegisterCountrySource
import com.quavenor.withdraw.navigator.WithdrawNavigatorViewModel
import com.quavenor.withdraw.verification.WithdrawVerificationViewModel
import combiners.Function3Adapter
import app.account.RestrictedCountryRepository
import flowmappers.MapFunctionAdapter
import io.reactivex.internal.functions.Functions
import java.util.concurrent.atomic.AtomicBoolean
import lambdagroups.LeaderboardParamsFunction
import lambdagroups.PredicateAdapter
import leaderboard.LeaderboardParams
import leaderboardsource.LeaderboardDataCombiner
import leaderboardsource.LeaderboardSource
import logging.Logger
import mappers.MapperAdapter
import microportfolio.MicroPortfolioViewHolder
import numbers.NumberUtils
import options.ConsumerAdapter
import options.OptionsData
import panels.ErrorMapper
import positionevents.ClassicPositionEvent
import positionevents.OpenPositionEvent
import positionevents.OptionPositionEvent
import positionevents.TrailingPositionEvent
import app.functions10.PromocodeBannerFunction
import app.functions10.PromocodeBannerSourceImpl
import app.callbacks8.LambdaAdapter
import sourcecallbacks.LeaderboardSourceFunction
import tabfunctions.TabInfoFunction
import texts.TextValue

/**
 * Function whose behaviour is chosen by [index]; each case works on the captured [target].
 */
class TaggedFunction(val target: Any?, val index: Int) : (Any?) -> Any? {

    /**
     * Because of the unchecked casts, the index alone decides what target and input must be. A
     * mismatched pair fails only when invoke runs, not at construction.
     */
    override fun invoke(input: Any?): Any? {
        return when (index) {
            // Unwraps the Optional and passes its value to the source's country converter. The
            // cast to Country? lets a null value through to convert.
            0 -> {
                (target as RegisterCountrySource).countryConverter.convert((input as Optional<*>).value as Country?)
            }

            // Builds the display event for one of four position kinds. The checks run in order:
            // option, trailing, marginal, and classic for everything else. An instrument type that
            // answers true to more than one flag takes the first matching branch.
            1 -> {
                val data = input as OpenDetailsStreams.PositionAssetCurrency
                val position = data.position
                val streams = target as OpenDetailsStreams
                val positionFormat = streams.positionFormat
                val asset = data.asset
                if (position.instrumentType.isOption) {
                    // as? gives null for assets without HasRolloverSupport. The ?. call then
                    // yields null, and NumberUtils.doubleOrZero decides the commission that is
                    // used.
                    val support = asset as? HasRolloverSupport
                    val rolloverCommission: Double =
                        NumberUtils.doubleOrZero(support?.rolloverCommission(position.invest()))
                    val expirationTime = position.expirationTime()
                    // A positive expiration time is formatted with the default date format through
                    // TimeFormatter. Zero or negative values go to PositionFormat.DATE_FORMAT
                    // instead.
                    val formattedTime = (if (NumberUtils.isPositive(expirationTime)) {
                        TimeFormatter.Default.format(DateFormats.DEFAULT, expirationTime)
                    } else {
                        PositionFormat.DATE_FORMAT.format(expirationTime)
                    })
                    val openPrice = positionFormat.formatMinorUnits(position.openPrice())
                    val invest = positionFormat.formatAlways(position.invest())
                    // FX option payouts use the same minor-unit formatting as the open price.
                    // Every other option type formats the payout as money, using the position
                    // format's currency format and scale.
                    val payout = when (position.instrumentType) {
                        InstrumentType.FX_INSTRUMENT -> {
                            positionFormat.formatMinorUnits(position.payoutValue())
                        }

                        else -> {
                            AmountFormatter.formatMoney(
                                position.payoutValue(),
                                positionFormat.currencyFormat,
                                positionFormat.currencyScale,
                                false,
                                false,
                                false,
                                null,
                                null,
                                1020
                            )
                        }
                    }
                    val count = PositionFormat.formatRate(position.count)
                    val priceDivergence = streams.priceDivergence(position)
                    val rolloverCommissionText = positionFormat.formatAlways(rolloverCommission)
                    // Price divergence is computed for every option, but it is flagged visible
                    // only when the asset is not a blitz instrument.
                    val isPriceDivergenceVisible = asset.instrumentType != InstrumentType.BLITZ_INSTRUMENT
                    // One shouldHideNegativePnl check picks both tooltips. When it is true, the
                    // rollover tooltip is the rollover-commission text and the lot tooltip is the
                    // plain lot-value text. When it is false, the rollover tooltip uses the
                    // lot-value description and the lot tooltip is the with-commission variant.
                    val rolloverCommissionTooltip = if (NegativePnlFeature.shouldHideNegativePnl(
                            streams.features,
                            asset.instrumentType
                        )
                    ) R.string.option_rollover_commission_tooltip else R.string.option_lot_value_desc
                    val lotValueTooltip = if (NegativePnlFeature.shouldHideNegativePnl(
                            streams.features,
                            asset.instrumentType
                        )
                    ) R.string.trading_panel_lot_value_desc else R.string.trading_panel_lot_value_with_commission_desc
                    OptionPositionEvent(
                        position,
                        formattedTime,
                        openPrice,
                        invest,
                        payout,
                        count,
                        priceDivergence,
                        rolloverCommissionText,
                        isPriceDivergenceVisible,
                        rolloverCommissionTooltip,
                        lotValueTooltip
                    )
                } else if (position.instrumentType.isTrailing) {
                    val priceDivergence = streams.priceDivergence(position)
                    // The when covers every Direction value without an else. UNKNOWN maps to null,
                    // so the event receives null instead of a string resource id.
                    val direction = when (position.direction()) {
                        Direction.CALL -> {
                            R.string.call
                        }

                        Direction.PUT -> {
                            R.string.put
                        }

                        Direction.UNKNOWN -> {
                            null
                        }
                    }
                    val invest = positionFormat.formatAlways(position.invest())
                    TrailingPositionEvent(position, priceDivergence, direction, invest)
                } else if (position.instrumentType.isMarginal) {
                    // Stop loss and take profit fall back to the empty-value string when the
                    // position has none, so the event gets a text in both cases.
                    val stopLoss = if (position.hasStopLoss()) PositionFormat.formatPercent(position.stopLossValue()) else CoreServices.getString(
                        R.string.empty_value
                    )
                    val takeProfit =
                        if (position.hasTakeProfit()) PositionFormat.formatPercent(position.takeProfitValue()) else CoreServices.getString(
                            R.string.empty_value
                        )
                    val openTime = PositionFormat.formatDate(position.openTime(), false)
                    val multiplier = MultiplierFormat.format(position.multiplier())
                    val size = positionFormat.formatNonZeroValue(position.margin())
                    val commission = positionFormat.formatNegative(position.commission())
                    val custodialFee = positionFormat.formatOrBlank(position.custodialFee())

                    OpenPositionEvent(
                        position,
                        openTime,
                        multiplier,
                        size,
                        commission,
                        custodialFee,
                        stopLoss,
                        takeProfit
                    )
                } else {
                    // Only crypto assets pass their position count on; every other asset type
                    // formats 0.0.
                    val cryptoCount: Double = if (asset.instrumentType ==
                        InstrumentType.CRYPTO_INSTRUMENT
                    )
                        position.count else 0.0
                    val expectedPercent: Double = streams.expectedProfitPercent(position)
                    // Current value is invest plus profit and loss. For example, invest 100 and
                    // pnl -20 give 80.
                    val currentValue = position.pnl() + position.invest()
                    // The division and multiplication bind before the subtraction. With expected
                    // 10, pnl -20 and invest 100, pnl as a percent is -20, so the difference is 10
                    // - (-20) = 30.
                    val percentDifference = expectedPercent - position.pnl() / position.invest() * 100
                    val stopLoss = if (position.hasStopLoss())
                        PositionFormat.formatPercent(position.stopLossValue()) else CoreServices.getString(
                        R.string.empty_value
                    )
                    val takeProfit = if (position.hasTakeProfit()) PositionFormat.formatPercent(
                        position.takeProfitValue()
                    ) else CoreServices.getString(R.string.empty_value)
                    val quantity = PositionFormat.formatAmount(
                        position.quantity(),
                        positionFormat.quantityPrecision
                    )
                    val isBuy = position.isBuy()
                    val invest = positionFormat.formatAlways(position.invest())
                    val multiplier = MultiplierFormat.format(position.multiplier())
                    val count = PositionFormat.formatRate(cryptoCount)
                    var percentText = ""
                    // A zero difference leaves percentText empty. With the example difference 30,
                    // the value formatted is -30.
                    if (percentDifference != 0.0) {
                        // The difference is always shown as a non-positive value.
                        val shownPercent = if (percentDifference > 0.0) -percentDifference else percentDifference
                        percentText = AmountFormatter.formatPercent(
                            shownPercent,
                            0,
                            3
                        )
                    }
                    val currentValueText = positionFormat.formatNonZeroValue(currentValue)
                    val commission = positionFormat.formatNegative(position.commission())
                    // A zero overnight fee gives an empty string. Any other fee is negated before
                    // money formatting, so a fee of 2.5 is formatted as -2.5 and a fee of -2.5 as
                    // 2.5.
                    val overnightFee = position.overnightFee()
                    val overnightFeeText = if (overnightFee != 0.0) {
                        AmountFormatter.formatMoney(
                            -overnightFee,
                            positionFormat.currencyFormat,
                            positionFormat.currencyScale,
                            false,
                            true,
                            false,
                            null,
                            null,
                            988
                        )
                    } else {
                        ""
                    }
                    val custodialFee = positionFormat.formatOrBlank(position.custodialFee())
                    // hasStopLoss and hasTakeProfit are passed alongside their texts, because the
                    // placeholder text alone does not say whether a value is set.
                    ClassicPositionEvent(
                        position,
                        quantity,
                        isBuy,
                        invest,
                        multiplier,
                        count,
                        percentText,
                        currentValueText,
                        commission,
                        overnightFeeText,
                        custodialFee,
                        stopLoss,
                        position.hasStopLoss(),
                        takeProfit,
                        position.hasTakeProfit()
                    )

                }
            }

            // When input is true, emits the repository's first banner mapped through
            // PromocodeBannerFunction. When it is false, emits PromocodeBanner.DISABLED without
            // touching the repository.
            2 -> {
                if (input as Boolean) {
                    val source = target as PromocodeBannerSourceImpl
                    val banners = source.repository.banners()
                    // Element 0 with no default value: if the banner Flowable completes empty, the
                    // Single signals NoSuchElementException instead of a banner.
                    val first = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(banners, 0, null)
                    val bannerFunction = PromocodeBannerFunction(source, 0)
                    val adapter = LambdaAdapter(bannerFunction, 1)
                    io.reactivex.internal.operators.single.SingleMap(first, adapter)
                } else {
                    io.reactivex.Single.just(PromocodeBanner.DISABLED)
                }
            }

            // Returns the flag's previous value while setting it to true. Only the first
            // invocation on a fresh flag sees false, and later calls see true until something
            // resets it.
            3 -> {
                (target as AtomicBoolean).getAndSet(true)
            }

            // Passes the instrument's id and inner instrument, together with the captured
            // expiration, to InstrumentManager.selectExpiration and returns its result.
            4 -> {
                val instrument = input as CfdInstrument
                InstrumentManager.selectExpiration(
                    instrument.id,
                    instrument.instrument,
                    target as TradingExpiration
                )
            }

            // LiveData.postValue delivers the options data on the main thread, so this branch may
            // run on a background scheduler.
            5 -> {
                (target as OptionsUseCase).optionsData.postValue(input as OptionsData)
            }

            // Observes chart subscriptions for the tab, then maps each emission with a
            // TabInfoFunction built from the same tab. The stream is returned unsubscribed.
            6 -> {
                val tab = input as TabInfo
                val subscriptionFunction = TabSubscriptionFunction(8)
                val subscriptions =
                    ChartSubscriptionsHelper.observeTab(target as ChartSubscriptionsHelper, tab, subscriptionFunction)
                val tabFunction = TabInfoFunction(tab, 8)
                subscriptions.map(MapperAdapter(tabFunction, 11))
            }

            // Inflates one micro-portfolio item without attaching it to the given parent, leaving
            // attachment to the caller. The item click is wired to a ClickAction that holds both
            // the holder and the fragment.
            7 -> {
                val group = input as ViewGroup
                val microPortfolioFragment = target as MicroPortfolioFragment
                val binding = MicroPortfolioItemBinding.inflate(microPortfolioFragment.layoutInflater, group, false)
                val microPortfolioViewHolder = MicroPortfolioViewHolder(binding)
                microPortfolioViewHolder.itemView.setOnClickListener(
                    ClickAction(1, microPortfolioViewHolder, microPortfolioFragment)
                )
                microPortfolioViewHolder
            }

            // Logs the statistics error with the tournament id, then returns Unit, so the error
            // ends here and is not rethrown.
            8 -> {
                val error = input as Throwable
                val tournamentId = (target as TournamentDetailsRootViewModel).tournamentId
                Logger.error(
                    TournamentDetailsRootViewModel.TAG,
                    "Error when observing statistics $tournamentId",
                    error
                )
                Unit
            }

            // Hands the error to the view model's errors handler and returns Unit.
            9 -> {
                val throwable = input as Throwable

                (target as WithdrawNavigatorViewModel).errors.onError(throwable)
                Unit
            }

            // Signs the card-document upload URL for the current payout and stores the result in
            // uploadUrl. LiveData.setValue, unlike postValue, must run on the main thread.
            10 -> {
                val token = input as String
                val viewModel: WithdrawVerificationViewModel = target as WithdrawVerificationViewModel
                val uploadUrl: MutableLiveData<String> = viewModel.uploadUrl
                // A missing payoutId is written as -1, so payoutId 42 gives the query payoutId=42
                // and null gives payoutId=-1.
                val payoutId = viewModel.payoutId ?: -1L
                val repository = viewModel.repository
                val endpoint = CoreServices.environment().baseUrl()

                val url: String =
                    endpoint + "frontend/uploadCardDocument?payoutId=%d".format(payoutId)
                val response = repository.urlSigner.sign(token, url)
                uploadUrl.setValue(response)
            }

            // Builds one leaderboard stream for the given params. It combines the leaderboard load
            // with the top positions, which are the initial load followed by change events
            // filtered to these params.
            11 -> {
                val params = input as LeaderboardParams
                val leaderboardSource = target as LeaderboardSource
                val requests = leaderboardSource.requests
                val country = params.country
                val instrumentType = params.instrumentType
                val leaderboard = requests.loadLeaderboard(
                    params.vipType,
                    country.id,
                    instrumentType
                ).toFlowable()
                val topPositionsRequests = leaderboardSource.requests
                val topPositions = topPositionsRequests.loadTopPositions(
                    params.vipType,
                    country.id,
                    instrumentType
                ).toFlowable()
                val changes = topPositionsRequests.observeTopPositionsChanged()
                val changesFilter = LeaderboardParamsFunction(params, 11)
                val matchingChanges = changes.filter(PredicateAdapter(changesFilter, 17))
                val changesMapping = TopPositionsFunction(11)
                // concat emits the initial top-positions result first. It subscribes to the
                // filtered and mapped changes only after that load completes.
                val positions = io.reactivex.Flowable.concat(topPositions, matchingChanges.map(MapFunctionAdapter(changesMapping, 13)))
                // Drops a positions value when it equals the one before it, so repeated identical
                // updates do not trigger a recombination.
                val distinctPositions =
                    io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(positions, Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate())
                val combiner = LeaderboardDataCombiner(params)
                // combineLatest emits only after both the leaderboard and the positions have
                // emitted once. After that it emits again on each new value from either, passing
                // both through LeaderboardDataCombiner.
                val combined = io.reactivex.Flowable.combineLatest(leaderboard, distinctPositions, Function3Adapter(combiner, 2))
                val onNext = LeaderboardSourceFunction(leaderboardSource, 10)
                // Each combined value goes to LeaderboardSourceFunction before moving downstream.
                // None of these loads start until the returned Flowable is subscribed.
                combined.doOnNext(ConsumerAdapter(onNext, 4))
            }

            // Posts the instrument and its expiration text. With no expiration, or a null
            // formatting result, an empty text is posted, which replaces any earlier expiration
            // text.
            12 -> {
                val instrument = input as CfdInstrument
                val viewModel = target as ForexConfirmationViewModel
                viewModel.instrument.postValue(instrument.instrument)
                val expirationText = viewModel.expirationText
                val expiration = instrument.expiration
                var text = ""
                if (expiration != null) {
                    val formatted = TimeFormatter.Default.format(DateFormats.DEFAULT, expiration.time)
                    if (formatted != null) {
                        text = formatted
                    }
                }
                expirationText.postValue(text)
            }

            // Resolves the text against the binding's resources and applies the same text and
            // visibility to both the primary and secondary views. The cast inside the resolve call
            // smart-casts input, so later lines read input.visibility without another cast.
            13 -> {
                (target as ErrorMapper).binding.content.apply {
                    val text: CharSequence = (input as TextValue).text.resolve(root.context.resources)
                    primaryText.visibility = input.visibility
                    primaryText.text = text
                    secondaryText.visibility = input.visibility
                    secondaryText.text = text
                }
                Unit
            }

            else -> {
                (target as RestrictedCountryRepository).checkCountry(input as Country)
            }
        }
    }
}
