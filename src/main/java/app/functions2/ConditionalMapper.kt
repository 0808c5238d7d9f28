/*
 * Maps one input value to one result per call, and the constructor's kind picks which branch runs.
 * Kinds 0 to 18 each have their own branch, and any other value, including negatives, falls to the
 * final error-logging branch. Each branch casts p1 to the type it expects, so pairing a kind with
 * the wrong argument type throws ClassCastException. Branches that only log or report a Throwable
 * return Unit. The others return a derived value, a parsed response or a reactive stream built on
 * Stream.load(). No state is kept between calls beyond kind, so one instance can serve repeated
 * calls.
 */
package app.functions2

import app.dispatch3.DispatchAdapter
import app.lambda.JsonBuilder
import app.lambda.JsonParser
import choices.SelectionMappers
import com.quavenor.zenmerio.ChartIndicatorManager
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.core.microservices.billing.response.PayResponse
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.pricing.response.TrailingInstrumentsResponse
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.cashout.presentation.viewmodel.CashoutTags
import com.quavenor.dialogs.kycchoice.KycChoiceViewModel
import com.quavenor.fragment.rightpanel.margin.MarginRightPanelViewModel
import com.quavenor.staking.transfer_money.domain.StakingConditionInfoState
import content.Selector
import content.Stream
import features.FeaturesProvider
import flatmaps.FlatMapAdapter
import app.dispatch.FunctionAdapter
import io.reactivex.Flowable
import kotlin.collections.first
import logging.Logger2
import mappers.EntryMappers
import mappers.FlagAdapter
import mappers.FlagMappers
import mappers.MapAdapter
import mappers.SelectAdapter
import org.threeten.bp.Duration
import refresh.RefreshFunction
import selectors.ResultMappers
import timeleft.TimeLeft
import timers.TimeLeftInfo
import transforms.TransformAdapter
import transforms.ValueTransforms

// Several one-argument lambdas in one class; [kind] selects the one that runs.
final class ConditionalMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {
  public override fun invoke(p1: Any?): Any? {
    return when (this.kind) {
              0 -> {
                Logger2.reportError("Unable to receive invoices", p1 as Throwable)
                Unit
              }

              1 -> {
                // The check is negated, so true means JsonBuilder.isExpired returned false for the
                // given Duration.
                !JsonBuilder.isExpired(p1 as Duration)
              }

              2 -> {
                val timeLeft = p1 as TimeLeft
                // The bound is inclusive: a remaining value of 259200 gives isSoon true, while
                // 259201 gives false.
                val isSoon = timeLeft.remaining <= 259200L
                val measure = timeLeft.measure
                val amount = timeLeft.amount
                TimeLeftInfo(amount, measure, isSoon)
              }

              3 -> {
                (p1 as VerifyInfo).state
              }

              4 -> {
                val id = p1 as Long
                // Only the exact id -2 builds its stream through the entry and result mappers.
                // Every other id, including other negative values, is selected through
                // Selector(id, 0) and then mapped by the selection mappers.
                if (id == -2L) {
                  val mapped = Stream.load().map(MapAdapter(EntryMappers(5), 4))
                  mapped.map(FunctionAdapter(ResultMappers(4), 8))
                } else {
                  val mapped = Stream.load().map(SelectAdapter(Selector(id, 0), 4))
                  mapped.map(DispatchAdapter(SelectionMappers(6), 5))
                }
              }

              5 -> {
                val optional = p1 as Optional<Feature>
                val enabled = if (optional.isPresent())
                  Optional.of(optional.get().isEnabled())
                else
                  Optional.empty<Boolean>()
                (enabled.value ?: true) as Boolean
              }

              6 -> {
                JsonParser.fromJson(PayResponse::class.java, p1 as String)
              }

              7 -> {
                val helper = p1 as ChartIndicatorManager.Helper
                // The helper stays locked while its store names are read and each name's
                // indicators are fetched, so the whole loop works against one state of the helper.
                synchronized(helper) {
                  val names = helper.indicatorStore.names() as Iterable<String>
                  val pairs = ArrayList<Pair<String, Any>>()
                  for (name in names) {
                    val indicators = helper.indicators(name)
                    val pair = if (indicators != null)
                      Pair<String, Any>(name, indicators)
                    else
                      null
                    // Names whose indicators are null are dropped, so the map holds only names
                    // that have indicators. If a name appears twice, toMap keeps the later pair.
                    if (pair != null) {
                      pairs.add(pair)
                    }
                  }
                  pairs.toMap()
                }
              }

              8 -> {
                val it = p1 as TrailingInstrumentsResponse;
                it.instruments()
              }

              9 -> {
                Logger2.error(
                  CashoutTags.TAG,
                  "Error while getting init selection for deposit page",
                  p1 as Throwable)
                Unit
              }

              10 -> {
                StakingConditionInfoState.withContinueInfo(p1 as StakingConditionInfoState, false)
              }

              11 -> {
                (p1 as com.google.common.base.Optional<*>).orNull()
              }

              12 -> {
                // For false, nothing is loaded and a single false is emitted. For true, the first
                // loaded flag value is emitted and each Stream.updates item is then flat-mapped
                // through the refresh function built on that first flowable. Every value passes
                // through the value transform, and subscription happens on the background
                // scheduler.
                if (p1 as Boolean) {
                  val first = Stream.load().map(FlagAdapter(FlagMappers(6), 9)).toFlowable()
                  val refresh = FlatMapAdapter(RefreshFunction(first, 8), 5)
                  first.concatWith(Stream.updates.flatMap(refresh))
                          .map(TransformAdapter(ValueTransforms(8), 20))
                          .subscribeOn(RxSchedulers.background)
                } else {
                  Flowable.just(false)
                }
              }

              13 -> {
                Logger2.error(
                  KycChoiceViewModel.TAG,
                  "Unable to get restrictions",
                  p1 as Throwable)
                Unit
              }

              14 -> {
                Assert.fail("Cannot get flow id", p1 as Throwable)
                Unit
              }

              // An empty list makes first() throw NoSuchElementException, and a first element of
              // any other type throws ClassCastException.
              15 -> {
                (p1 as List<*>).first() as MarginalBalanceData
              }

              16 -> {
                (p1 as BalanceData).balance.currency()
              }

              17 -> {
                (p1 as FeaturesProvider).isEnabled("fx-tick-deals")
              }

              18 -> {
                val it = p1 as List<*>;
                it.isNotEmpty()
              }

              else -> {
                // Reached for any kind outside 0 to 18.
                Logger2.error(
                  MarginRightPanelViewModel.TAG,
                  "Failed observing ticking data",
                  p1 as Throwable)
                Unit
              }
            }
  }
}
