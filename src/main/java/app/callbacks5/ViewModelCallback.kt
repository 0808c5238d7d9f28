/*
 * Routes a one-argument call to one of sixteen behaviours chosen by the integer kind, casting the
 * stored target and the argument to the types each branch needs. Some branches update view model
 * LiveData, save preferences or log. Others put together reactive sources and return them
 * unsubscribed, which leaves subscription to the caller. The questionnaire branch does the most
 * work: it sorts the items, picks one next step by a fixed priority, and may start its own
 * requests, whose disposables it hands to the view model. Any kind above 14 goes to the list-state
 * branch.
 */
package app.callbacks5

import adapters.ConsumerAdapter
import app.instrument.bind.InstrumentCandleMapper
import app.kyc.questionnaire.FailedWarningSubscriber
import app.kyc.questionnaire.QuestionnaireOrderComparator
import app.kyc.questionnaire.QuestionnaireResult
import app.kyc.questionnaire.QuestionnaireZipMapper
import app.kyc.questionnaire.ValueConsumerDispatcher
import bus.BusProvider
import com.quavenor.asset.model.AssetExpiration
import com.quavenor.asset.repository.AssetExpirationRepository
import com.quavenor.zenmerio.ChartIndicatorsBridge
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.features.marginal.MarginTradingUi
import com.quavenor.core.kotlin.Quadruple
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.microservices.auth.response.LoginResponseV2
import com.quavenor.core.microservices.kyc.response.questionnaire.KycFailedWarning
import com.quavenor.core.microservices.kyc.response.questionnaire.KycQuestionnaire
import com.quavenor.core.microservices.kyc.response.questionnaire.KycQuestionnairesItem
import com.quavenor.core.microservices.kyc.response.questionnaire.KycRiskWarning
import com.quavenor.core.microservices.kyc.response.questionnaire.QuestionnaireAction
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.core.microservices.useralerts.response.AssetAlert
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.TypePredicate
import com.quavenor.core.rx.ZipFunction
import com.quavenor.dialog.confirmsell.ConfirmSellViewModel
import com.quavenor.dialog.trailingoption.version2.TrailingNewEducationViewModel
import com.quavenor.instrument.InstrumentViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.kyc.document.upload.poi.PoiDocumentViewModel
import com.quavenor.kyc.document.upload.widget.DocumentUploadWidget
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.details.ScreenAction
import com.quavenor.portfolio.position.Position
import com.quavenor.vellarex.VideosHelper
import com.quavenor.welcome.social.facebook.FacebookAuthViewModel
import consumers.ValueConsumer
import errors.ErrorCallback
import failures.FailureCallback
import functions.MapperAdapter
import functions.NavigationAction
import io.reactivex.internal.operators.flowable.FlowableTake
import java.util.Optional
import java.util.concurrent.TimeUnit
import labels.LabelsState
import logging.Logger2
import mapping.StateMapper
import profit.ProfitSettingsViewModel
import repository.TabsRepository
import results.ResultCallback
import rxutil.FlowableCasts
import app.lanterel.TabInfoMapper
import transforms.MapFunction
import ui.composables.ActionEffects
import ui.composables.ActionViewModel
import videos.EmptyVideoItem
import videos.TagItem
import videos.VideoItem

/**
 * One instance serves one branch. The target and kind are set when it is built, and only the
 * argument changes from call to call.
 */
