/*
 * One callback class serves many call sites: kind picks a branch, and each branch casts receiver
 * and value to the types fixed for that kind, so a mismatched pair fails with ClassCastException.
 * Side-effect branches give Unit, kind 4 gives a Boolean test result, kind 9 gives a combined
 * Flowable and kind 10 gives a Completable. Any kind outside 0 to 10 treats the receiver as a
 * CallbackDispatcher and the value as a Throwable.
 */
package app.callbacks3

import com.quavenor.LossLimitType
import com.quavenor.asset.mediators.AssetParams
import com.quavenor.asset.model.AssetExpiration
import com.quavenor.zenmerio.templates.TemplateMessage
import com.quavenor.zenmerio.templates.TemplateViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.connect.compat.IQBusRequestBuilder
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.ext.RxExt
import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.microservices.internalbilling.EnableMarginAfterRegistrationUseCase
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.debugmenu.debugmenu.feature.FeaturesViewModel
import com.quavenor.instrument.InstrumentViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.VerTpslViewDelegate
import com.quavenor.kyc.document.upload.poi.PoiDocumentViewModel
import com.quavenor.kyc.document.upload.widget.DocumentUploadWidget
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel
import com.quavenor.portfolio.list.PortfolioListViewModel
import app.lambda.LiveDataUtils
import app.dialog.actions.CallbackDispatcher
import app.instruments.functions.AssetViewBinder
import app.logging.Logger
import app.charts.PositionManager
import app.positions.MarginPositionItem
import app.requests.ResponseParsers
import app.requests.bus.BusRequestFactory
import io.reactivex.Flowable

/**
 * Shared callback whose behaviour is selected by [kind]; [receiver] is the object the callback works on.
 */
