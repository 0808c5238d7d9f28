/*
 * Runnable whose kind selects one deferred task on a single target: resuming a fragment's
 * animation, closing an image reader, calling library helpers, invoking a plain function, or, for
 * any other kind, wiring a top panel view model's LiveData fields to reactive streams. In that
 * last path most streams are built from a provider source, combined or switch-mapped, filtered for
 * consecutive duplicates using equals, subscribed on the background scheduler and wrapped with
 * liveDataOf. Position updates are also subscribed directly, and the view model receives that
 * subscription through autoDispose.
 */
package app.deposit.complete

import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.room.MultiInstanceInvalidationClient
import app.callbacks.DataDetailsLambda
import app.combine.FlagCombiner
import app.consumers.ConsumerAdapter
import app.details.EditableDetailsLambda
import app.editing.EditableDataAdapter
import app.editing.EditableDataLambda
import app.errors.ErrorConsumerAdapter
import app.events.ErrorLambda
import app.events.NextEventLambda
import app.handlers.HandlerAdapter
import app.mapping.MappingAdapter
import app.predicates.EqualityPredicates
import app.rx.Flowable
import app.selectors.SelectorLambda
import app.streams.DataCombiner
import app.streams.EditableDataCombiner
import app.streams.PairCombiner
import app.transforms.TransformAdapter
import com.google.android.material.textfield.o_2
import com.iproov.sdk.long_.if__2
import com.quavenor.core.CoreServices
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.liveDataOf
import com.quavenor.deposit.complete.CompletePaymentDarkFragment
import com.quavenor.view.toppanel.TopPanelViewModel
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged

/**
 * Runs one of several deferred tasks selected by [kind] on [target].
 */
class DeferredTaskRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // DepositCompositionHandler posts this kind 150 ms after it plays and pauses a new
            // composition, so the animation continues from the paused point.
            0 -> {
                (target as CompletePaymentDarkFragment).binding.animationView.resumeAnimation()
                return
            }
            1 -> {
                (target as SafeCloseImageReaderProxy).safeClose()
                return
            }
            2 -> {
                MultiInstanceInvalidationClient.a(target as MultiInstanceInvalidationClient)
                return
            }
            3 -> {
                // The popup state is read once, so t receives the same value that is then stored
                // in m.
                val delegate = target as o_2
                val popupShowing = delegate.h.isPopupShowing
                delegate.t(popupShowing)
                delegate.m = popupShowing
                return
            }
            4 -> {
                if__2.c(target as if__2)
                return
            }
            // Any result of the function is discarded.
            5 -> {
                (target as Function0<*>).invoke()
                return
            }
            else -> {
                // Every kind other than 0 to 5 reaches this branch and assigns the top panel's
                // data, details, editable, blinking and positions streams.
                val viewModel = target as TopPanelViewModel

                val dataProvider = viewModel.dataProvider
                val dataSource = dataProvider.source
                val dataStream = dataSource.stream()
                val dataCombiner = DataCombiner(dataProvider)
                // combineLatest emits only after both the stream and its changes have each emitted
                // once, and after that on each emission from either of them.
                val combinedData = Flowable.combineLatest(dataStream, dataSource.changes, dataCombiner)
                val identity = Functions.identity<Any>()
                val equality = EqualityPredicates.EQUALS
                // The identity key and the equals predicate drop consecutive equal results, so
                // LiveData observers never get the same combined value twice in a row.
                val distinctData = FlowableDistinctUntilChanged(combinedData, identity, equality)
                val scheduler = RxSchedulers.background
                val dataOn = distinctData.subscribeOn(scheduler)
                viewModel.data = liveDataOf(dataOn)

                val detailsProvider = viewModel.dataProvider
                val detailsStream = detailsProvider.source.stream()
                val detailsLambda = DataDetailsLambda(detailsProvider, 11)
                // switchMap cancels the previous inner publisher whenever the source emits again,
                // so the details always belong to the latest item.
                val detailsOn = detailsStream.switchMap(MappingAdapter(detailsLambda, 17) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>).subscribeOn(scheduler)
                viewModel.dataDetails = liveDataOf(detailsOn)

                val editableProvider = viewModel.editableDataProvider
                val editableSource = editableProvider.source
                val editableStream = editableSource.stream()
                val editableLambda = EditableDataLambda(editableProvider, 7)
                // As with details, only the newest editable item's inner stream stays subscribed.
                val currentDataAndCanEdit = editableStream.switchMap(EditableDataAdapter(editableLambda, 10))
                val editableCombiner = EditableDataCombiner(editableProvider)
                val combinedEditable =
                    Flowable.combineLatest(currentDataAndCanEdit, editableSource.changes, editableCombiner)
                val editableOn = FlowableDistinctUntilChanged(combinedEditable, identity, equality).subscribeOn(scheduler)
                viewModel.editableData = liveDataOf(editableOn)

                val editableDetailsStream = editableProvider.source.stream()
                val editableDetailsLambda = EditableDetailsLambda(editableProvider, 7)
                val editableDetailsOn =
                    editableDetailsStream.switchMap(HandlerAdapter(editableDetailsLambda, 7)).subscribeOn(scheduler)
                viewModel.editableDataDetails = liveDataOf(editableDetailsOn)

                // The feature flag is read once during run, so a later change only applies when
                // the view model is wired again.
                val blinkingEnabled = CoreServices.features().isEnabled("blinking-sell-button")
                val positionsSource = viewModel.positionsSource
                val blinkingStream: Flowable<*>
                if (blinkingEnabled) {
                    val positions = positionsSource.stream()
                    val stateChanges = CoreServices.sessionState().changes()
                    val flagCombiner = FlagCombiner(2)
                    val combinedFlag = Flowable.combineLatest(positions, stateChanges, PairCombiner(flagCombiner))
                    blinkingStream = FlowableDistinctUntilChanged(combinedFlag, identity, equality).subscribeOn(scheduler)
                } else {
                    // With the feature off, observers receive a single false.
                    blinkingStream = Flowable.just(false)
                }
                viewModel.blinkingSellButton = liveDataOf(blinkingStream)

                val positionsStream = positionsSource.stream().subscribeOn(scheduler)
                val selectorLambda = SelectorLambda(10)
                val mappedPositions = positionsStream.map(TransformAdapter(selectorLambda, 13))
                val distinctPositions = FlowableDistinctUntilChanged(mappedPositions, identity, equality)
                val nextLambda = NextEventLambda(viewModel, 9)
                val onNext = ConsumerAdapter(nextLambda, 3)
                val errorLambda = ErrorLambda(12)
                // Supplying an error consumer routes stream failures to ErrorLambda; without one,
                // RxJava reports OnErrorNotImplementedException.
                val disposable = distinctPositions.subscribe(onNext, ErrorConsumerAdapter(errorLambda, 2))
                // The view model keeps the only handle to this subscription, and without it
                // nothing could cancel the position updates.
                viewModel.autoDispose(disposable)
                return
            }
        }
    }
}
