package com.quavenor.kyc.selection

import android.text.Html
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.kyc.navigator.KycNavigatorFragment
import events.LiveEvent
import viewmodel.BaseViewModel
import kycsteps.KycStepsProvider

/**
 * The state that every step of one identity check shares, kept in the [KycNavigatorFragment]'s
 * store: the steps and the current one, the progress and error of the screen, and the events that
 * the steps send to the frame (continue, language change, completion).
 */
class KycSelectionViewModel : BaseViewModel() {

    companion object {
        /** The model of the identity check that [f] is shown in. */
        @JvmStatic
        fun get(f: Fragment): KycSelectionViewModel =
            ViewModelProvider(KycNavigatorFragment.getKycNavigatorFragment(f)).get(KycSelectionViewModel::class.java)
    }

    /** Turns the texts that the server sends with simple markup into styled text. */
    fun interface TextFormatter {
        fun format(text: String): CharSequence
    }

    val textFormatter = TextFormatter { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT) }

    val steps = MutableLiveData<List<KycCustomerStep>>(emptyList())

    /** The customer's steps as the server lists them, by type and state. */
    val kycStepsProvider: KycStepsProvider = KycStepsProvider.of(repository.KycRepository.Default)

    val currentStep = MutableLiveData<KycCustomerStep?>()

    /** The country of the current step, whose accepted documents the info shows; null before one is chosen. */
    fun infoTarget(): Long? = currentStep.value?.countryId()

    /** Where the steps' document checks are looked up: the KYC service's requests. */
    val verification: app.kyc.KycRequests get() = app.kyc.KycRequests

    val isProcessing = MutableLiveData(false)

    /** The user's identity check status as the server has it now, then after each change. */
    val approvalStatus: io.reactivex.Flowable<com.quavenor.core.data.repository.KycStatusUpdatedModel>
        get() = verification.getKycStatus().toFlowable().concatWith(verification.observeKycStatusUpdated())

    val errorMessage = MutableLiveData<String?>()

    /** The state (region) code picked in the address step. */
    val selectedStateCode = MutableLiveData<String?>()

    /** The user asked to go on from the shown step. */
    val continueAction = LiveEvent<Unit>()

    /** What a step calls when the user goes on from it: [SelectionHandler.proceed]. */
    val selectionHandler = SelectionHandler()

    /** Goes on from the shown step. */
    inner class SelectionHandler {
        /** Tells the frame ([continueAction]) that the user goes on; any thread may call it. */
        fun proceed() {
            continueAction.postValue(Unit)
        }
    }

    /** The user picked another language (its code) for the documents. */
    val languageChangeAction = LiveEvent<String>()

    /** Whether a step is shown, rather than the list of steps. */
    val stepVisible = MutableLiveData(false)

    /** The check ended; true when every step was done. */
    val completed = LiveEvent<Boolean>()

    /** Raised (true) when the user tries to go on from a step whose check is still pending. */
    val pendingStepEvent = LiveEvent<Boolean>()

    /**
     * Goes on from the shown step ([continueAction]); with [leaveStep] the step is closed first, so
     * the list of steps shows again.
     */
    fun continueFlow(leaveStep: Boolean) {
        if (leaveStep) stepVisible.postValue(false)
        continueAction.postValue(Unit)
    }

    fun onCompleted(success: Boolean) {
        isProcessing.postValue(false)
        completed.postValue(success)
    }
}
