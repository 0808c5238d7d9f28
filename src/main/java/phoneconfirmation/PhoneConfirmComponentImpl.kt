package phoneconfirmation

import com.quavenor.phoneconfirmation.confirm.PhoneConfirmComponent
import grid.RunScorer

/**
 * The phone confirmation screen's component, made by [PhoneConfirmComponent.create] from the app
 * component's two dependency sets; each one has its own [runScorer].
 */
class PhoneConfirmComponentImpl(
    val runScorer: RunScorer,
    val appDeps: AppComponent,
    val coreDeps: CoreComponent
) : PhoneConfirmComponent