class ResultHandler2(val receiver: Any, val kind: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        // The return type is Any because the branches yield unrelated result types, and callers
        // cast the result to what their kind produces.
        return when (this.kind) {
            //  from VerTpslViewDelegate
            0 -> {
                val type = value as LossLimitType
                val originalDelegate = receiver as VerTpslViewDelegate
                with(originalDelegate.viewModel()) {
                    // Acts only when the type actually changes, so picking the current type again
                    // does not overwrite the remembered tpslKind.
                    if (selectedLossLimitType.value != type) {
                        selectedLossLimitType.value = type
                        when (type) {
                            LossLimitType.STOP_LOSS -> {
                                // When switching back to stop loss, restores the input kind saved
                                // when trailing stop was chosen; if nothing was saved (null), the
                                // input type is left as it is.
                                tpslKind?.let { setInputType(it) }
                            }
                            LossLimitType.TRAILING_STOP -> {
                                // Saves the current input type before forcing PERCENT, because
                                // trailing stop always uses percent input here; the saved value is
                                // what the stop-loss branch restores later.
                                tpslKind = tpslUseCase.getInputType().value
                                setInputType(TPSLKind.PERCENT)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                Unit
            }
            // from ChartWindow
            1 -> {
                // The value is the position item and the receiver is the chart; PositionManager
                // applies the one to the other.
                PositionManager.applyToChart(value as MarginPositionItem, receiver as ChartWindow)
                Unit
            }
            // from KycQuestionnaireSelectionViewModel
            2 -> {
                val originalViewModel = receiver as KycQuestionnaireSelectionViewModel
                val error = value as Throwable
                Logger.d(
                    KycQuestionnaireSelectionViewModel.TAG, "unable to get risk warning", error
                )
                // Clears the loading state first, then hands the throwable to error observers.
                originalViewModel.stopLoading()
                originalViewModel.errorData.postValue(error)
            }
            //  from PortfolioListViewModel
            3 -> {
                val state = value as Boolean?
                val originalViewModel = receiver as PortfolioListViewModel
                // The same state goes to both the Rx subject and the LiveData, so Rx and LiveData
                // observers stay in step.
                originalViewModel.stateSubject.onNext(state)
                originalViewModel.stateData.postValue(state)
            }
            // from AssetParams
            4 -> {
                // Predicate result: true when the expiration's params equal the receiver under
                // equals, so equal but distinct AssetParams objects also match.
                val expiration = value as AssetExpiration
                (expiration.assetParams == (receiver as AssetParams))
            }
            // from com.quavenor.zenmerio.templates.TemplateViewModel
            5 -> {
                val error = value as Throwable
                Logger.report(TemplateViewModel.TAG, "Error during saving template", error)
                val templateViewModel = receiver as TemplateViewModel
                // Posts a fixed failure message from a string resource, clears the saving flag,
                // then recomputes canSave so the save control reflects the state after the
                // failure.
                templateViewModel.messages.postValue(TemplateMessage(CoreServices.getString(2132083400)))
                val posVal = false
                templateViewModel.savingData.postValue(posVal)
                LiveDataUtils.update(templateViewModel.canSaveData, templateViewModel.canSave())
                Unit
            }
            // from com.quavenor.debugmenu.debugmenu.feature.FeaturesViewModel
            6 -> {
                // Unchecked cast: the map's key and value types are not checked at runtime, so
                // wrong contents would only fail when they are read.
                @Suppress("UNCHECKED_CAST")
                val state = value as Map<String, com.quavenor.core.microservices.features.response.Feature>
                (receiver as FeaturesViewModel)
                    .features.value = state
                Unit
            }
            // from PoiDocumentViewModel
            7 -> {
                val error = value as Throwable
                val originalViewModel = receiver as PoiDocumentViewModel
                // The mapper's text is preferred; the generic string resource is used only when
                // the mapper returns null.
                val message = originalViewModel.errorMapper.getMessage(error)
                    ?: CoreServices.getString(2132086255)
                originalViewModel.stateLiveData
                    .postValue(DocumentUploadWidget.State.Error(message))
                // The upload listener is told about the failed document after the error state has
                // been posted.
                originalViewModel.uploadListener.onUploadFailed(originalViewModel.document)
                Unit
            }
            // from LazyString
            8 -> {
                val fragment = value as IQFragment
                // The receiver is the text to show and the value is the fragment to show it on.
                CoreServices.showMessage(fragment, receiver as LazyString)
                Unit
            }
            // from InstrumentViewModel
            9 -> {
                val info = value as TabInfo
                val originalViewModel = receiver as InstrumentViewModel
                // Loads assets for the tab's instrument type and flat-maps them through
                // AssetViewBinder kind 1.
                val assets: Flowable<Map<Int, Asset>> =
                    originalViewModel.assetsRepository.getAssets(info.instrument.instrumentType)
                val flatMapped = assets.flatMap(AssetViewBinder(info, 1) as io.reactivex.functions.Function<Map<Int, Asset>, org.reactivestreams.Publisher<Any>>)
                val instrumentType: InstrumentType = info.instrument.instrumentType
                // Combines the asset stream with the tab data for the tab's key and instrument
                // type, the settings and the view-model state; the stream is returned for the
                // caller to subscribe to.
                RxExt.combine(
                    flatMapped,
                    originalViewModel.tabDataRepository.observe(info.key, instrumentType),
                    originalViewModel.settingsRepository.observe(),
                    originalViewModel.stateProvider.state
                )
            }
            // from EnableMarginAfterRegistrationUseCase
            10 -> {
                val marginal = value as Boolean
                // Only a non-marginal value leads to work: the local preference is set to false
                // and a non-retryable set-marginal request (version 1.0, is_marginal = true) is
                // built, with its element dropped so just completion or error remains.
                if (!marginal) {
                    val useCase = receiver as EnableMarginAfterRegistrationUseCase
                    useCase.prefs.setMarginal(false)
                    val factory = useCase.core.requestFactory()
                    val builder: IQBusRequestBuilder =
                        (factory as BusRequestFactory).request("set-marginal", ResponseParsers.DEFAULT)
                    builder.version = "1.0"
                    builder.addParam(true, "is_marginal")
                    builder.isRetryable = false
                    builder.build().ignoreElement()
                } else {
                    // An already marginal value returns the empty Completable, which completes at
                    // once without any request.
                    io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
                }
            }
            else -> {
                (receiver as CallbackDispatcher).invoke(value as Throwable)
                Unit
            }
        }
    }
}
