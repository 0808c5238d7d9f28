/*
 * Runs one of seventeen unrelated actions, chosen by the integer tag, against a context object
 * fixed at construction. Each branch casts both the context and the input to the types that branch
 * needs, so the caller must pair each tag with the matching context and input types or get a
 * ClassCastException. Some branches build and return Rx streams: candles, formatted quotes,
 * tournament winners, deposit methods, forex confirmation data and history. The others run a side
 * effect such as navigation, setting a title, logging, registering a result listener or saving
 * card statuses, and mostly return Unit. Nothing is kept between calls beyond the two constructor
 * fields.
 */
package app.dispatch

import app.actions.CompletionAction
import app.adapters.FilterAdapter
import app.adapters.MapAdapter
import rxfunctions.FunctionAdapter
import app.assets.QuoteFormatter
import app.bindings.TitleBinding
import app.conditions.ConditionFunction
import app.confirmation.ConfirmationCombiner
import app.confirmation.Function3Adapter
import app.rx.consumers.ConsumerAdapter
import app.data.HistoryPager
import app.deposit.DepositMapping
import app.fragments.FragmentExtensions
import app.info.InfoModel
import app.kycdocs.DocumentsStep
import app.leaderboard.PositionSource
import app.logging.Logger2
import app.predicates.PredicateAdapter
import app.refresh.RefreshTrigger
import app.selection.SelectionState
import app.state.PendingScreenState
import app.state.ScreenState
import app.streams.StreamTracer
import app.functions9.SwitchFunction
import app.tournaments.TournamentIdMatcher
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.bririlix.repository.VerifyStatus
import com.quavenor.zenmerio.scripts.add.ImportScriptFragment
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.CoreComponents
import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.DepositPerformDarkViewModel
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instrument.invest.InvestDelegate
import com.quavenor.instruments.InstrumentData
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.leaderboard.ui.trade_room.LeaderboardLanteRelViewModel
import com.quavenor.tournaments.impl.common.data.repository.TournamentRepositoryImpl
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsTime
import com.quavenor.lanterel.LanteRelViewModel
import io.reactivex.Flowable
import io.reactivex.Single
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

