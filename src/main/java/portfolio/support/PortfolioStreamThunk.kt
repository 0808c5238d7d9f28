/*
 * Defers one of four actions, chosen by kind, until invoke, casting target to the type that kind
 * needs. Kind 0 builds the PortfolioLastOpen live stream supplier, also named in
 * PortfolioActionThunk, for a last-selection repository. Kind 1 runs a deferred action. Kind 2
 * returns the decor view of a confirmation fragment's activity window. Any other kind posts a
 * navigation command.
 */
package portfolio.support

import actions.DeferredAction
import adapters.CommandLambda
import app.functions3.EventAdapter
import app.functions3.MappingFunction
import app.functions3.RouterFunction
import app.functions3.SelectorFunction
import com.quavenor.core.CoreServices
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationFragment
import com.quavenor.portfolio.hor.PortfolioLastSelectionRepository
import com.quavenor.portfolio.manager.PortfolioManager
import com.quavenor.portfolio.manager.PortfolioStreams
import com.quavenor.tradinghistory.details.PositionDetailsClickUseCaseImpl
import app.lambda.FragmentUtils
import app.functions9.LambdaFunction
import app.callbacks4.IndexedFunction
import cardverification.MultiCaseLambda

class PortfolioStreamThunk(
    val target: Any,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val repository = target as PortfolioLastSelectionRepository
            // Three sources feed the supplier. The first is position events that pass the filter,
            // mapped through the repository. The second is portfolio summary updates. The third is
            // the repository's selectionUpdates, moved onto the default scheduler.
            val openEvents = PortfolioManager.positionEvents()
                .filter(EventAdapter(SelectorFunction(5), 6))
                .map(MappingFunction(IndexedFunction(repository, 5) as kotlin.jvm.functions.Function1<*, *>, 6))
            val summaryEvents = PortfolioStreams.updates()
                .map(RouterFunction(LambdaFunction(2), 4))
            val forceRefresh = repository.selectionUpdates
                .observeOn(RxSchedulers.defaultScheduler)
            // merge emits from all three sources as items arrive, with no ordering between them.
            // An error from any one source ends the merged stream.
            RxLiveStreamSupplier.createLiveStreamSupplier(
                "PortfolioLastOpen",
                MultiCaseLambda(1, io.reactivex.Flowable.merge(openEvents, summaryEvents, forceRefresh), repository),
                CoreServices.streamSettings().subscribeScheduler(),
                CoreServices.streamSettings().unsubscribeScheduler(),
            )
        }

        1 -> {
            (target as DeferredAction).invoke()
            Unit
        }

        2 -> {
            FragmentUtils.activityOf(target as MarginForexConfirmationFragment).window.decorView
        }

        else -> {
            val useCase = target as PositionDetailsClickUseCaseImpl
            useCase.navigation.commands.postValue(CommandLambda(17))
            Unit
        }
    }
}
