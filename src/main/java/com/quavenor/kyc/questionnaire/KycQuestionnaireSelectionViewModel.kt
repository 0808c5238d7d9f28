package com.quavenor.kyc.questionnaire

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.microservices.kyc.response.questionnaire.KycFailedWarning
import com.quavenor.core.microservices.kyc.response.questionnaire.KycQuestionnairesItem
import com.quavenor.core.microservices.kyc.response.questionnaire.KycQuestionnairesResponse
import com.quavenor.core.microservices.kyc.response.questionnaire.KycQuestionsItem
import com.quavenor.core.microservices.kyc.response.questionnaire.KycRiskWarning
import com.quavenor.core.ui.Resource
import io.reactivex.schedulers.Schedulers
import com.quavenor.kyc.navigator.KycNavigatorFragment
import events.LiveEvent
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import viewmodel.BaseViewModel

/**
 * The questionnaire step of the identity check, shared by its screens in the
 * [KycNavigatorFragment]'s store: the risk warning the server gives for the answers, its
 * confirmation, and the state kept across recreation ([savedStateHandle]).
 */
class KycQuestionnaireSelectionViewModel(val savedStateHandle: SavedStateHandle = SavedStateHandle()) : BaseViewModel() {

    companion object {
        @JvmField
        val TAG: String = KycQuestionnaireSelectionViewModel::class.java.simpleName

        /** The model of the identity check that [f] is shown in. */
        @JvmStatic
        fun get(f: Fragment): KycQuestionnaireSelectionViewModel =
            ViewModelProvider(KycNavigatorFragment.getKycNavigatorFragment(f), kyc.questionnaire.ViewModelFactoryProvider.Holder.instance.get() as ViewModelProvider.Factory)
                .get(KycQuestionnaireSelectionViewModel::class.java)

        /**
         * Stores [answers] (answer ids) as the answers of [question] in [viewModel], with the text
         * the user typed for it ([text]; null when the question takes no text).
         */
        @JvmStatic
        fun saveAnswers(
            viewModel: KycQuestionnaireSelectionViewModel,
            question: KycQuestionsItem,
            answers: List<Int>,
            text: String?,
        ) {
            val saved = LinkedHashMap(viewModel.savedAnswers.value ?: emptyMap())
            saved[question.id] = SavedAnswer(answers, text)
            viewModel.savedAnswers.postValue(saved)
        }
    }

    /** The answers given to a question: the chosen answer ids and any typed [text]. */
    data class SavedAnswer(val answerIds: List<Int>, val text: String?)

    /** The answers given so far, by question id. */
    val savedAnswers = MutableLiveData<Map<Int, SavedAnswer>>(emptyMap())

    /** Whether the questionnaire shows its governance question, once known. */
    val governanceViewStatus = MutableLiveData<GovernanceViewStatus>()

    /** The same as [governanceViewStatus]. */
    val viewStatusLiveData: MutableLiveData<GovernanceViewStatus> get() = governanceViewStatus

    /** The questionnaires the user may fill in, or the error of their loading. */
    val questionnairesResource = MutableLiveData<Resource<Any>>()

    /** The risk warning for the user's answers, once loaded. */
    val riskWarningProcessor: BehaviorProcessor<KycRiskWarning> = BehaviorProcessor.create()

    /** The questionnaire was passed; the screen shows its success. */
    val showSuccessEvent = LiveEvent<Any?>()

    /** The same as [showSuccessEvent]. */
    val successEvent: LiveEvent<Any?> get() = showSuccessEvent

    /** The same as [savedStateHandle]. */
    val savedState: SavedStateHandle get() = savedStateHandle

    /** Whether the questionnaires are asked for in their latest version (4.0) rather than 3.0. */
    var isLatestVersion: Boolean = false

    /** A required questionnaire was failed: its warning and the questionnaire, for the screen to show. */
    val failedWarningEvent = LiveEvent<Pair<KycFailedWarning, KycQuestionnairesItem>>()

    /** Whether the step is loading something. */
    val loading = MutableLiveData<Boolean>()

    /** The errors of the step's loading, for the screen to show. */
    val errorData = MutableLiveData<Throwable>()

    /** The same as [errorData]. */
    val errors: MutableLiveData<Throwable> get() = errorData

