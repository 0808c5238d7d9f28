/*
 * Runs one of twelve behaviours chosen by `kind`, casting the target and argument to the types
 * each branch expects. Some branches return values for use in streams: a pair, a membership test,
 * an id match, a groups stream or a leverages stream. The others update fragment or view-model
 * state and return Unit. The default branch builds a leverages stream that first requests the
 * current leverages and then follows change events.
 */
package app.callbacks2

import app.callbacks4.ChainedMapper
import app.callbacks4.MultiFunction
import bus.BusProvider
import bus.EventBusProvider
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.leverage.LeveragesResult
import com.quavenor.core.microservices.trading.response.order.PlaceOrderResult
import com.quavenor.core.util.Optional
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.instrument.marginal.isolated.IsolatedMarginViewModel
import com.quavenor.instruments.CfdInstrument
import com.quavenor.instruments.CfdInstrumentManager
import com.quavenor.leaderboard.ui.left_menu.filter_header.FilterItem
import com.quavenor.leaderboard.ui.left_menu.filter_header.LeaderboardFilterHeaderUseCaseImpl
import com.quavenor.menu.MenuViewModel
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.welcome.recover.ForgotPasswordFragment
import diagnostics.LogUtils
import filters.ClientItem
import filters.ProfileItem
import filters.VipItem
import app.functional.SwitchLambda
import app.functions9.DispatchingAdapter
import orders.OrderLog
import leaderboard.LeaderboardParams
import app.router.AppRouter
import trading.ui.WhatsNewPresenter
import java.util.ArrayList

/** Single-argument callback whose behaviour is selected by [kind]. */
class StateUpdateFunction(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as Optional<*>
                target as Order
                // Pairs the incoming Optional with the stored order, with the Optional first.
                Pair(p1, target)
            }
            1 -> {
                p1 as Throwable
                target as CfdInstrument
                // Only logs the failure, naming the instrument. No state changes and nothing is
                // rethrown.
                LogUtils.error(CfdInstrumentManager.TAG, "Error during leverages updates for instrument $target", p1)
                Unit
            }
            2 -> {
                p1 as CharSequence
                (target as ForgotPasswordFragment).updateButtonState()
                Unit
            }
            3 -> {
                p1 as TopAsset
                (target as IntArray).contains(p1.assetId)
            }
            4 -> {
                p1 as MenuViewModel.MenuUserInfo
                target as MenuViewModel
                target.header.postValue(p1)
                Unit
            }
            5 -> {
                p1 as Pair<LeaderboardParams, IQAccount>
                target as LeaderboardFilterHeaderUseCaseImpl
                val rankingParams = p1.first
                val account = p1.second
                // The VIP filter is added only for VIP accounts and always comes first. The
                // profile and client filters are always added, so the list holds two or three
                // items.
                val items = ArrayList<FilterItem>().apply {
                    if (account.isVip()) {
                        val vipItem = VipItem(rankingParams.vipType)
                        add(FilterItem(vipItem, target.stateOf(vipItem, account), false, vipItem.title, 2131624554))
                    }
                    val profileItem = ProfileItem(rankingParams.country)
                    add(FilterItem(profileItem, target.stateOf(profileItem, account), false, profileItem.title, 2131624554))
                    val clientItem = ClientItem(rankingParams.instrumentType)
                    add(FilterItem(clientItem, target.stateOf(clientItem, account), false, clientItem.title, 2131624554))
                }
                // applySelection is called on the list before the list is posted to itemsLive.
                target.applySelection(items)
                target.itemsLive.postValue(items)
                Unit
            }
            6 -> {
                p1 as PortfolioProvider
                p1.observeGroups(target as AssetGroupTick.Type)
            }
            7 -> {
                p1 as AudEvent<*>
                (p1.entity as Position).id == (target as String)
            }
            8 -> {
                p1 as PlaceOrderResult
                target as IsolatedMarginViewModel
                // After a successful order, the stored Tpsl, its displayed state and all inputs
                // are reset before the success is logged.
                target.tpsl = null
                target.tpslState.setValue(null)
                target.inputs.clear()
                LogUtils.info(OrderLog.TAG, "Order placed successfully", null)
                Unit
            }
            9 -> {
                p1 as MarginForexConfirmationViewModel.ConfirmationState
                target as MarginForexConfirmationViewModel
                target.stateData.postValue(p1)
                Unit
            }
            10 -> {
                target as WhatsNewPresenter
                val navigation = target.navigation
                // Posts the router's current state. The navigation's router must be an AppRouter,
                // or the cast fails.
                navigation.liveData.postValue((navigation.router as AppRouter).currentState())
                Unit
            }
            else -> {
                p1 as IQAccount
                target as InstrumentType

                // One-shot request for the current leverages, at version 2.0 and filtered by
                // instrument type.
                val leveragesF = (CoreServices.requests() as BusProvider)
                    .request(LeveragesResult::class.java, "get-available-leverages").apply {
                        this.version = "2.0"
                        param(target, "instrument_type")
                    }.build()
                    .toFlowable()

                // concat subscribes to the change events only after the request completes, so the
                // current leverages come before any change. If the request fails, the whole stream
                // ends with that error.
                io.reactivex.Flowable.concat(
                    leveragesF,
                    (CoreServices.events() as EventBusProvider).event(LeveragesResult::class.java, "available-leverages-changed").apply {
                        this.version = "2.0"
                        param(target, "instrument_type")
                        param(p1.userGroupId(), "user_group_id")
                        this.persistent = true
                    }.build()
                        .filter(ChainedMapper(MultiFunction(target, 5), 10))
                        .share()
                ).map(
                    DispatchingAdapter(SwitchLambda(p1, 12), 13)
                )
            }
        }
    }
}
