/*
 * Runs one of nine callbacks chosen by actionId: ids 0 to 7 have branches, and any other id takes
 * the last one. The branches log errors, build the AldaFen details view state, group position
 * events into toasts, turn a timer speed into a tick stream, step a margin quantity down, and
 * build a retried balance request. The receiver and argument are cast per branch, so each id must
 * be paired with a matching receiver and value type. Branches used as consumers return Unit, and
 * the others return a stream or a copied state.
 */
package app.callbacks4

import app.bonusnavigation.AldaFenNavigation
import app.callbacks3.FunctionAdapter
import app.charts.ChartSettingObserver
import app.common.ChangeResult
import app.config.RequestTimeouts
import app.aldafen.AldaFenViewState
import app.logging.Logger2
import assets.MarginAssetUtils
import app.onboarding.TickFunction
import app.positiontoasts.PositionsToast
import app.dispatch3.PortfolioRequestsDelegate
import com.quavenor.core.Core
import com.quavenor.core.CoreResources
import com.quavenor.core.LazyString
import com.quavenor.core.connect.ProtocolError
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.asCurrencyAmount
import com.quavenor.deposit_bonus.data.models.AldaFen
import com.quavenor.deposit_bonus.data.models.AldaFenStatus
import com.quavenor.deposit_bonus.ui.details.AldaFenDetailsViewModel
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginAssetConfirmationViewModel
import com.quavenor.instruments.InvestInstrumentManager
import com.quavenor.kyc.profile.phone_collection.PhoneCollectionViewModel
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.options_onboarding.data.timerserver.EvleLioTimeServerImpl
import com.quavenor.options_onboarding.data.timerserver.EvleLioTimeSpeed
import com.quavenor.portfolio.position.Position
import com.quavenor.toasts.helper.ToastHelperImpl
import io.reactivex.Flowable
import io.reactivex.internal.operators.flowable.FlowableSingleSingle
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.MathContext
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Callback that runs one of several actions on [receiver], chosen by [actionId].
 */
