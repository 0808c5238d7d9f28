/*
 * Holds small callbacks that read a captured target as well as the call argument, with kind
 * selecting which pairing applies. Several branches return reactive streams or derived values for
 * the caller to subscribe to or consume. Others act on the target directly, through analytics,
 * logging, navigation or model updates, and return Unit or the call's own result. Both target and
 * argument are cast per branch, so the kind must match the pair of types its creator supplied.
 */
package app.functional

import app.adapters.MapperAdapter
import app.callbacks2.UpdateCallback
import app.callbacks4.SwitchTransform
import app.callbacks6.ResultMapper
import app.deposit.currency.CurrencyState
import app.deposit.waiting.WaitingState
import app.errors.ErrorTag
import app.fragments.IQFragmentHolder
import app.functions3.SaveCallback
import app.functions7.BoundLambda
import app.logging.Logger
import app.onboarding.ServerTimeSnapshot
import app.orders.storage.BalanceUpdate2
import app.reducers.ListReducer
import app.reducers.ReducerAdapter
import app.tradinghistory.TradingHistoryLoader
import com.quavenor.alerts.data.AlertsRepositoryImpl
import com.quavenor.core.IQAccount
import com.quavenor.core.gl.OnboardingQuotesProvider
import com.quavenor.core.microservices.billing.response.crypto.CryptoDeposit
import com.quavenor.core.microservices.billing.response.crypto.CryptoDepositStatus
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.trading.response.leverage.LeveragesResult
import com.quavenor.core.microservices.useralerts.response.AssetAlertType
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.core.rx.withErrorHandling
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.deposit.crypto.address.DepositCryptoRequisitesViewModel
import com.quavenor.deposit.dark.cashout.domain.CashoutAmountState
import com.quavenor.deposit.waiting.DepositWaitingViewModel
import com.quavenor.portfolio.PortfolioManager
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.tradinghistory.TradingHistoryFilters

/** One of several small lambdas, chosen by [kind] and bound to [target]. */
class SwitchLambda(
        private val target: Any,
        private val kind: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                // The pair carries the payment method first and the waiting state second. If the
                // first element is not a PaymentMethod, as? yields null, so the analytics
                // parameter gets a null id instead of the call throwing.
                val pair = p1 as Pair<Any, Any>
                val analytics = (target as DepositWaitingViewModel).analytics
                val amount = (pair.second as WaitingState).invoiceState.amount.toDouble()
                val methodId = (pair.first as? PaymentMethod)?.id
                val parameters = AnalyticsParams.create()
                AnalyticsParams.put(parameters, "payment_method_id", methodId)
                analytics.createEvent("screen_opened", "deposit-page_in_progress", amount, parameters)
            }
            1 -> {
                val pair = p1 as Pair<Any, Any>
                val filters = pair.first as TradingHistoryFilters
                val limit = pair.second as Int
                val loader = target as TradingHistoryLoader
                // A null asset list becomes an empty list, and assets without an asset id are
                // dropped, so the request receives only concrete ids.
                val assetIds = (filters.assetFilter.assets ?: emptyList()).mapNotNull { it.asset?.assetId }
                // Date bounds are converted to epoch milliseconds, and a missing from or to date
                // is passed as null. The request is subscribed on the loader's scheduler.
                loader.requests.getHistory(
                        instrumentTypes = filters.instrumentFilter.instrumentTypes(),
                        assetIds = assetIds,
                        balanceId = filters.balance.id,
                        limit = limit,
                        start = filters.dateFilter.from?.toDate()?.time,
                        end = filters.dateFilter.to?.toDate()?.time
                ).subscribeOn(loader.scheduler)
            }
            2 -> {
                val list = p1 as List<*>
                val model = target as DepositCryptoRequisitesViewModel
                // Only the deposit whose id matches the model's depositId is considered. With no
                // match, nothing is updated.
                val deposit = list.firstOrNull { (it as CryptoDeposit).id == model.depositId } as CryptoDeposit?
                val status = deposit?.status
                // PENDING, SUCCESS, FAILED and EXPIRED deposits are forwarded as they are. A
                // deposit still in NEW is reported to the model as FAILED. Any other status leaves
                // the model untouched.
                if (deposit != null && listOf(CryptoDepositStatus.PENDING, CryptoDepositStatus.SUCCESS,
                                CryptoDepositStatus.FAILED, CryptoDepositStatus.EXPIRED).contains(status)) {
                    model.updateDeposit(deposit)
                } else if (deposit != null && status == CryptoDepositStatus.NEW) {
                    model.updateDeposit(CryptoDeposit.withStatus(deposit, CryptoDepositStatus.FAILED))
                }
                Unit
            }
            3 -> target as TournamentInfo
            4 -> OnboardingQuotesProvider.handleServerTime(target as OnboardingQuotesProvider, p1 as ServerTimeSnapshot)
            5 -> {
                val currency = (p1 as CurrencyState).currency
                val state = target as CashoutAmountState
                // Each currency emission starts observing that currency's name, and switchMap
                // drops the inner stream of the previous currency.
                state.repository.observe(currency.name)
                        .switchMap(UpdateCallback(BoundLambda(3, state, currency), 10))
            }
            6 -> (p1 as PortfolioManager).getAssetGroupTicks(target as AssetGroupTick.Type)
            // Initial triggers from the request pass through withErrorHandling and are then merged
            // with later trigger changes. scan folds them, starting from an empty list.
            // distinctUntilChanged suppresses consecutive equal lists.
            7 -> RxLiveStreamSupplier.simple("Triggers with type $p1",
                    (target as AlertsRepositoryImpl).requests.getTriggers(listOf(p1 as AssetAlertType))
                            .map(SaveCallback(ResultMapper(9), 10)).toFlowable().withErrorHandling()
                            .mergeWith(target.observeTriggerChanges(p1).map(MapperAdapter(SwitchTransform(8), 5)))
                            .scan(emptyList<Any>(), ReducerAdapter(ListReducer(0), 0))
                            .distinctUntilChanged()
            )
            8 -> {
                Logger.warning(ErrorTag.TAG, target as String, p1 as Throwable)
                Unit
            }
            9 -> {
                (target as IQFragmentHolder).navigator.open(p1 as IQFragment)
                Unit
            }
            10 -> {
                val iqAccount = p1 as IQAccount
                target as LanteRelViewModel
                // The EMPTY account yields false. Otherwise the result is true only for a non-demo
                // account whose verification is missing or not passed.
                if (iqAccount == IQAccount.EMPTY) {
                    false
                } else {
                    !iqAccount.isDemo() && iqAccount.verification?.passed != true
                }
            }
            11 -> (p1 as BalanceUpdate2).withIds(target as LinkedHashSet<*>)
            else -> (p1 as LeveragesResult).forGroup((target as IQAccount).userGroupId)
        }
    }
}
