package app.dispatch4

import androidx.camera.camera2.internal.K_2
import androidx.lifecycle.MutableLiveData
import app.binding.MultiDispatcher
import app.di.providers.RouteAction
import chat.room.messages.FirebaseTokenContinuation
import com.quavenor.R
import com.quavenor.alerts.ui.market_open_notice.AlertsMarketOpenNoticeViewModel
import com.quavenor.zenmerio.constructor.IndicatorSettingsViewModel
import com.quavenor.core.connect.ProtocolError
import com.quavenor.core.features.toggles.TogglesAnalytics
import com.quavenor.core.features.toggles.TogglesRepository
import com.quavenor.core.microservices.risks.response.Exposure
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.withdraw.WithdrawRequestsImpl
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.asOptional
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.core.util.DateFormats
import com.quavenor.core.util.Optional
import com.quavenor.deposit.card.CardPaymentViewModel
import com.quavenor.fragment.amountcalculator.IQKeyboardViewModel
import com.quavenor.fragment.rightpanel.RightPanelViewModel
import com.quavenor.fragment.rightpanel.trailing.TrailingRightPanelDelegate
import com.quavenor.instrument.confirmation.TrailingAmountExceededException
import com.quavenor.instrument.confirmation.TrailingSideNotSetException
import com.quavenor.instruments.InstrumentInfo
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.profile.account.delete.data.DeletionProcessingRepository
import com.quavenor.profile.account.delete.data.ForgetUserData
import com.quavenor.promocode.data.repository.PromocodeRepositoryImpl
import com.quavenor.promocode.data.requests.models.Promocode
import com.quavenor.security.twofactor.confirm.TwoFactorConfirmViewModel
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsLeaderboard
import com.quavenor.tpsl.TpslViewModel
import com.quavenor.withdraw.fields.WithdrawFieldsViewModel
import com.quavenor.withdraw.priority_selector.WithdrawalPrioritySelectable
import com.quavenor.withdraw.selection.WithdrawSelectedMethod
import app.dispatch.QuotesSource
import countries.CountryRepository
import expiration.ExpirationTypes
import indicators.IndicatorDefaults
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import markup.MarkupQuotesProvider
import payment.PaymentFailed
import routing.ScreenNavigator
import io.reactivex.Single
import withdrawfields.CommissionMapper
import java.util.concurrent.TimeUnit

/**
 * Single-argument callback whose behaviour is chosen by [caseIndex]; [target] is the object it works on.
 */
