/*
 * Dispatches on kind to one of many unrelated one-argument actions, each casting target and arg to
 * the types its branch needs, so a mismatched pair fails with ClassCastException. Some branches
 * compute a value, such as formatted preset amounts or RxJava sources. Others only update
 * LiveData, view models, subjects or views and return Unit. The Rx-building branches wire in
 * sibling adapters (FunctionWrapper, MapperAdapter, CallbackAdapter2) with a fixed kind, which
 * casts each lambda's result to the type RxJava expects. Any kind not matched, including 11 and
 * negatives, reaches the asset-diff branch at the end.
 */
package app.keyboard

import android.view.View
import app.callbacks3.ActionLambda
import adapters.FunctionWrapper
import app.vellarex.PlaceholderItem
import app.vellarex.VideoItem
import app.vellarex.VideoTagItem
import assetinfo.AssetInfoPresenter
import assets.AssetSelector
import balance.BalanceState
import app.suggestions.ResultMapper
import com.quavenor.bririlix.list.VerifyCardsViewModel
import com.quavenor.zenmerio.scripts.add.ImportScriptLogs
import com.quavenor.zenmerio.scripts.add.ImportScriptState
import com.quavenor.zenmerio.scripts.add.ImportScriptViewModel
import com.quavenor.core.LazyString
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.vellarex.response.Tag
import com.quavenor.core.microservices.vellarex.response.Video
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.cashout.domain.PromocodeUseCaseImpl
import com.quavenor.fragment.rightpanel.trailing.TrailingRightPanelViewModel
import com.quavenor.instrument.confirmation.TrailingAmountExceededException
import com.quavenor.instrument.confirmation.TrailingSideNotSetException
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.keyboard.PresetUseCaseImpl
import app.callbacks4.InstrumentEvent
import com.quavenor.promocode.data.requests.models.PromoCodeType
import com.quavenor.promocode.data.requests.models.Promocode
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsStatistics
import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl
import com.quavenor.tradinghistory.filter.instrument.InstrumentFilterViewModel
import com.quavenor.vellarex.VideosHelper
import injection.ViewModelCreator
import instrumentfilter.InstrumentFilterFunction
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import logging.Logger
import mappers.MapperAdapter
import numbers.NumberUtils
import quantity.QuantityCalculator
import quotes.AssetDiff
import strings.StringConcat
import tournamentevents.TournamentEvent
import java.math.BigDecimal

