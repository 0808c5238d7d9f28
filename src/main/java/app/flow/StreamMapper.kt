/*
 * Works as a selector-driven mapping function for stream operators, where type picks the branch
 * and source must be the class that branch casts it to. Some branches cause side effects and
 * return Unit, such as posting a room, showing a hint, setting graphics layer properties or
 * pushing onto subjects. Others return Flowables built from the source's repositories, so they
 * suit flatMap or switchMap style operators. Casts on source and value are unchecked, so a wrong
 * pairing throws ClassCastException.
 */
package app.flow

import balances.BalanceFlatMapper
import app.chat.passcode.StateMapper
import app.viewutils.LambdaDispatcher
import app.functions3.MapperAdapter
import app.dispatch.HttpRequestSender
import app.pendingorders.di.PositionFormatFunction
import expirations.ExpirationCombiner
import expirations.ExpirationInfoUseCase
import hints.InfoHintController
import com.quavenor.appsflyer.AppsFlyerDelegateImpl
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.Core
import com.quavenor.core.microservices.chat.response.ChatRoom
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.compose.SimpleAlphaLayerModifier
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instrument.pending.PendingDialogViewModel
import com.quavenor.portfolio.currency_conversion.ClosedPositionCurrencyConversionUseCase
import com.quavenor.portfolio.hor.invest.InvestUseCase
import com.quavenor.portfolio.position.Position
import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import io.reactivex.internal.operators.flowable.FlowableEmpty
import java.util.concurrent.TimeUnit
import margin.MarginState
import androidx.compose.ui.graphics.GraphicsLayerScope
import android.net.Uri

/**
 * Lambdas used by stream operators.
 * @property source - object the selected lambda works on
 * @property type - selects which lambda runs
 * */
class StreamMapper(val source: Any, val type: Int) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
    return when (this.type) {
      0 -> {
        val showUi = value as Boolean
        // When true, the stream emits the loaded billing result first, then the update stream once
        // the load completes, because concat subscribes to them in order.
        if (showUi) {
          val streamSource = source as AuthLiveStreamSource
          io.reactivex.Flowable.concat(
            streamSource.billingRequests.load().toFlowable(),
            streamSource.billingRequests.updates()
          )
        } else {
          // When false, a single false is emitted in place of billing data.
          io.reactivex.Flowable.just(false)
        }
      }
      1 -> {
        (source as InvestUseCase).repository.observe(value as List<*>)
      }
      2 -> {
        // A null room is allowed and is posted as null.
        val currentRoom = value as ChatRoom?
        (source as RoomViewModel).roomData.postValue(currentRoom)
        Unit
      }
      3 -> {
        val fragment = value as IQFragment
        val description = fragment.getString(2132084733)
        (source as InfoHintController).hints.show(fragment, description)
        Unit
      }
      4 -> {
        // Alpha and scale are only written when their spec is set, so the other layer values stay
        // unchanged.
        value as GraphicsLayerScope
        val modifier = source as SimpleAlphaLayerModifier

        if (modifier.alphaSpec != null) {
          value.alpha = modifier.alpha.value
        }
        if (modifier.scaleSpec != null) {
          value.scaleX = modifier.scale.value
          // One scale value is applied to both axes, so scaling stays uniform.
          value.scaleY = modifier.scale.value
        }
        Unit
      }
      5 -> {
        (source as TournamentDetailsButtonUseCaseImpl).inProgress.onNext(false)
        Unit
      }
      6 -> {
        value as Pair<*, *>
        val tabInfo = value.first as TabInfo
        val tradingExpiration = value.second as TradingExpiration

        // The tab's asset must be a MarginAsset, or the cast throws.
        val marginAsset = tabInfo.asset as MarginAsset

        val useCase = source as ExpirationInfoUseCase

        // combineLatest emits only after both sources have emitted once; the clock is throttled to
        // its latest tick per second, so the combiner runs at most about once a second from clock
        // ticks.
        io.reactivex.Flowable.combineLatest(
          useCase.instruments.observe(marginAsset.assetId, marginAsset.instrumentType),
          useCase.clock.ticks().throttleLatest(1L, TimeUnit.SECONDS),
          ExpirationCombiner(useCase, tradingExpiration)
        )
      }
      7 -> {
        val marginState = value as MarginState
        // An unloaded state is treated as having no positions, which leads to the Pair with false
        // below.
        val firstPosition = (if (marginState.isLoaded) marginState.positions else emptyList())
          .firstOrNull() as Position?

        if (firstPosition != null) {
          // Only marginal instrument types observe the margin repository; any other position
          // counts as available with a constant true.
          val marginAvailable = if (firstPosition.instrumentType.isMarginal()) {
            // distinct values of the per-asset margin stream
            FlowableDistinctUntilChanged(
              (Core.instance as IQHorApplication).marginRepository()
                .observe(firstPosition.assetId, firstPosition.instrumentType)
                .map(MapperAdapter(LambdaDispatcher(firstPosition, 14), 13)),
              Functions.identity(),
              io.reactivex.internal.functions.ObjectHelper.equalsPredicate()
            )
          } else {
            io.reactivex.Flowable.just(true)
          }
          marginAvailable.map(BalanceFlatMapper(StateMapper(marginState, 13), 12))
        } else {
          // Without a first position, the result is the state paired with false.
          io.reactivex.Flowable.just(Pair(marginState, false))
        }

      }
      8 -> {
        val isMarket = value as Boolean
        if (isMarket) {
          (source as PendingDialogViewModel).repo.prices()
        } else FlowableEmpty.INSTANCE
      }
      9 -> {
        (source as AppsFlyerDelegateImpl).deepLink.onNext(Uri.EMPTY)
        Unit
      }
      else -> {
        // Every type other than 0 through 9 ends here and expects a Position.
        val position = value as Position
        val useCase = source as ClosedPositionCurrencyConversionUseCase
        useCase.balanceMediator.balances()
          .map(HttpRequestSender(PositionFormatFunction(5, useCase, position), 19))
      }
    }
  }
}
