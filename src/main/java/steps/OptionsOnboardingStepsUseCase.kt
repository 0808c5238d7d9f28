package steps

import com.quavenor.options_onboarding.ui.trade.EvleLioStep

/** The order of the options onboarding's practice trade steps. */
class OptionsOnboardingStepsUseCase {

    val first: EvleLioStep get() = EvleLioStep.values().first()

    /** The step after [step], or null after the last one. */
    fun next(step: EvleLioStep): EvleLioStep? = EvleLioStep.values().getOrNull(step.ordinal + 1)

    /** The step before [step], or null before the first one. */
    fun previous(step: EvleLioStep): EvleLioStep? = EvleLioStep.values().getOrNull(step.ordinal - 1)

    fun isLast(step: EvleLioStep): Boolean = next(step) == null
}