/** Actions bound to [context]; [tag] selects which one [invoke] runs. */
@Suppress("UNCHECKED_CAST")
class ActionFunction(
    val context: Any,
    val tag: Int
) : Function1<Any?, Any?> {
    /**
     * The tag alone picks the branch, and no input is checked before its cast. Side-effect
     * branches return Unit explicitly, so the caller always gets a value back.
     */
    override fun invoke(input: Any?): Any? = when (tag) {
        0 -> {
            // The input is a pair of numbers that are each narrowed with toInt, e.g. Pair(100L,
            // 200L) gives fromTime 100 and toTime 200.
            val bounds = input as Pair<*, *>
            val fromTime = (bounds.first as Number).toInt()
            val toTime = (bounds.second as Number).toInt()
            val source = context as QualifierConstants
            // switchMap drops the candle load started for the previous toggle value whenever the
            // feature toggle emits again, then loads again for the same bounds.
            val stream = source.featureToggles.observeFeature("graph-improvements")
                .map(RxFunctionAdapter(SelectorFunction(0), 0))
                .switchMap(RxFunctionBridge(CandlesLoader(source, fromTime, toTime), 0))
            // The traced stream is returned, labelled with the bounds, e.g. "Candles: 100, 200".
            StreamTracer.trace(source.streamLog, "Candles: $fromTime, $toTime", stream)
        }

        1 -> {
            val hasMinorUnits = (input as Pair<*, *>).first as Boolean
            val asset = input.second as Asset
            if (hasMinorUnits) {
                // The format pattern comes from the asset's minor units, e.g. 2 minor units gives
                // "%.2f", which FormatFunction then applies to each quote.
                val format = "%." + asset.getMinorUnits() + "f"
                QuotesSource.Defaults.observe((context as QuoteFormatter).quotesProvider, asset.getAssetId(), asset.getInstrumentType(), 0, null, 26)
                    .map(FunctionAdapter(FormatFunction(format, 2), 0))
            } else {
                // Without minor units, no quotes are observed: one empty Optional is emitted and
                // the stream completes.
                Flowable.just(Optional.empty<Any>())
            }
        }

        2 -> {
            // Navigates inside the given fragment to the document-type step, built from the args
            // held by the DocumentsStep context.
            KycNavigatorFragment.showStepFragment(input as IQFragment, KycDocsTypeFragment.navEntry((context as DocumentsStep).args))
            Unit
        }

        3 -> {
            val step = input as ScreenState
            // A pending state waits for the first matching account change before it is resolved.
            if (step is PendingScreenState) {
                // firstOrError keeps only the first account change that passes
                // ConditionFunction(2), and CaptureFunction joins it with the pending step. If the
                // changes stream completes with no match, the Single fails instead.
                CoreComponents.account().changes()
                    .filter(PredicateAdapter(ConditionFunction(2), 2))
                    .firstOrError()
                    .map(MapAdapter(CaptureFunction(step, 3), 4))
            } else {
                // Non-pending states are wrapped in an already-complete Single, so both branches
                // return a Single.
                Single.just(step)
            }
        }

        // The input is a callback, and it receives the delegate's navigationEntry.
        4 -> {
            (input as Function1<Any?, Any?>).invoke((context as InvestDelegate).navigationEntry)
            Unit
        }

        5 -> {
            // A null model, null details or null title all set the title text to an empty string.
            val model = input as InfoModel?
            (context as TitleBinding).titleView.text = model?.details?.title ?: ""
            Unit
        }

        6 -> {
            // The throwable is only logged, with the room type in the message, and is not
            // rethrown.
            Logger2.error(RoomViewModel.TAG, "error getChatTypingUpdates roomTypeInternal =${(context as RoomViewModel).roomTypeInternal}", input as Throwable?)
            Unit
        }

        7 -> {
            val id = input as Long
            val impl = context as TournamentRepositoryImpl
            val single = impl.source.getWinners(id).toFlowable()
            // Live winner updates for other tournaments are dropped by TournamentIdMatcher, so
            // only this id's updates merge with the one-off fetch.
            val flowable = impl.source.winnerUpdates()
                .filter(FilterAdapter(TournamentIdMatcher(id), 6))

            // distinctUntilChanged drops an emission equal to the one just before it, e.g. a live
            // update that repeats the fetched winners.
            val stream = Flowable.merge(single, flowable).distinctUntilChanged()

            StreamTracer.trace(impl.streamLog, "Tournament winners: $id", stream)
        }

        8 -> {
            // The Boolean is cast but its value is not read, so every emission triggers a refresh,
            // and refresh's result is returned.
            input as Boolean
            (context as RefreshTrigger).repository.refresh()
        }

        9 -> {
            val fragment = input as IQFragment
            // The view lifecycle owner is read from the fragment so that the listener is
            // registered against it rather than against the fragment itself.
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            // The context is wrapped as the listener that receives results posted under
            // "KEY_PICKED_FILE_URI".
            FragmentExtensions.fragmentManagerOf(fragment).setFragmentResultListener(
                "KEY_PICKED_FILE_URI",
                viewLifecycleOwner,
                ImportScriptFragment.Companion.PickedFileListener(context as Function1<Any?, Any?>)
            )
            Unit
        }

        10 -> {
            // Only true posts the current leaderboard position. False leaves the live data
            // untouched.
            if (input as Boolean) {
                val viewModel = context as LeaderboardLanteRelViewModel
                viewModel.positionState.liveData.postValue((viewModel.positionState.source as PositionSource).currentPosition())
            }
            Unit
        }

        // Stores the input as the view model's current details time.
        11 -> {
            (context as TournamentDetailsRootViewModel).time.value = input as TournamentDetailsTime
            Unit
        }

        12 -> {
            // The Boolean's value is not read. Each call builds a new methods stream that is
            // subscribed on the background scheduler and mapped through DepositMapping(7).
            input as Boolean
            (context as DepositPerformDarkViewModel).methodsSource.updates()
                .subscribeOn(RxSchedulers.background)
                .map(FunctionAdapter(DepositMapping(7), 12))
        }

        13 -> {
            val data = input as InstrumentData
            // The buffer size is passed as both the concurrency limit and the prefetch.
            // delayErrors is false, so an error from any commission stream ends the combined
            // stream at once.
            val bufferSize = Flowable.bufferSize()
            val stream = CommissionsProvider.commissions(data.asset.getInstrumentType())
                .flatMap(RxExt.FlatMapper(ForexConfirmationViewModel.Args2Stream(data)), false, bufferSize, bufferSize)
            val model = context as ForexConfirmationViewModel

            // combineLatest waits until all three streams have emitted once, then emits again on
            // each new value from any of them.
            Flowable.combineLatest(model.streams().primary, model.streams().secondary, stream, Function3Adapter(ConfirmationCombiner()))
        }

        14 -> {
            val update = input as Pair<List<VerifyStatus>, List<VerifyCard>>
            val openedCards = update.first
            val availableCards = update.second.map { it.id }.toSet()
            // Stored statuses whose card is missing from the new card list are kept, while
            // statuses for listed cards are rebuilt from the cards. For example, stored A and B
            // with new cards B and C saves B and C from the cards, plus the old A.
            val remainingStatuses = openedCards.filterNot { it.cardId in availableCards }
            val openedCardStatuses = update.second.map { VerifyStatus.fromCard(it) }
            val model = context as LanteRelViewModel

            // The save runs on the background scheduler, and its disposable is handed to the
            // model's autoDispose rather than kept here.
            val disposable = model.cardStatusRepository
                .save(openedCardStatuses + remainingStatuses)
                .subscribeOn(RxSchedulers.background)
                .subscribe(CompletionAction(1), ConsumerAdapter(SwitchFunction(17), 12))
            model.autoDispose(disposable)
            Unit
        }

        // Passes the context's string set to the selection state and returns whatever
        // withSelection gives back.
        15 -> {
            (input as SelectionState).withSelection(context as LinkedHashSet<String>)
        }

        else -> {
            // Any tag not listed above, negatives included, ends here and needs a Unit input. The
            // history page is loaded once and returned as a Flowable.
            input as Unit
            (context as HistoryPager).api.load(50, 0).toFlowable()
        }
    }
}
