package com.quavenor.kyc.questionnaire.failedwarning

import androidx.lifecycle.MutableLiveData
import io.reactivex.processors.BehaviorProcessor
import pendingorder.AnalyticsTracker
import viewmodel.BaseViewModel

/**
 * The warning shown when the questionnaire was failed: whether resetting the questionnaire runs
 * ([progress], the latest kept for new subscribers) and the error text shown when it fails;
 * taps on the warning's links are reported through [analytics].
 */
class KycFailedWarningViewModel : BaseViewModel() {
    val progress: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    val errorText = MutableLiveData<String>()

    /** The warning's text as the screen shows it. */
    val warningText = MutableLiveData<app.ui.bindings2.ActionTextData>()
    val analytics = AnalyticsTracker()
}