class ViewModelCallback(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        // Kind 0 passes the Tpsl action on to screenActions, and the cast fails for any other
        // ScreenAction.
        0 -> {
            (target as PortfolioDetailsViewModel).screenActions.postValue(p as ScreenAction.TpslAction)
        }
        1 -> {
            // Kind 1 logs the token failure with its Throwable and then clears the loading flag.
            Logger2.error(FacebookAuthViewModel.TAG, "Unable to get access token", p as Throwable)
            (target as FacebookAuthViewModel).loading.postValue(false)
        }
        2 -> {
            val update = p as VideosHelper.Update
            // Kind 2 posts a single EmptyVideoItem in place of an empty list. Tags are posted in
            // both cases, with only the tag equal to selectedTag marked: tags [a, b] with
            // selectedTag b give TagItem(a, false) and TagItem(b, true).
            if (update.videos.isNotEmpty()) {
                (target as VideosHelper).videoItems.postValue(update.videos.map(::VideoItem))
            } else {
                (target as VideosHelper).videoItems.postValue(listOf(EmptyVideoItem()))
            }
            (target as VideosHelper).tagItems.postValue(
                update.tags.map { tag ->
                    TagItem(tag, tag == update.selectedTag)
                }
            )
        }
        // Kind 3 gives back the provider's mapping of the login response.
        3 -> {
            (target as NewAuthProvider).mapLoginResponse(p as LoginResponseV2)
        }
        4 -> {
            // Kind 4 uses an unchecked cast, so the list's elements are only checked when each one
            // is read as a KycQuestionnairesItem.
            val kycQuestionnaires = p as List<KycQuestionnairesItem>
            val filtered = ArrayList<KycQuestionnairesItem>()
            var notAnsweredQuestionnaire: KycQuestionnairesItem? = null
            var inProgressQuestionnaire: KycQuestionnairesItem? = null
            // Sorting comes first because, for REQUIRED and CONTINUE, the last matching item in
            // comparator order wins. CHANGE items are added to filtered in that same order, and
            // every other action is skipped.
            kycQuestionnaires.sortedWith(QuestionnaireOrderComparator(0)).forEach {
                when (it.action) {
                    QuestionnaireAction.REQUIRED -> notAnsweredQuestionnaire = it
                    QuestionnaireAction.CONTINUE -> inProgressQuestionnaire = it
                    QuestionnaireAction.CHANGE -> filtered.add(it)
                    else -> {}
                }
            }
            val model = target as KycQuestionnaireSelectionViewModel
            // The risk warning goes first, then the failed warning, then the questionnaires themselves
            when {
                // The in-progress questionnaire comes before the required one, which comes before
                // the CHANGE items. Because only one branch runs, at most one kind of request goes
                // out per call.
                inProgressQuestionnaire != null -> {
                    // The risk warning request is subscribed here, apart from the returned Single,
                    // and its disposable is registered with the model. The caller gets an empty
                    // result with false straight away.
                    val builder = (CoreServices.requestManager() as BusProvider)
                        .request(KycRiskWarning::class.java, "get-kyc-risk-warning")
                    builder.version = "2.0"
                    val disposable = builder.exec()
                        .subscribeOn(RxSchedulers.ioScheduler)
                        .observeOn(RxSchedulers.mainScheduler)
                        .subscribe(
                            ValueConsumerDispatcher(ResultCallback(model, 2), 0),
                            ErrorConsumer(FailureCallback(model, 2), 4)
                        )
                    model.addDisposable(disposable)
                    io.reactivex.Single.just(QuestionnaireResult(emptyList<KycQuestionnaire>(), false))
                }
                notAnsweredQuestionnaire != null -> {
                    // The branch condition has already ruled out null. Copying the value to a val
                    // gives the request and FailedWarningSubscriber the same fixed item.
                    val item = notAnsweredQuestionnaire!!
                    val builder = (CoreServices.requestManager() as BusProvider)
                        .request(KycFailedWarning::class.java, "get-kyc-failed-warning")
                    // The failed warning is asked for this one questionnaire by its id.
                    builder.param(item.id, "questionnaire_id")
                    builder.version = "2.0"
                    val disposable = builder.exec()
                        .subscribeOn(RxSchedulers.ioScheduler)
                        .observeOn(RxSchedulers.mainScheduler)
                        .subscribe(
                            ValueConsumer(FailedWarningSubscriber(model, item), 2),
                            ConsumerAdapter(ErrorCallback(model, 7), 2)
                        )
                    model.addDisposable(disposable)
                    io.reactivex.Single.just(QuestionnaireResult(emptyList<KycQuestionnaire>(), false))
                }
                filtered.isNotEmpty() -> {
                    // required is true if any CHANGE item is required. It is given once to the zip
                    // mapper for the whole batch.
                    val required = filtered.any { it.isRequired }
                    // Single.zip runs every questionnaire request and fails if any of them fails.
                    // With three CHANGE items, QuestionnaireZipMapper gets the three responses
                    // together.
                    io.reactivex.Single.zip(
                        filtered.map {
                            // The version is read inside the map, so every item is requested with
                            // "4.0" when isLatestVersion is true and with "3.0" otherwise.
                            val version = if (model.isLatestVersion) "4.0" else "3.0"
                            val builder = (CoreServices.requestManager() as BusProvider)
                                .request(KycQuestionnaire::class.java, "get-kyc-questionnaire")
                            builder.param(it.id, "questionnaire_id")
                            builder.version = version
                            builder.exec()
                        },
                        ZipFunction(QuestionnaireZipMapper(required))
                    )
                }
                // When nothing is left, success is posted once per saved state. The flag is set
                // before posting, so a later call with the same savedState reaches the else branch
                // and closes the navigator.
                model.savedState.get<Any>("STATE_SUCCESS_SHOWN") != true -> {
                    model.savedState.set("STATE_SUCCESS_SHOWN", true)
                    model.successEvent.postValue(null)
                    io.reactivex.Single.just(QuestionnaireResult(emptyList<KycQuestionnaire>(), false))
                }
                else -> {
                    model.navigator.close(true)
                    io.reactivex.Single.just(QuestionnaireResult(emptyList<KycQuestionnaire>(), false))
                }
            }
        }
        // Kind 5 posts the text to q.
        5 -> {
            (target as ConfirmSellViewModel).q.postValue(p as CharSequence)
        }
        6 -> {
            p as Pair<*, *>
            val automaticTrailingSettingsEnabled = p.first as Boolean
            val profitSettingsEnabled = p.second as Boolean
            val model = target as ProfitSettingsViewModel
            // Kind 6 follows the settings stream through StateMapper only when both flags are
            // true. For example, (true, false) gives one LabelsState with empty strings and false.
            when {
                automaticTrailingSettingsEnabled && profitSettingsEnabled ->
                    model.settings.observe().map(MapperAdapter(StateMapper(model, 13), 6))
                else ->
                    io.reactivex.Flowable.just(LabelsState(LazyString.Empty, LazyString.Empty, false))
            }
        }
        7 -> {
            // Kind 7 wraps the view model in a Disposer and returns it, and p is not used.
            ActionEffects.Disposer(target as ActionViewModel)
        }
        8 -> {
            // Kind 8 saves the expiration as Gson JSON, using the asset's key as the preference
            // key.
            val assetExpiration = p as AssetExpiration
            (target as AssetExpirationRepository.UserPrefs).prefs.putString(
                assetExpiration.asset.key,
                CoreServices.gson().toJson(assetExpiration)
            )
            Unit
        }
        9 -> {
            // Kind 9 reads target as the tab id string. p is not used and no throwable is
            // attached.
            Logger2.warning(
                ChartIndicatorsBridge.TAG,
                "Could not load indicators for tab ID: ${target as String}", null
            )
            Unit
        }
        10 -> {
            // Kind 10 needs p to be a boxed Double, and a Float or Int would fail the cast. Each
            // accepted value replaces the Uploading state with a new one.
            val progress = p as Double
            val model = target as PoiDocumentViewModel
            // Progress is only shown while the upload is still running
            if (model.widgetState.value is DocumentUploadWidget.State.Uploading) {
                model.widgetState.postValue(DocumentUploadWidget.State.Uploading(progress))
            }
            Unit
        }
        11 -> {
            (target as TrailingNewEducationViewModel).navigationUseCase.commands.postValue(NavigationAction(9))
        }
        12 -> {
            // Kind 12 splits the four combined values. The third is a java.util Optional, so an
            // empty one leaves the alert as null.
            val (first, second, third, fourth) = p as Quadruple<*, *, *, *>

            val asset = first as Asset
            val instrument = second as Instrument
            val alert = (third as Optional<AssetAlert>).orElse(null)
            val marginalUiState = fourth as MarginTradingUi.State

            val model = target as InstrumentViewModel
            // An alert that belongs to another asset is cleared
            if (alert == null || asset.assetId != alert.assetId) {
                model.alertHolder.setAlert(null)
            }
            // take(1) over a merge of a 300 ms timer and the asset's candles keeps whichever comes
            // first and then completes. The mapper therefore runs once, at the first candle or at
            // the latest after 300 ms.
            FlowableTake(
                io.reactivex.Flowable.merge(
                    io.reactivex.Flowable.timer(300L, TimeUnit.MILLISECONDS),
                    model.quotesSource.observeCandles(asset.assetId)
                ), 1
            ).switchMap(
                InstrumentCandleMapper(
                    marginalUiState,
                    asset,
                    alert,
                    model,
                    instrument
                )
            )
        }
        13 -> {
            // Kind 13 maps each tab emission through TabInfoMapper, keeps the items that pass
            // TypePredicate and casts them to TurboBinaryAsset.
            val assets = (target as TabsRepository).observeTab()
                .map(MapFunction(TabInfoMapper))
            FlowableCasts.cast(TurboBinaryAsset::class.java, assets.filter(TypePredicate()), "cast(...)")
        }
        // Kind 14 pairs the position with an empty string, and p is not used.
        14 -> {
            (target as Position) to ""
        }
        else -> {
            // Any other kind builds a new list state from the target list and keeps the selection
            // of the state passed in.
            AudListState.create(target as List<*>, (p as AudListState<*>).selection)
        }
    }
}
