/*
 * Builds reactive pipelines and UI side effects on an integer kind. It loads promocodes, streams
 * strike quotes, saves a chosen strike, resets a form after an error, starts a proof-of-address
 * upload with progress, or shows a message. `owner` and `extra` are cast per branch. Branches 2
 * and 4 subscribe at once and only return Unit or an item, while branches 0 and 1 return streams
 * that do nothing until a caller subscribes.
 */
package app.dispatch4

import adapters.CompletableMapperAdapter
import androidx.fragment.app.Fragment
import com.quavenor.zenmerio.scripts.add.ImportScriptViewModel
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.instrument.expirations.fx.FxExpirationChooserView
import com.quavenor.instrument.expirations.fx.FxExpirationChooserViewModel
import com.quavenor.instruments.StrikeOption
import com.quavenor.kyc.document.upload.poa.FileData
import com.quavenor.kyc.document.upload.poa.KycPoaDocumentRepository
import com.quavenor.kyc.document.upload.poa.KycPoaUploadDocsViewModel
import com.quavenor.kyc.document.upload.poa.PoaDocumentItem
import com.quavenor.kyc.document.upload.poa.UploadErrorCallback
import com.quavenor.kyc.document.upload.poa.UploadProgressListener
import com.quavenor.kyc.document.upload.poa.UploadStatus
import com.quavenor.kyc.document.upload.poa.UploadTerminateAction
import com.quavenor.promocode.data.repository.PromocodeRepositoryImpl
import app.callbacks4.CapturingDispatchFunction
import consumers.ConsumerAdapter
import errors.ErrorConsumer
import app.trading.providers.ExpirationInvokeAction
import expirations.StrikeItem
import flowfunctions.FlowFunctionWrapper
import handlers.SaveStrikeFunction
import io.reactivex.internal.operators.completable.CompletableDoFinally
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.internal.operators.flowable.FlowableNever
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable
import io.reactivex.internal.operators.single.SingleDoOnTerminate
import io.reactivex.internal.operators.single.SingleFlatMapPublisher
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import mappers.FlowableMapper
import mapping.MapperWrapper
import progress.ErrorConsumerAdapter
import progress.ErrorFunction
import progress.ProgressFunction
import quotes.EmptyQuotes
import app.trading.option.StrikeQuotesMapper
import quotes.StrikeQuotesSource
import reactive.FlowableStream
import screens.ScreenDelegate

class FlowActionFunction(
    val kind: Int,
    val owner: Any?,
    val extra: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val currencyName = p1 as String
                val repository = owner as PromocodeRepositoryImpl
                val single = repository.api.fetchPromocodes(repository.localeProvider.locale(), currencyName)
                val flowable = extra as FlowableMap<*, *>
                val mapper = MapperWrapper(FlowableMapper(flowable, 4), 1)
                // The promocode list request runs first, and its single result is turned into a
                // publisher by the mapper built from the flowable in `extra`.
                SingleFlatMapPublisher(single, mapper)
            }

            1 -> {
                val instrument = p1 as StrikeOption
                val strike = instrument.selectedStrike()
                // Quotes are only observed when the option has a selected strike. Each quote is
                // mapped together with that strike, the source, the option and the asset from
                // `extra`.
                val result: FlowableStream<*> = if (strike != null) {
                    val source = owner as StrikeQuotesSource
                    val quotes = source.quotes.observeQuotes(strike, instrument)
                    val asset = extra as Asset
                    val mapper = StrikeQuotesMapper(strike, source, instrument, asset)
                    quotes.map(FlowFunctionWrapper(mapper, 3))
                } else {
                    // Without a selected strike a single EmptyQuotes(0) is used in place of the
                    // quote stream.
                    FlowableStream.just(EmptyQuotes(0)).transformWith(FlowableNever.INSTANCE)
                }
                result
            }

            2 -> {
                val item = p1 as StrikeItem
                val strike = item.strike
                val viewModel = owner as FxExpirationChooserViewModel
                // The new strike is published at once, before it is saved, so its observers see
                // the choice without waiting for storage.
                viewModel.strikeSelection.accept(strike)
                val repository = viewModel.strikeRepository
                val current = repository.source.loadCurrent()
                val save = SaveStrikeFunction(2, repository, strike)
                val mapper = CompletableMapperAdapter(save, 4)
                // The save only starts if loading the current value emits something, and both the
                // load and the save run on the background scheduler.
                val subscribed = MaybeFlatMapCompletable(current, mapper).subscribeOn(RxSchedulers.background)
                val finalAction = ExpirationInvokeAction(viewModel)
                // The final action runs on completion and on error alike.
                val completable = CompletableDoFinally(subscribed, finalAction)
                completable.subscribeBy(onError = ErrorConsumer(6))
                (extra as FxExpirationChooserView).isSelecting = false
                Unit
            }

            3 -> {
                p1 as Throwable?
                val state = (owner as ImportScriptViewModel).state
                val isValid = (extra as ImportScriptViewModel.FormState).isValid
                // The form's validity is copied from the state in `extra`, and the second field is
                // set to false.
                state.postValue(ImportScriptViewModel.FormState(isValid, false))
                Unit
            }

            4 -> {
                val fileData = p1 as FileData
                val viewModel = owner as KycPoaUploadDocsViewModel
                val id = fileData.id
                val progress = androidx.appcompat.graphics.drawable.a_2.c<Double>("create(...)")
                val progressListener = UploadProgressListener(progress)
                // Progress is sampled every 200 ms and delivered on the main thread, so the UI
                // gets at most one progress update per interval.
                val sampled = progress.sample(200L, TimeUnit.MILLISECONDS)
                val main = RxSchedulers.main
                val observed = sampled.observeOn(main)
                val onProgress = ProgressFunction(2, viewModel, fileData)
                observed.subscribe(ConsumerAdapter(onProgress, 2), ErrorConsumerAdapter(ErrorFunction(7), 7))
                val document = extra as KycPoaDocumentRepository.PoaDocument
                // The upload runs on the background scheduler, and its result and errors are
                // delivered on the main thread.
                val upload = document.upload(fileData, progressListener)
                    .subscribeOn(RxSchedulers.background)
                    .observeOn(main)
                val terminateAction = UploadTerminateAction(viewModel, id)
                val terminated = SingleDoOnTerminate(upload, terminateAction)
                val observer = terminated.subscribeBy(
                    onError = UploadErrorCallback(viewModel, id, document),
                    onSuccess = CapturingDispatchFunction(3, viewModel, id) as (Any) -> Unit,
                )
                // The upload's subscription is kept in the view model under the file id.
                viewModel.uploads.put(id, observer)
                val status = UploadStatus.UPLOADING
                // The item is returned as UPLOADING as soon as the upload is started. Progress,
                // success and failure arrive later through the callbacks above.
                PoaDocumentItem(document, fileData.id, fileData.type, status, null, null)
            }

            else -> {
                val fragment: Fragment = p1 as IQFragment
                val messages = (owner as ScreenDelegate).messages
                // The message is formatted from a string resource with the text in `extra` as its
                // argument.
                val string = fragment.getString(2132086009, extra as String)
                messages.show(string)
                Unit
            }
        }
}
