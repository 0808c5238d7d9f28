package kycsteps

import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.microservices.kyc.response.step.KycStepState
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import io.reactivex.Flowable

/** The user's identity check (KYC) steps, as the server lists them. */
interface KycStepsProvider {

    /**
     * The steps whose type is one of [stepTypes] (any type when null) and whose state is one of
     * [states], again on each change of the list.
     */
    fun observeSteps(stepTypes: List<KycStepType>?, states: List<KycStepState>): Flowable<List<KycCustomerStep>>

    /** [observeSteps] in the compiled form with default arguments. */
    object Defaults {
        /** Bit 0 of [defaults] set = [stepTypes] left at its default (any type). */
        @JvmStatic
        fun observeSteps(
            provider: KycStepsProvider,
            stepTypes: List<KycStepType>?,
            states: List<KycStepState>,
            defaults: Int
        ): Flowable<List<KycCustomerStep>> =
            provider.observeSteps(if (defaults and 1 != 0) null else stepTypes, states)
    }

    companion object {
        /** The steps of [repository]'s list of the customer's steps. */
        @JvmStatic
        fun of(repository: repository.KycRepository): KycStepsProvider = object : KycStepsProvider {
            override fun observeSteps(stepTypes: List<KycStepType>?, states: List<KycStepState>) =
                repository.observeCustomerSteps().map { model ->
                    model.steps.filter { (stepTypes == null || it.stepType in stepTypes) && it.state in states }
                }
        }
    }
}