class ActionFunction(
    @JvmField val target: Any,
    @JvmField val caseIndex: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Each case casts target and value to fixed types, so a mismatched caseIndex or argument
        // throws ClassCastException. Any index not listed, negatives included, runs the
        // country-stream branch.
        return when (caseIndex) {
            0 -> {
                val promocode = value as Promocode
                val code = promocode.code()
                (target as PromocodeRepositoryImpl).requestByCode(code)
            }
            1 -> {
                val error = value as Throwable
                (target as CardPaymentViewModel).paymentState.onNext(PaymentFailed(error))
                Unit
            }
            2 -> {
                val error = value as Throwable
                (target as TogglesRepository).analytics.trackError(TogglesAnalytics.Type.HTTP, error)
                Unit
            }
            3 -> {
                (target as IQKeyboardViewModel).exposure.value = value as Exposure
                Unit
            }
            4 -> {
                value as Throwable
                (target as TwoFactorConfirmViewModel).confirmResult.postValue(null)
                Unit
            }
            5 -> {
                val error = value as Throwable
                val delegate = target as TrailingRightPanelDelegate
                // The two trailing exceptions get localized strings. Any other error is searched
                // along its cause chain for the first ProtocolError, and its message is used.
                val message = when (error) {
                    is TrailingSideNotSetException -> delegate.context.getString(R.string.fixed_enter_action_not_set)
                    is TrailingAmountExceededException -> delegate.context.getString(R.string.initial_amount_exceeds_available_balance, error.amount())
                    else -> generateSequence(error) { it.cause }
                        .mapNotNull { it as? ProtocolError }
                        .firstOrNull()
                        ?.errorMessage()
                }
                // Message is null when no ProtocolError appears in the cause chain or
                // errorMessage() returns null; then nothing is shown.
                if (message != null) {
                    delegate.rightPanelViewModel().showError(message)
                }
                Unit
            }
            6 -> {
                val manager = value as PortfolioProvider
                manager.process(target as List<Nothing>)
            }
            7 -> {
                val withdrawMethod = (value as Pair<*, *>).first as WithdrawSelectedMethod
                val priority = value.second as WithdrawalPrioritySelectable
                val amountInput = withdrawMethod.amount
                val amount = amountInput.value()
                val fields = target as WithdrawFieldsViewModel
                val commissionProvider = fields.commissionProvider
                val payoutSettings = withdrawMethod.userSettings
                val method = withdrawMethod.method
                val commissions = method.commissions()
                // Fee settings count as undefined, and no commission is requested, when the user
                // is not charged. They also count as undefined when commissionAmount is not
                // positive and there are no commissions, fixed and percent are both zero or less,
                // or free withdrawals remain. Example: fixed 1.5 with freeWithdrawals 2 is
                // undefined; with freeWithdrawals null it is treated as 0 and counts as defined.
                val feeSettingsUndefined = if (payoutSettings.chargesCommission()) {
                    // Written as a negated comparison, so a NaN commissionAmount takes the same
                    // path as zero.
                    if (!(method.commissionAmount() > 0.0)) {
                        if (commissions == null || commissions.fixed <= 0.0 && commissions.percent <= 0.0) {
                            true
                        } else {
                            (payoutSettings.freeWithdrawals() ?: 0) > 0
                        }
                    } else {
                        false
                    }
                } else {
                    true
                }

                // The commission is fetched only when settings are defined, the amount is not at
                // or below zero, and a priority is chosen. FAST maps to the last flag as true.
                val feeSingle = if (!feeSettingsUndefined && !(amount <= 0.0) && priority != WithdrawalPrioritySelectable.NOT_SELECTED) {
                    // A failed commission request does not fail the returned Single;
                    // SingleOnErrorReturn substitutes a value in its place.
                    SingleOnErrorReturn(
                        WithdrawRequestsImpl.getCommission(
                            method.getId(),
                            amount,
                            false,
                            priority == WithdrawalPrioritySelectable.FAST
                        ).asOptional(),
                        K_2(),
                        null
                    )
                } else {
                    // The skipped case still feeds Optional.empty() into the same mapping chain
                    // below.
                    Single.just(Optional.empty<Any>()).subscribeOn(RxSchedulers.computation)
                }

                // Two maps run in order. First CommissionMapper turns the fee result into
                // commission data using the same amount. Then the route step receives it for this
                // withdraw method.
                SingleMap(
                    SingleMap(feeSingle, FirebaseTokenContinuation(CommissionMapper(commissionProvider, withdrawMethod, amount), 7)),
                    MultiDispatcher(RouteAction(withdrawMethod, 10), 14)
                )
            }
            8 -> {
                (target as TournamentDetailsRootViewModel).leaderboard.value = value as TournamentDetailsLeaderboard
                Unit
            }
            9 -> {
                value as Throwable
                val navigation = (target as AlertsMarketOpenNoticeViewModel).navigation
                // Any error closes the screen through the navigator.
                navigation.commands.postValue((navigation.navigator as ScreenNavigator).close())
                Unit
            }
            10 -> {
                val amountBalance = value as Double
                // deletionDate() is in seconds and the formatter takes milliseconds, e.g. 90 s
                // becomes 90,000 ms.
                val date = DateFormats.dateTimeFormat.format(TimeUnit.SECONDS.toMillis((target as ForgetUserData).deletionDate()))
                DeletionProcessingRepository.Companion.DeletionStatus(
                    date,
                    amountBalance > 0.0
                )
            }
            11 -> {
                val list = value as List<Nothing>
                val vm = target as IndicatorSettingsViewModel
                // An empty list shows a single default item, but applyItems still receives the
                // real, possibly empty list.
                vm.items.postValue(list.takeIf { it.isNotEmpty() } ?: listOf(IndicatorDefaults.emptyItem))
                vm.applyItems(list, true)
                Unit
            }
            12 -> {
                val optional = value as Optional<*>
                ((target as RightPanelViewModel).selection as MutableLiveData<Any?>).postValue(optional.value)
                Unit
            }
            13 -> {
                val assets = value as Map<*, *>
                val vm = target as TpslViewModel
                // Throws when the map has no asset for the id in tpslArgs().
                assets[vm.tpslArgs().assetId]!! as Asset
            }
            14 -> {
                val instrument = value as InstrumentInfo
                val source = (target as MarkupQuotesProvider).quotesSource
                val assetId = instrument.getAssetId()
                val type = instrument.getType()
                val expirationType = ExpirationTypes.fromPeriod(instrument.expirationPeriod)
                QuotesSource.Defaults.observe(source, assetId, type, instrument.expirationTime, expirationType, 2)
            }
            else -> {
                val useSocket = value as Boolean
                val repository = target as CountryRepository
                val stream = repository.countryRequests.getSelectedCountry(useSocket).toFlowable().map(repository.countryMapper).subscribeOn(RxSchedulers.io)
                RxLiveStreamSupplier.simple(
                    "Selected Country: useSocket =" + useSocket, stream
                )
            }
        }
    }
}
