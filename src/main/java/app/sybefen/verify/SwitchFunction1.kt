/*
 * Dispatches on id to one of seven one-argument actions and casts target and p1 to what the chosen
 * branch needs. The branches post verification methods, load staking hints, handle a deposit
 * property, log an error and store the result of actions.close(), post a VIP error state, load
 * powered-by badge data, or register staking navigation destinations. Some branches ignore p1. The
 * branches that return Rx types build a Single with firstOrError, so each gives one value or an
 * error.
 */
package app.sybefen.verify

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import badge.PoweredByBadgeLoader
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.powered_by_badge.PoweredByBrandBadgeCampaign
import com.quavenor.deposit.dark.constructor.ConstructorDarkFragment
import com.quavenor.islamic.ui.activate.IslamicActivateViewModel
import com.quavenor.staking.common.di.StakingComponent
import com.quavenor.staking.common.domain.StakingHintUseCaseImpl
import com.quavenor.staking.common.ui.fragment.StakingNextContent
import com.quavenor.staking.common.ui.fragment.StakingStartContent
import com.quavenor.staking.common.ui.navigation.StakingRoutes
import com.quavenor.util.Resource
import com.quavenor.vip.VipManagerViewModel
import com.quavenor.welcome.sybefen.VerifyAuthViewModel
import logging.Logger2
import mappers.MappingLambda
import mappers.RxMapperAdapter
import app.compose.nav.NavGraphHelper
import deposit.constructor.property.PropertyHolder
import stakingui.StakingDestinationContent

/**
 * Runs one of several one-argument lambdas, chosen by [id], against [target].
 */
class SwitchFunction1(val target: Any?, val id: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val target = this.target
        return when (id) {
            0 -> {
                // postValue may be called off the main thread, and observers receive the list on
                // the main thread.
                @Suppress("UNCHECKED_CAST")
                val methods = p1 as List<VerifyMethod>
                (target as VerifyAuthViewModel).availableMethods.postValue(methods)
                Unit
            }
            1 -> {
                // p1 is ignored here. Each hints emission is switch-mapped, which drops the
                // previous inner stream, and only the first mapped value is kept.
                val hints = (target as StakingHintUseCaseImpl).repository.observeHints()
                val mapped = hints.switchMap(RxMapperAdapter(MappingLambda(11), 8))
                mapped.firstOrError()
            }
            2 -> {
                // Returns true when handleProperty returns false, and false when it returns true.
                val property = p1 as PropertyHolder<*>
                (target as ConstructorDarkFragment).handleProperty(property, true).not()
            }
            3 -> {
                val error = p1 as Throwable
                // The error is only logged, and closeResult is then replaced by what
                // actions.close() returns.
                Logger2.error(IslamicActivateViewModel.TAG, "Error update action on close", error)
                val viewModel = target as IslamicActivateViewModel
                viewModel.closeResult = viewModel.useCase.actions.close()
                Unit
            }
            // p1 is ignored, and any input posts a bare error Resource to state.
            4 -> {
                (target as VipManagerViewModel).state.postValue(Resource.error())
                Unit
            }
            5 -> {
                val isOnline = p1 as Boolean
                // Example: true selects LoadingPage and false selects OfflinePage. A non-Boolean
                // p1 throws ClassCastException.
                val campaign = if (isOnline) {
                    PoweredByBrandBadgeCampaign.LoadingPage
                } else {
                    PoweredByBrandBadgeCampaign.OfflinePage
                }
                (target as PoweredByBadgeLoader).getData(campaign).firstOrError()
            }
            else -> {
                // Registers three composable destinations on the builder, and each content lambda
                // captures the same StakingComponent.
                val builder = p1 as NavGraphBuilder
                val component = target as StakingComponent
                NavGraphHelper.composableRoute(
                    builder,
                    StakingRoutes.startRoute,
                    composableLambdaInstance(-118002400, true, StakingStartContent(component)),
                )
                NavGraphHelper.composableRoute(
                    builder,
                    StakingRoutes.nextRoute,
                    composableLambdaInstance(-1436470313, true, StakingNextContent(component)),
                )
                // The third destination is keyed by a resource id and has no arguments and no deep
                // links.
                val deepLinks = emptyList<Any>()
                NavGraphHelper.composableDestination(
                    builder,
                    2131431012,
                    emptyList<Any>(),
                    deepLinks,
                    composableLambdaInstance(-880620014, true, StakingDestinationContent(component)),
                )
                Unit
            }
        }
    }
}
