package com.quavenor.interface_onboarding.data.repository.step

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import steps.StepRepository

/** The interface tour's four steps, in order: [getSteps] gives the one shown, from the first; [next] moves on. */
class InterfaceOnboardingStepRepository : StepRepository {

    private val steps = listOf("assets", "chart", "deal", "portfolio").let { ids -> ids.map { Step(it, it == ids.last()) } }

    private val index = BehaviorProcessor.createDefault(0)

    override fun getSteps(): Flowable<StepState> = index.map { StepState(steps[it], it + 1) }

    /** Moves on to the next step; the last one stays. */
    fun next() {
        index.value?.let { if (it < steps.lastIndex) index.onNext(it + 1) }
    }
}
