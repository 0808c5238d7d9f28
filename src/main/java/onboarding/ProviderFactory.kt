/*
 * Acts as a dagger Provider whose output is chosen by arity. Arity 0 yields a map factory that
 * registers the four captured providers under their view model classes. Any other value builds an
 * AccountDeletionViewModel from the current values of the four providers.
 */
package onboarding

import account.deletion.AccountDeletionViewModel
import account.deletion.ReasonReporter
import account.deletion.StepSource
import features.FeaturesProvider
import mainv2.MainV2ViewModelProvider
import dagger.internal.Provider as c_2
import popups.LiveDataHolder
import traderoomdelegate.LanteRelDelegateViewModelProvider
import app.onboarding.di.OnboardingProvider
import tutorialshint.TutorialsHintViewModelProvider

class ProviderFactory(
    val first: c_2<*>,
    val second: c_2<*>,
    val third: c_2<*>,
    val fourth: c_2<*>,
    val arity: Int
) : c_2<Any> {

    override fun get(): Any = when (arity) {
        0 -> {
            // the providers themselves are handed over, not their values
            StableProvidersMapFactory(
                ViewModelProvidersMap(
                    first as MainV2ViewModelProvider,
                    second as TutorialsHintViewModelProvider,
                    third as OnboardingProvider,
                    fourth as LanteRelDelegateViewModelProvider
                )
            )
        }
        else -> {
            // Each get() call reads the four providers again and constructs a new view model. For
            // that reason first to fourth must match the constructor's parameter order.
            AccountDeletionViewModel(
                first.get() as LiveDataHolder,
                second.get() as StepSource,
                third.get() as ReasonReporter,
                fourth.get() as FeaturesProvider
            )
        }
    }
}