/** Runs the lambda selected by [kind] against [target]. */
class ActionFunction2(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // The triple carries the preset numbers, a currency label and a precision; list
                // and precision are dereferenced with !!, so a null in either throws before any
                // formatting happens.
                val (list, currency, precision) = arg as Triple<List<Number>?, String?, Double?>
                list!!.map { number ->
                    val doubleValue = number.toDouble()
                    val useCase = target as PresetUseCaseImpl
                    // Each preset number becomes an amount through the use case's quantity params,
                    // so the same presets can give different amounts for different instruments.
                    val amount = QuantityCalculator.toAmount(useCase.quantityParams, BigDecimal(doubleValue))
                    // Example: if toPrecision gives 2, an amount of 1.2389 is scaled to 123.89,
                    // toLong cuts it to 123, and dividing by 100 gives 1.23; toLong truncates
                    // toward zero, so -1.2389 gives -1.23.
                    val digits = NumberUtils.toPrecision(precision!!).toDouble()
                    // Truncates the amount to the given number of decimal digits before formatting
                    var text = AmountFormatter.format(
                        (Math.pow(10.0, digits) * amount).toLong() / Math.pow(10.0, digits),
                        NumberUtils.toPrecision(precision), null, true, false, false, null, null
                    )
                    // Only margin forex instruments get the currency and a space prefixed; every
                    // other type yields the bare formatted number.
                    if (useCase.instrumentType == InstrumentType.MARGIN_FOREX_INSTRUMENT) {
                        text = StringConcat.concat(currency, " ", text)
                    }
                    text
                }
            }
            // Registers the target creator under VerifyCardsViewModel's class in the caller's map;
            // put replaces any creator already stored under that key.
            1 -> {
                (arg as MutableMap<Any, Any>).put(VerifyCardsViewModel::class.java, target as ViewModelCreator)
                Unit
            }
            2 -> {
                val list = arg as List<*>
                val processor = (target as InstrumentFilterViewModel).filterState.instruments
                // Takes only the first instruments emission; with a null default, a stream that
                // completes without emitting makes this Single fail instead of succeed.
                val single = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(processor, 0, null)
                val filter = InstrumentFilterFunction(list, 0)
                val mapper = FunctionWrapper(filter, 2)
                // The first instruments value is then filtered against the incoming list by
                // InstrumentFilterFunction, which FunctionWrapper kind 2 adapts into an Rx mapper.
                io.reactivex.internal.operators.single.SingleMap(single, mapper)
            }
            3 -> {
                val update = arg as VideosHelper.Update
                val empty = (update.videos as Collection<*>).isEmpty()
                val helper = target as VideosHelper
                // An empty update posts a single PlaceholderItem rather than an empty list, so
                // this branch never posts an empty video list.
                if (!empty) {
                    val videoItems = helper.videoItems
                    val videos = update.videos as Iterable<Video>
                    videoItems.postValue(videos.map { video -> VideoItem(video) })
                } else {
                    helper.videoItems.postValue(listOf(PlaceholderItem()))
                }
                val tagItems = helper.tagItems
                val tags = update.tags as Iterable<Tag>
                // Tags are posted on every update, even when there are no videos; a tag is flagged
                // selected when it equals update.selectedTag.
                tagItems.postValue(tags.map { tag -> VideoTagItem(tag, tag == update.selectedTag) })
                Unit
            }
            4 -> {
                // The balance data is only type-checked; the returned flowable is built from
                // target alone.
                arg as BalanceData
                val resultMapper = ResultMapper(5)
                // startWith emits BalanceState.EMPTY before any mapped item, so subscribers get an
                // empty state until the source delivers.
                val mapperAdapter = MapperAdapter(resultMapper, 5)
                (target as FlowableSubscribeOn<Any>).map(mapperAdapter).startWith(listOf(BalanceState.EMPTY))
            }
            5 -> {
                val error = arg as Throwable
                Logger.error(ImportScriptLogs.TAG, "Error: save script indicator", error)
                val viewModel = target as ImportScriptViewModel
                val message = viewModel.errorParser.parse(error)
                // When the parser returns no message, the error is only logged and the screen
                // state is left as it was.
                if (message != null) {
                    val state = viewModel.state
                    state.data.postValue((state.current as ImportScriptState).withError(LazyString.from(message)))
                }
                Unit
            }
            6 -> {
                val activePromocodes = arg as List<*>
                // Every active promocode is cast to Promocode; if any is a deposit bonus, an
                // already-completed Completable is returned and nothing else runs, while an empty
                // list goes on to the repository path.
                if (activePromocodes.any { (it as Promocode).type == PromoCodeType.DEPOSIT_BONUS }) {
                    return CompletableEmpty.INSTANCE
                }
                val useCase = target as PromocodeUseCaseImpl
                val promocodes = useCase.promocodeRepository.observePromocodes()
                // Only the first promocode emission is used; CallbackAdapter2 kind 9 casts the
                // result of ActionLambda kind 12 to a CompletableSource for the flat map.
                val source = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(promocodes, 0, null)
                val action = ActionLambda(useCase, 12)
                val mapper = CallbackAdapter2(action, 9)
                SingleFlatMapCompletable(source, mapper as io.reactivex.functions.Function<Any?, io.reactivex.CompletableSource>)
            }
            7 -> {
                val error = arg as Throwable
                val isSideNotSet = error is TrailingSideNotSetException
                val viewModel = target as TrailingRightPanelViewModel
                // Only the side-not-set case also shows the side-selection hint; errors of neither
                // trailing type are passed to Assert.fail.
                if (isSideNotSet) {
                    viewModel.sideSelection.showHint()
                    viewModel.errorEvent.postValue(error)
                } else if (error is TrailingAmountExceededException) {
                    viewModel.errorEvent.postValue(error)
                } else {
                    Assert.fail("Can't buy trailing option", error)
                }
                viewModel.errorEvent.postValue(error)
                Unit
            }
            8 -> {
                val statistics = arg as TournamentDetailsStatistics
                (target as TournamentDetailsRootViewModel).statistics.value = statistics
                Unit
            }
            9 -> {
                // The event's instrument is handed to the selector's controller with false as the
                // second argument.
                val event = arg as InstrumentEvent
                (target as AssetSelector).controller.select(event.instrument, false)
                Unit
            }
            10 -> {
                // The event's content is ignored; any TournamentEvent pushes true into
                // refreshSubject.
                arg as TournamentEvent
                (target as TournamentDetailsButtonUseCaseImpl).refreshSubject.onNext(true)
                Unit
            }
            else -> {
                val optional = arg as Optional<*>
                val presenter = target as AssetInfoPresenter
                // The Optional's value is cast to AssetDiff; an absent value hides both diff
                // views, while a present one animates price and percent in the diff's currency and
                // makes both visible.
                val diff = optional.value as AssetDiff?
                if (diff != null) {
                    val content = presenter.binding.content
                    val priceView = content.diffPrice
                    val currency = diff.currency
                    priceView.animateValue(diff.price, currency)
                    val percentView = content.diffPercent
                    percentView.animateValue(diff.percent, currency)
                    content.diffPrice.setVisibility(View.VISIBLE)
                    percentView.setVisibility(View.VISIBLE)
                } else {
                    val content = presenter.binding.content
                    content.diffPrice.setVisibility(View.GONE)
                    content.diffPercent.setVisibility(View.GONE)
                }
                Unit
            }
        }
    }
}