    /** The same as [errorData]. */
    val errorLiveData: MutableLiveData<Throwable> get() = errorData

    /** Ends the loading: [loading] becomes false. */
    fun stopLoading() {
        loading.postValue(false)
    }

    /** After a failed request the step is back to its state before it: no longer loading. */
    fun resetState() {
        stopLoading()
    }

    /** Closes the questionnaire step; the screen observes [Navigator.closeEvent]. */
    val navigator = Navigator()

    class Navigator {
        /** Posted with whether the step was finished. */
        val closeEvent = LiveEvent<Boolean>()

        fun close(finished: Boolean) {
            closeEvent.postValue(finished)
        }
    }

    /** The risk warning to show, posted by [updateNavigation]; the screen opens it. */
    val riskWarningEvent = LiveEvent<KycRiskWarning>()

    /** A risk warning came: the step is no longer loading. */
    fun updateState() {
        stopLoading()
    }

    /** Sends the screen to the risk warning last loaded, if any ([riskWarningEvent]). */
    fun updateNavigation() {
        val warning = riskWarningProcessor.value ?: return
        riskWarningEvent.postValue(warning)
    }

    /** The questionnaire's request went through: the screen shows its success. */
    fun onRequestCompleted() {
        showSuccessEvent.postValue(null)
    }

    /**
     * Asks the server for the user's questionnaires and goes on as they say
     * ([app.callbacks5.ViewModelCallback] kind 4): to the risk warning of one in progress, the
     * failed warning of a required one, the questionnaires to change, or the step's success. The result is set on
     * the main thread ([app.lambdas.CaseDispatchHandler] kind 12), as is a refusal's error
     * ([app.callbacks5.ActionCallback] kind 4).
     */
    fun loadQuestionnaires() {
        loading.postValue(true)
        addDisposable(
            ApiRequests.request(KycQuestionnairesResponse::class.java, "get-kyc-questionnaires")
                .version("2.0")
                .apply { isCacheable = false }
                .exec()
                .flatMap { app.callbacks5.ViewModelCallback(this, 4).invoke(it.getQuestionnaires()) as Single<*> }
                .subscribeOn(Schedulers.io())
                .observeOn(com.quavenor.core.rx.RxSchedulers.main)
                .subscribe(
                    { app.lambdas.CaseDispatchHandler(this, 12).invoke(Resource.success(it)) },
                    { stopLoading(); errorData.postValue(it); app.callbacks5.ActionCallback(this, 4).invoke(it) }
                )
        )
    }

    /**
     * Sends the answers given to questionnaire [id] ([savedAnswers] of its [questionIds]); once
     * saved, the step shows its success (first-commit [app.functions4.SwitchRunnable] kind 1).
     */
    fun saveQuestionnaire(id: Int, questionIds: List<Int>) {
        val answers = questionIds.map { mapOf("question_id" to it, "answer_ids" to savedAnswers.value?.get(it)?.answerIds, "text" to savedAnswers.value?.get(it)?.text) }
        addDisposable(
            ApiRequests.request(Any::class.java, "save-kyc-questionnaire")
                .version("2.0")
                .apply { isCacheable = false }
                .param(id, "questionnaire_id")
                .param(answers, "answers")
                .exec()
                .ignoreElement()
                .doOnComplete(app.kyc.questionnaire.QuestionnaireSavedAction())
                .subscribeOn(Schedulers.io())
                .subscribe(app.functions4.SwitchRunnable(this, 1)) { errorData.postValue(it) }
        )
    }

    /** Asks the server for the risk warning of the user's answers. */
    fun loadRiskWarning() {
        addDisposable(
            ApiRequests.request(KycRiskWarning::class.java, "get-kyc-risk-warning")
                .version("2.0")
                .apply { isCacheable = false }
                .exec()
                .subscribeOn(Schedulers.io())
                .subscribe({ riskWarningProcessor.onNext(it) }, { Log.w(TAG, "unable to get risk warning", it) })
        )
    }

    /** Tells the server the user read (and, with [signature], signed) the risk warning. */
    fun confirmRiskWarning(signature: String?): Completable =
        ApiRequests.request(Any::class.java, "confirm-kyc-risk-warning")
            .version("2.0")
            .apply { isCacheable = false }
            .param(signature, "signature")
            .exec()
            .ignoreElement()
}
