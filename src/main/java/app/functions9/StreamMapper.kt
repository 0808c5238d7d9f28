/*
 * Turns one stream value into the next step of a reactive chain; kind selects which screen's logic
 * runs and which type source is cast to. Some branches return new Single or Maybe sources for the
 * caller to flatten: balance settings and limits, KYC steps and withdraw commissions. Others
 * compute a value directly, such as a quote price or an open-position record. Two run side effects
 * and return Unit. The argument and source are both cast without checks, so kind must match the
 * source the caller supplies.
 */
package app.functions9

import balancestreams.BalanceStreams
import batch.BatchMapper
import app.withdraw.cashbox.PayoutCommissionToPairMapper
import app.withdraw.cashbox.PayoutErrorToPairMapper
import app.withdraw.cashbox.RawWithdrawMethodsData
import cashbox.WithdrawMethodsState
import combiners.MaybeMapperAdapter
import app.callbacks3.TpslCombineFunction
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.kyc.response.step.KycStepState
import com.quavenor.core.microservices.trading.response.order.OrderSide
import com.quavenor.core.microservices.withdraw.WithdrawRequestsImpl
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.ZipFunction
import com.quavenor.core.util.Assert
import com.quavenor.dialog.confirmsell.ConfirmSellDialog
import com.quavenor.fragment.rightpanel.margin.MarginRightPanel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginAssetConfirmationViewModel
import com.quavenor.kyc.selection.KycSelectionViewModel
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.tournaments.impl.details.screen.prize_pool.TournamentDetailsPrizePoolViewModel
import flowablefunctions.FlowableMapperAdapter
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import kycfunctions.EntryMapper
import kycstatus.CountryEntry
import kycstatus.CountryEntryFailed
import kycstatus.CountryEntryMatched
import kycsteps.KycStepsProvider
import logging.Logger
import marginviews.MarginViewState
import portfoliodetails.OpenPosition
import app.navigation2.RetryPolicy
import rx.Single
import shared.Strings
import views.ViewStyler
import wrappers.MaybeSourceAdapter
import wrappers.SingleMapperAdapter
import zipfunctions.ArrayFunctionAdapter

