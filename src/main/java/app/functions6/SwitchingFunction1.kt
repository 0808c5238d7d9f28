/*
 * Holds one captured target and a numeric kind, and on invoke runs whichever of sixteen behaviours
 * that kind selects against the incoming value. Each branch casts both the target and the argument
 * to the types it needs, so the creator must pair a kind with matching objects or the call fails
 * with ClassCastException. Some branches compute a new value, such as an updated script or alert
 * list, a chosen margin instrument, or a combined balance or fee stream. Others push the argument
 * into a view model, store, cache or listener set and return whatever that last call yields.
 */
package app.functions6

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import app.account.SchedulerProvider
import app.adapters.FunctionAdapter2
import app.alerts.AlertConverter
import app.auth.AuthResult
import app.balance.BalanceCombiner
import app.balance.BalanceFunction
import app.balance.BalanceSwitchMapper
import app.bus.BusProvider
import app.callbacks2.FunctionAdapter
import app.callbacks4.FunctionAdapter3
import app.chart.key.CandleKey
import app.compose.nav.composableScreen
import app.functions9.MultiCaseAdapter
import app.functions9.MultiCaseMapper
import app.lambda.ListUtils
import app.leaderboard.LeaderboardRoute
import app.model.BonusEvent
import app.navigation.Navigator
import com.quavenor.asset.repository.CandlesCache
import com.quavenor.zenmerio.scripts.ScriptsIndicatorRepositoryImpl
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.LazyString
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.quoteshistory.response.CandlesCompact
import com.quavenor.core.microservices.risks.response.custodialfee.CustodialFee
import com.quavenor.core.microservices.techinstruments.response.Script
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.microservices.useralerts.response.AssetAlert
import com.quavenor.core.microservices.useralerts.response.AssetAlertChanged
import com.quavenor.core.util.AmountFormatter
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.pending_price.PendingPriceViewModel
import com.quavenor.kyc.document.dvs.form.DVSSendingUseCaseImpl
import com.quavenor.leaderboard.di.LeaderboardComponent
import com.quavenor.leaderboard.ui.left_menu.benefits.info.BenefitsDetailsContent
import com.quavenor.leaderboard.ui.left_menu.benefits.info.BenefitsInfoContent
import com.quavenor.low_balance.ui.notice.LowBalanceNoticeViewModel
import com.quavenor.portfolio.PortfolioController
import com.quavenor.profile.ProfileViewModel
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn
import io.reactivex.internal.operators.single.SingleMap
import portfolio.support.PortfolioStatData
import portfolio.support.PortfolioStore

