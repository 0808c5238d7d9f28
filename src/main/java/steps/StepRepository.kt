package steps

import com.quavenor.interface_onboarding.data.repository.step.StepState
import io.reactivex.Flowable

/** The steps of the interface tour, as the user reaches them. */
interface StepRepository {
    fun getSteps(): Flowable<StepState>
}