class MultiActionFunction2(val receiver: Any?, val actionId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (actionId) {
            0 -> {
                val error = p1 as Throwable
                // The receiver appears in the message as the instrument UUID, the error goes to
                // the logger, and Unit is returned.
                Logger2.errorTagged(InvestInstrumentManager.TAG, "Error during instrument updates for instrument ${receiver as UUID?}", error)
                Unit
            }
            1 -> {
                val pair = p1 as Pair<*, *>
                val bonus = pair.first as AldaFen
                val currency = pair.second as Currency
                val model = receiver as AldaFenDetailsViewModel
                val bonusId = bonus.bonusId

                val bonusAmount = bonus.amount
                val moneyToEnableWithdrawal = bonus.moneyToEnableWithdrawal
                val minRealTradeVolume = bonus.minRealTradeVolume
                val spent = bonus.spent ?: BigDecimal.ZERO

                // State is built only for a PAID entry with amount, moneyToEnableWithdrawal and
                // minRealTradeVolume all present; any other entry closes the screen through
                // navigation.
                if (bonus.status == AldaFenStatus.PAID && bonusAmount != null && moneyToEnableWithdrawal != null && minRealTradeVolume != null) {
                    // Percent is the ratio at 16 significant digits, moved two decimal places and
                    // truncated to Int: 250 over 1000 gives 0.25, then 25.0, then 25. A zero
                    // minRealTradeVolume makes divide throw ArithmeticException.
                    val tradeProgress = moneyToEnableWithdrawal.divide(minRealTradeVolume, MathContext.DECIMAL64).scaleByPowerOfTen(2).toInt()
                    val title = when {
                        // The checks run in order: a zero amount comes first, then an amount equal
                        // to spent (a missing spent counts as zero), then a missing bonusId.
                        // compareTo ignores scale, so 1.0 equals 1.00.
                        bonusAmount.compareTo(BigDecimal.ZERO) == 0 -> LazyString.from(2132082978, CoreResources.string(2132084935))
                        bonusAmount.compareTo(spent) == 0 -> LazyString.from(2132082973)
                        bonusId == null -> LazyString.from(2132082976)
                        else -> LazyString.from(2132082978, bonusId)
                    }

                    // A present timeout is pushed to the expiration processor as a Long and also
                    // sets isKycRequired below.
                    bonus.timeout?.let { model.expirationProcessor.onNext(it.toLong()) }

                    // remain is target minus turnover, so it goes negative and percent goes past
                    // 100 once turnover exceeds the target.
                    model.viewState.setValue(AldaFenViewState(
                        title = title,
                        possibleAmount = bonusAmount.asCurrencyAmount(currency),
                        turnover = moneyToEnableWithdrawal.asCurrencyAmount(currency),
                        target = minRealTradeVolume.asCurrencyAmount(currency),
                        percent = tradeProgress,
                        remain = (minRealTradeVolume - moneyToEnableWithdrawal).asCurrencyAmount(currency),
                        isKycRequired = bonus.timeout != null
                    ))
                } else {
                    val navigation = model.navigation
                    // postValue lets the close command be sent from a background thread.
                    navigation.commands.postValue((navigation.provider as AldaFenNavigation).close())
                }
                Unit
            }
            2 -> {
                val events = p1 as List<*>
                // Group events by asset id and balance id
                val groups = LinkedHashMap<String, MutableList<Any?>>()
                for (event in events) {
                    val triple = event as Triple<*, *, *>
                    val asset = triple.first as Asset?
                    val assetId = asset?.assetId
                    val balanceId = (triple.second as BalanceData).balance.id
                    // The key joins asset id and balance id with an underscore, and a null asset
                    // puts the text null into it. LinkedHashMap keeps the groups in first-seen
                    // order, so the toasts follow event order.
                    groups.getOrPut("${assetId}_$balanceId") { ArrayList() }.add(event)
                }
                for (group in groups.values) {
                    val nonEmpty = group.takeIf { it.isNotEmpty() }
                    if (nonEmpty != null) {
                        val toasts = (receiver as ToastHelperImpl).toasts
                        // Each third element must be an AudEvent whose entity is a Position. The
                        // toast's currency and asset come from the group's first event.
                        val positions = nonEmpty.map { ((it as Triple<*, *, *>).third as AudEvent<*>).entity as Position }
                        val first = nonEmpty[0] as Triple<*, *, *>
                        val currency = (first.second as BalanceData).currency
                        val asset = first.first as Asset?
                        toasts.show(PositionsToast(positions, currency, asset, false))
                    }
                }
                Unit
            }
            3 -> {
                val error = p1 as Throwable
                Logger2.error("Unable to change number", error)
                Core.instance

                // Walks the cause chain, starting with the error itself, and takes the first
                // ProtocolError. Its description, or null if none is found, is posted as a failed
                // ChangeResult.
                val protocolError = generateSequence(error) { it.cause }.filterIsInstance<ProtocolError>().firstOrNull()
                val description = protocolError?.description
                (receiver as PhoneCollectionViewModel).requestState.postValue(ChangeResult(description, false))
                Unit
            }
            4 -> {
                val speed = p1 as EvleLioTimeSpeed
                // STOPPED maps to a stream that completes at once with no ticks.
                if (speed == EvleLioTimeSpeed.STOPPED) {
                    Flowable.empty<Any>()
                } else {
                    // The period in milliseconds is 1000 divided by the acceleration as integers:
                    // an acceleration of 4 gives 250 ms.
                    val period = 1000L / speed.acceleration
                    // The first tick fires after one period and the rest follow every period on
                    // the computation scheduler. Each tick maps through TickFunction with the
                    // server and the speed.
                    Flowable.interval(period, period, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .map(FunctionAdapter(TickFunction(1, receiver as EvleLioTimeServerImpl, speed), 6))
                }
            }
            5 -> {
                // Reported under the observer's tag with no throwable, so the incoming argument is
                // not logged.
                Logger2.reportTagged((receiver as ChartSettingObserver).tag, "error observing HighLow chart setting", null)
                Unit
            }
            6 -> {
                val model = receiver as MarginAssetConfirmationViewModel
                if (p1 as Boolean) model.hideBigQueue else model.showBigQueue()
            }
            7 -> {
                val requestedState = p1 as MarginForexConfirmationViewModel.QuantityState
                val asset = requestedState.asset
                // Lowers the quantity by one qtyStep, then passes it through applyLimits: 1.5 with
                // qtyStep 0.1 requests 1.4 before limits apply.
                val value = MarginCalculations.applyLimits(requestedState.quantity - asset.qtyStep, asset)
                // The text is rebuilt from the limited value at the asset's quantity precision, so
                // the number and the text match.
                requestedState.copy(quantity = value, quantityText = MarginForexConfirmationViewModel.formatQuantity(value, MarginAssetUtils.quantityPrecision(asset)))
            }
            else -> {
                // The default branch passes the receiver set to requestBalance.
                val request = PortfolioRequestsDelegate.requestBalance(receiver as Set<*>)
                // The timeout call below reads this scaled value as seconds.
                val timeout = RequestTimeouts.scaled(2000L)
                // Applies the timeout, then retries up to 3 times on any error, timeouts included.
                // With a null default, FlowableSingleSingle errors if the flowable completes
                // without a value.
                FlowableSingleSingle(
                    request
                        .timeout(timeout, TimeUnit.SECONDS, Schedulers.computation())
                        .toFlowable()
                        .retry(3L)
                , null)
            }
        }
    }
}
