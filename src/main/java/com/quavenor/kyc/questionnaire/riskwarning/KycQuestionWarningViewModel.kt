package com.quavenor.kyc.questionnaire.riskwarning

import android.text.Html
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import app.callbacks2.MarginTpslStateProvider
import app.kyc.riskwarning.ConfirmButtonState
import app.kyc.riskwarning.ConfirmButtonStateCombiner
import app.kyc.riskwarning.ConfirmStateErrorMapper
import app.kyc.riskwarning.SuccessShownOnceRunnable
import com.quavenor.core.microservices.kyc.response.questionnaire.KycRiskWarning
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import viewmodel.BaseViewModel

/**
 * The risk warning screen: the warning's text, the signature the user types when the warning asks
 * for one (shown once the text is read to its end), and the confirm button's state.
 */
class KycQuestionWarningViewModel(
    val selectionViewModel: KycQuestionnaireSelectionViewModel,
    val navigator: KycQuestionWarningNavigator,
) : BaseViewModel() {

    companion object {
        @JvmField
        val TAG: String = KycQuestionWarningViewModel::class.java.simpleName
    }

    private val riskWarning: Flowable<KycRiskWarning> = selectionViewModel.riskWarningProcessor

    /** Whether the warning's text was scrolled to its end. */
    val scrolledToEnd: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)

    /** The signature as typed. */
    val signature: BehaviorProcessor<String> = BehaviorProcessor.createDefault("")

    /** Whether the confirmation is being sent. */
    val askingProgress: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)

    val errors = MutableLiveData<Throwable?>()

    /** The error to show under the signature field, null when it is right or empty. */
    val signatureError = MutableLiveData<String?>()

    val recommendationText: LiveData<Spanned> = LiveDataReactiveStreams.fromPublisher(
        riskWarning.map { Html.fromHtml(it.text, Html.FROM_HTML_MODE_COMPACT) }
    )

    val signatureVisible: LiveData<Boolean> = LiveDataReactiveStreams.fromPublisher(
        Flowable.combineLatest(riskWarning, scrolledToEnd) { warning, end -> warning.isSignatureRequired && end }
            .distinctUntilChanged()
    )

    val confirmState: LiveData<ConfirmButtonState> = LiveDataReactiveStreams.fromPublisher(
        Flowable.combineLatest(
            riskWarning, scrolledToEnd, signature, askingProgress,
            ConfirmButtonStateCombiner<KycRiskWarning, Boolean, String, Boolean, ConfirmButtonState>(this)
        ).onErrorReturn { ConfirmStateErrorMapper().invoke(it) }
    )

    init {
        if (!selectionViewModel.riskWarningProcessor.hasValue()) selectionViewModel.loadRiskWarning()
    }

    /** The typed signature matches the one the warning asks for (case and outer spaces aside). */
    fun isSignatureValid(signValue: String): Boolean {
        val typed = signValue.trim()
        if (typed.isEmpty()) return false
        val expected = selectionViewModel.riskWarningProcessor.value?.signature?.trim()
        return expected.isNullOrEmpty() || typed.equals(expected, ignoreCase = true)
    }

    /** Sends the confirmation; on success the questionnaire's success is shown once, then the screen closes. */
    fun confirm() {
        if (askingProgress.value == true) return
        askingProgress.onNext(true)
        val signed = signature.value?.takeIf { it.isNotBlank() }
        addDisposable(
            selectionViewModel.confirmRiskWarning(signed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { askingProgress.onNext(false); SuccessShownOnceRunnable(this).run() },
                    { askingProgress.onNext(false); MarginTpslStateProvider(this, 7).invoke(it) }
                )
        )
    }
}
