package kycflow

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.microservices.kyc.response.step.KycStepType

/**
 * The KYC flow's model as the dispatch callbacks read it: [navigator] names the screen of a step,
 * and [navigationEvents] carries the screens to open.
 */
interface KycFlowViewModel {
    val navigator: StepNavigator

    val navigationEvents: MutableLiveData<Any?>

    /** Names the screen that shows a step of the flow. */
    interface StepNavigator {
        /** The screen for [stepType]; null when the level has no pending step. */
        fun screenFor(stepType: KycStepType?): Any?

        /** The same as [screenFor]. */
        fun resolve(stepType: KycStepType?): Any? = screenFor(stepType)
    }
}