/** Maps stream values with the logic selected by [kind]. */
class StreamMapper(val source: Any, val kind: Int) : (Any) -> Any {
    override fun invoke(it: Any): Any {
        return when (kind) {
            5 -> {
                // find keeps only the first match, so with two type 1 balances the later one is
                // ignored. With no match the id is null, and that null is still passed to the
                // loaders.
                val types = it as List<BalanceData>

                // Ids of the balances of type 1 and type 4
                val broker = types.find { it.balance.getBalanceType() == 1 }?.balance?.id
                val digital = types.find { it.balance.getBalanceType() == 4 }?.balance?.id

                val type = source as InstrumentType
                // The combiner receives the four results in list order: settings for the type 1
                // and type 4 balances, then limits for the same two. Reordering the list would
                // swap them.
                Single.zip(
                    listOf(
                        BalanceStreams.loadSettings(type, broker),
                        BalanceStreams.loadSettings(type, digital),
                        BalanceStreams.loadLimits(type, broker),
                        BalanceStreams.loadLimits(type, digital)
                    ),
                    ArrayFunctionAdapter(ResultsZipper(8), 14)
                )
            }

            // Expects a Pair of a country entry and a flag for whether a location is known.
            // Because of the branch order, a matched entry takes the first path even when no
            // location is known.
            4 -> {
                val userData = it as Pair<*, *>
                val countryEntry = userData.first as CountryEntry
                val hasLocation = userData.second as Boolean
                val isMatched = countryEntry is CountryEntryMatched
                val s = source as KycSelectionViewModel
                if (isMatched) {
                    // A matched country counts only passed or skipped steps. The first emission of
                    // the steps stream is taken as a Maybe, which stays empty if the stream
                    // completes without emitting.
                    val steps = KycStepsProvider.Defaults.observeSteps(
                        s.kycStepsProvider,
                        null,
                        listOf(KycStepState.PASSED, KycStepState.SKIPPED),
                        1
                    )
                    io.reactivex.internal.operators.maybe.MaybeMap(
                        io.reactivex.internal.operators.flowable.FlowableElementAtMaybe(steps, 0),
                        ObservableMapper(RetryPolicy(11), 9)
                    )
                } else if (hasLocation && countryEntry !is CountryEntryFailed) {
                    val steps = KycStepsProvider.Defaults.observeSteps(
                        s.kycStepsProvider,
                        null,
                        listOf(
                            KycStepState.PASSED,
                            KycStepState.SKIPPED,
                            KycStepState.PENDING
                        ),
                        1
                    )
                    io.reactivex.internal.operators.maybe.MaybeMap(
                        io.reactivex.internal.operators.flowable.FlowableElementAtMaybe(steps, 0),
                        MaybeSourceAdapter(StepsMapper(14), 8)
                    )
                } else {
                    // Otherwise the result comes from the first approval status emission, combined
                    // with the country entry by EntryMapper.
                    val approval = s.approvalStatus.map(FlowableMapperAdapter(BatchMapper(11), 18))
                    io.reactivex.internal.operators.maybe.MaybeMap(
                        io.reactivex.internal.operators.flowable.FlowableElementAtMaybe(approval, 0),
                        MaybeMapperAdapter(EntryMapper(countryEntry, 12), 18)
                    )
                }
            }

            // Logs the error with the tournament id and returns Unit, so the error handler ends
            // without producing a value of its own.
            3 -> {
                val error = it as Throwable
                val viewModel = source as TournamentDetailsPrizePoolViewModel
                val message = Strings.concat(viewModel.tournamentId, "Error when observing tournament winners ")
                Logger.logError(TournamentDetailsPrizePoolViewModel.TAG, message, error)
                Unit
            }

            2 -> {
                val markupQuote = it as MarkupQuote
                val viewModel = source as MarginAssetConfirmationViewModel
                // Buying uses the ask and selling uses the bid. Any other side reaches
                // Assert.fail, and 0.0 is returned if that call returns.
                when (viewModel.orderSide) {
                    OrderSide.BUY -> markupQuote.ask
                    OrderSide.SELL -> markupQuote.bid
                    else -> {
                        Assert.fail("Cannot get price because order side is " + viewModel.orderSide)
                        0.0
                    }
                }
            }

            // Builds one Single per withdraw method that yields a Pair for that method, then zips
            // them into a WithdrawMethodsState together with the set argument.
            1 -> {
                val data = it as Set<*>
                val s = source as RawWithdrawMethodsData
                val balance = s.balanceData.availableAmount
                val mappers = s.methods.map { method ->
                    val payoutSettings = s.payoutSettings
                    val commissions = method.commissions
                    // No commission request is needed for this method
                    val skipCommissionRequest = if (payoutSettings.isCommissionEnabled()) {
                        if (!(method.fee > 0.0)) {
                            commissions == null || commissions.percent <= 0.0 && commissions.fixed <= 0.0 ||
                                    (payoutSettings.getFreePayoutsLeft() ?: 0) > 0
                        } else {
                            false
                        }
                    } else {
                        true
                    }

                    // A skipped request, or a balance of zero or less, yields Pair(0L, null) at
                    // once with no network call.
                    if (skipCommissionRequest || balance <= 0.0) {
                        Single.just(Pair(0L, null))
                    } else {
                        val id = method.id
                        // The commission is requested for the full available balance on the io
                        // scheduler.
                        val request = WithdrawRequestsImpl.getCommission(id, balance, false, false)
                            .subscribeOn(RxSchedulers.ioScheduler)
                        // A failed request is turned into a value by PayoutErrorToPairMapper, so
                        // one method's error does not fail the whole zip.
                        SingleOnErrorReturn(
                            io.reactivex.internal.operators.single.SingleMap(
                                request,
                                SingleMapperAdapter(PayoutCommissionToPairMapper(id), 10)
                            ),
                            PayoutErrorToPairMapper(id),
                            null
                        )
                    }
                }


                // With no methods there is nothing to zip, so the state is built directly with an
                // empty map.
                if (mappers.isEmpty()) {
                    Single.just(
                        WithdrawMethodsState(
                            s.methods,
                            s.oneClicks,
                            s.payoutSettings,
                            s.balanceData,
                            emptyMap<Any, Any>(),
                            data,
                            s.billingInfo,
                            s.billingInfoExists
                        )
                    )
                } else {
                    // The mappers keep the order of s.methods, and TpslCombineFunction combines
                    // their results with s and the set.
                    Single.zip(
                        mappers,
                        ZipFunction(TpslCombineFunction(1, s, data))
                    )
                }
            }

            // Builds a sell-confirmation target of type POSITION from the stream's instrument and
            // the emitted asset and position. It is marked marginal when the position's instrument
            // type is marginal.
            0 -> {
                val source = source as OpenDetailsStreams
                val data = it as OpenDetailsStreams.PortfolioDetailsData
                OpenPosition(
                    ConfirmSellDialog.Type.POSITION,
                    source.instrument,
                    data.asset,
                    data.position.getPositionId(),
                    data.position.instrumentType.isMarginal()
                )
            }

            else -> {
                // Binds the margin view state into the panel's price and amount views as a side
                // effect and returns Unit.
                val state = it as MarginViewState
                val panel = source as MarginRightPanel
                ViewStyler.bind(state, panel.getBinding().content.priceView, panel.getBinding().content.amountView)
                Unit
            }
        }
    }
}
