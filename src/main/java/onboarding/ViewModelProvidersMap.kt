/*
 * Fills a class-keyed map, pairing each of four view model classes with the provider captured for
 * it.
 */
package onboarding

import mainv2.MainV2ViewModel
import mainv2.MainV2ViewModelProvider
import traderoomdelegate.LanteRelDelegateViewModel
import traderoomdelegate.LanteRelDelegateViewModelProvider
import app.onboarding.di.OnboardingProvider
import tutorialsdelegate.TutorialsDelegateViewModel
import tutorialshint.TutorialsHintViewModel
import tutorialshint.TutorialsHintViewModelProvider

class ViewModelProvidersMap(
    val mainV2ViewModelProvider: MainV2ViewModelProvider,
    val tutorialsHintViewModelProvider: TutorialsHintViewModelProvider,
    val tutorialsDelegateViewModelProvider: OnboardingProvider,
    val lanteRelDelegateViewModelProvider: LanteRelDelegateViewModelProvider,
) : (MutableMap<Class<*>, Any>) -> Unit {

    /**
     * Puts exactly four entries. Where the map already holds one of these classes, that entry is
     * replaced; other entries are left untouched.
     */
    override fun invoke(map: MutableMap<Class<*>, Any>) {
        map[MainV2ViewModel::class.java] = mainV2ViewModelProvider
        map[TutorialsHintViewModel::class.java] = tutorialsHintViewModelProvider
        // The OnboardingProvider held in this field is what gets registered for
        // TutorialsDelegateViewModel.
        map[TutorialsDelegateViewModel::class.java] = tutorialsDelegateViewModelProvider
        map[LanteRelDelegateViewModel::class.java] = lanteRelDelegateViewModelProvider
    }
}
