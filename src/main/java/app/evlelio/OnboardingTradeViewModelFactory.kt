package app.evlelio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.interface_onboarding.InterfaceOnboardingSource

class OnboardingTradeViewModelFactory(
    val factory: EvleLioTradeFactory,
    val source: InterfaceOnboardingSource,
    val training: Boolean
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, so the caller must ask for a class that
     * EvleLioTradeViewModel can be assigned to.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored; every request builds a new model through the shared creator.
        return factory.creator.create(source, training) as T
    }
}
