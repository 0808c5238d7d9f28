/*
 * Runs one of several callbacks chosen by kind, using owner as the captured context and arg as the
 * incoming value. Each branch casts both to the types it expects, so a kind paired with the wrong
 * owner or arg throws ClassCastException only when invoke runs. Most branches either return a
 * reactive source built from the context or push a derived value into the owner's navigation
 * commands, observable fields or listeners. Branches that only cause side effects yield Unit.
 */
package app.callbacks4

import app.account.TradeRestrictionData
import app.actions2.PromoScreenActions
import app.balance.BalanceActivation
import app.callbacks2.ActionHandler
import app.lambda.DecimalConstants
import app.navigation.kyc.KycFlowNavigation
import app.router.AppRouterImpl
import app.streams.Streams
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.economiccalendar.response.CalendarEventInfo
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.forexcalendar.detail.ForexCalendarDetailViewModel
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instrument.marginal.isolated.IsolatedMarginViewModel
import com.quavenor.instruments.TrailingOptionManager
import com.quavenor.kyc.document.dvs.form.DVSSendingUseCaseImpl
import com.quavenor.popups_api.MoreTradingOpportunitiesPopup
import com.quavenor.portfolio.PortfolioController
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.promo_centre.data.PromoCentreRepositoryImpl
import com.quavenor.promo_centre.ui.server_notice.PromoCentreServerNoticeViewModel
import com.quavenor.tpsl.PriceFormatter
import java.util.UUID

/**
 * owner and kind are fixed at construction, so one instance always runs the same branch.
 */
class DispatchFunction3(
    val owner: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * The result type depends on the branch: a Completable, a Single, a Flowable, a copied
     * PriceState, a Streams value, a position lookup or Unit.
     */
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> {
                val state = arg as TrailingOptionManager.State
                // The InstrumentRemoval is only wrapped here, so it runs on each subscription and
                // not when invoke is called. For this kind, owner holds the instrument's UUID.
                io.reactivex.internal.operators.completable.CompletableFromAction(InstrumentRemoval(state, owner as UUID))
            }
            1 -> {
                val ctx = owner as PromoCentreServerNoticeViewModel
                // The close command comes from the navigator, which must be a PromoScreenActions.
                ctx.navigation.commands.postValue((ctx.navigation.navigator as PromoScreenActions).close())
            }
            2 -> {
                val answers = arg as List<com.quavenor.core.microservices.configuration.response.State>
                val this_ = owner as DVSSendingUseCaseImpl

                val navigation = this_.kycNavigation.navigation
                val commands = navigation.commands
                val screens = navigation.navigator as KycFlowNavigation
                // The selection is read once. Both null and "" become Optional.empty(), while "x"
                // becomes Optional.of("x").
                val value = this_.selectedValue.value
                commands.postValue(
                    screens.createAnswerSelector(
                        answers,
                        if (!value.isNullOrEmpty()) Optional.of(value) else Optional.empty()
                    )
                )
            }
            3 -> {
                val info = arg as CalendarEventInfo
                val model = owner as ForexCalendarDetailViewModel

                // The header is posted before the details, and both come from the same event info.
                model.header.postValue(info.header())
                model.details.postValue(info.details())
            }
            4 -> (owner as ActionHandler).invoke(arg as String)
            // A null flag notifies no listener. Otherwise each registered listener gets the same
            // value, in iteration order.
            5 -> {
                (arg as Boolean?)?.let {
                    (owner as PortfolioController).listeners.forEach { cb -> cb.onLoadingChanged(it) }
                }
                Unit
            }
            6 -> {
                val data = arg as BalanceData
                (owner as BalanceActivation).repository.selectBalance(data.balance.id).toSingleDefault(true)
            }
            // A block that ends in an assignment yields Unit.
            7 -> {
                (owner as IsolatedMarginViewModel).restrictionData = arg as TradeRestrictionData
            }
            8 -> {
                val state = arg as ForexConfirmationViewModel.PriceState
                // A market state takes marketPrice and any other state takes price. The returned
                // copy always has isMarket = false, so it fixes the price.
                val price = if (state.isMarket) {
                    state.marketPrice
                } else {
                    state.price
                }
                val active = state.active
                // Subtracts DecimalConstants.minorUnitValue for the asset's minorUnits from the
                // chosen price. The formatted text is then built from that same value and asset.
                val value = price - DecimalConstants.minorUnitValue(active.minorUnits)
                state.copy(
                    price = value,
                    formattedPrice = PriceFormatter.format(value, active, false),
                    isMarket = false
                )
            }
            9 -> {
                val fragment = arg as IQFragment
                (owner as AppRouterImpl)
                    .showPopup(fragment, MoreTradingOpportunitiesPopup)
                Unit
            }

            10 -> (owner as FxConfirmationViewModel)
                .minInvestText.postValue(arg as String)

            11 -> {
                val currencyName = arg as String
                (owner as PromoCentreRepositoryImpl).let { repo ->
                    val locale = repo.userLocale.current()
                    // The locale is read on every call, so a locale change affects later loads.
                    repo.requests.load(locale, currencyName).toFlowable()
                }
            }

            // Keeps indicators whose key contains the decimal text of any id in owner. For
            // example, id 42 keeps "x42y", and id 4 also keeps it because the match is by
            // substring. An empty id array keeps none.
            12 -> Streams.of(
                (arg as List<MetaIndicator>).filter { indicator ->
                    (owner as LongArray).any { indicator.key().contains(it.toString()) }
                }
            )
            else -> (arg as PortfolioProvider).getPosition(owner as String)
        }
}
