package onboarding

import androidx.viewbinding.ViewBinding

/**
 * One step of an onboarding, drawn from its view binding.
 */
interface OnboardingStep {
    val binding: ViewBinding
}