class SwitchingFunction1(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val list = p1 as List<Script>
            // Removed drops the first script with the matching id, or returns the list unchanged
            // when no id matches; Added appends with list + script, which builds a new list and
            // leaves the input untouched.
            when (val event = target as ScriptsIndicatorRepositoryImpl.ScriptsEvent) {
                is ScriptsIndicatorRepositoryImpl.ScriptsEvent.Removed ->
                    list.indexOfFirst { it.id == event.scriptId }.takeUnless { it == -1 }?.let { index ->
                        ListUtils.removeAt(index, list)
                    }
                        ?: list

                is ScriptsIndicatorRepositoryImpl.ScriptsEvent.Added ->
                    list + event.script
            }
        }

        // The account argument is only cast and then ignored; the branch returns the captured
        // AuthResult.
        1 -> {
            val account = p1 as IQAccount
            target as AuthResult
        }

        2 -> {
            val throwable = p1 as Throwable
            val viewModel = target as LowBalanceNoticeViewModel
            // On any error the notice closes itself by posting the navigator's close() result to
            // the navigation events.
            viewModel.navigation.events.postValue(
                (viewModel.navigation.navigator as Navigator).close()
            )
        }

        3 -> {
            val throwable = p1 as Throwable
            val useCase = target as DVSSendingUseCaseImpl
            useCase
                .errorParser
                .parse(throwable)
                ?.errorMessage
                .let {
                    // When the parser gives no result, a null message or an empty one, a fixed
                    // fallback text is shown instead of the parsed message.
                    if (it.isNullOrEmpty())
                        useCase.errorText.setValue(LazyString.from(2132085748))
                    else
                        useCase.errorText.setValue(LazyString.from(it))
                }
        }

        4 -> {
            val list = p1 as List<AssetAlert>
            val schedulers = target as Asset
            // An alert is counted only if its asset id matches and its instrument types contain
            // the asset's type, so an alert with the same id but for another instrument type is
            // left out.
            list.count { it.instrumentTypes.contains(schedulers.instrumentType) && it.assetId == schedulers.assetId }
        }

        5 -> {
            val state = p1 as PortfolioStatData
            (target as PortfolioStore).stateProcessor.onNext(state)
        }

        6 -> {
            val candles = p1 as CandlesCompact
            CandlesCache.put(target as CandleKey, candles)
        }

        7 -> {
            // The event's content is ignored; any emission marks the bonus as chosen.
            val event = p1 as BonusEvent
            (target as ChooseBonusViewModel).bonusChosen.postValue(true)
        }

        8 -> {
            // Registers the captured component's two benefits screens on the navigation graph,
            // each under its own route.
            val grapfBuilder = p1 as NavGraphBuilder
            val component = target as LeaderboardComponent
            grapfBuilder.composableScreen(
                LeaderboardRoute.BENEFITS_INFO,
                composableLambdaInstance(-1695688222, true, BenefitsInfoContent(component))
            )
            grapfBuilder.composableScreen(
                LeaderboardRoute.BENEFITS_DETAILS,
                composableLambdaInstance(1915857433, true, BenefitsDetailsContent(component))
            )
        }

        9 -> {
            p1 as MarginalBalanceData?
            target as PortfolioController
            target.portfolio.marginalBalance.run {
                // The old balance is read before the assignment so that the later check sees the
                // previous value. A null argument changes nothing. With a non-null one the balance
                // is replaced, every listener gets onShow only if a balance was already set, and
                // then every listener gets onClear.
                val oldBalance = this
                if (p1 != null) {
                    target.portfolio.marginalBalance = p1
                    val list = target.listeners
                    if (oldBalance != null)
                        list.forEach { it.onShow() }
                    list.forEach { it.onClear() }
                }
            }
        }

        10 -> {
            val list = p1 as List<AssetAlert>
            val changed = target as AssetAlertChanged
            // CREATED appends the converted alert, UPDATED replaces the entry with the same id,
            // and DELETED removes it; an unknown id or any other reason returns the list as it is.
            // For example, with alerts whose ids are 1 and 2, an UPDATED change for id 2 replaces
            // index 1.
            when (changed.reason) {
                AssetAlertChanged.Reason.CREATED ->
                    list + AlertConverter.toAssetAlert(changed)

                AssetAlertChanged.Reason.UPDATED ->
                    list.indexOfFirst { it.id == changed.id }.takeUnless { it == -1 }?.let { index ->
                        ListUtils.replaceAt(AlertConverter.toAssetAlert(changed), index, list)
                    }
                        ?: list

                AssetAlertChanged.Reason.DELETED ->
                    list.indexOfFirst { it.id == changed.id }.takeUnless { it == -1 }?.let { index ->
                        ListUtils.removeAt(index, list)
                    }
                        ?: list

                else ->
                    list
            }
        }

        11 -> {
            val data = p1 as Pair<*, *>
            (target as ProfileViewModel).profileData.postValue(data)
        }

        12 -> {
            val data = p1 as BalanceData
            val mediator = target as BalanceMediatorImpl
            // combineLatest emits only after each of the three sources has emitted once, and then
            // again on every later emission from any of them. The scheduler stream has its error
            // replaced by a fallback value instead of passing the error on. The account stream is
            // switch-mapped, so only the inner stream for the latest account is followed.
            io.reactivex.Flowable.combineLatest(
                mediator.balanceSource.observe(),
                FlowableOnErrorReturn(
                    SchedulerProvider.observe(),
                    FunctionAdapter3(
                        FunctionAdapter2(
                            9
                        ),
                        14
                    )
                ),
                mediator.accountSource.observe().switchMap(
                    MultiCaseAdapter(
                        BalanceSwitchMapper(
                            data.balance,
                            mediator
                        ),
                        13
                    )
                ),
                BalanceCombiner(BalanceFunction(data))
            )
        }

        13 -> {
            val list = p1 as List<MarginInstrumentData>
            val expiration = target as TradingExpiration?
            list.firstOrNull {
                expiration == it.expiration
            }
                ?: list.firstOrNull {
                    expiration?.time == it.expiration?.time
                }
                ?: list.firstOrNull { it.restriction == null }
                ?: list.firstOrNull()
        }

        14 -> {
            val account = p1 as IQAccount
            val userGrouId = account.userGroupId
            // Requests the custodial fee for the account's user group and the captured instrument
            // type, passing each parameter as value then name. The single reply is mapped and
            // turned into a Flowable so it fits a Flowable chain.
            val builder = (CoreServices.requestFactory() as BusProvider)
                .request(CustodialFee::class.java, "get-custodial-fee")
            builder.param(userGrouId, "user_group_id")
            builder.param((target as InstrumentType).serverValue, "instrument_type")
            SingleMap(builder.exec(), FunctionAdapter(MultiCaseMapper(12), 12))
                .toFlowable()
        }

        else -> {
            // Expects a pair of a numeric price and its margin asset. The raw price is pushed
            // first, then the same value, formatted to the asset's precision, is pushed as the
            // display text.
            val data = p1 as Pair<*, *>
            val value = (data.first as Number).toDouble()
            val asset: MarginAsset = data.second as MarginAsset
            val viewModel = target as PendingPriceViewModel
            viewModel.price.onNext(value)
            val formatted = AmountFormatter.format(value, asset.precision, null, true, false, false, null, null, 1014)
            viewModel.priceText.onNext(formatted)
        }
    }
}
