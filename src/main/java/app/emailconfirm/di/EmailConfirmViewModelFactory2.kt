/*
 * Adapts the component's two assisted factories to ViewModelProvider.Factory. On create it first
 * builds the analytics for isProfile. It then passes that analytics, together with the stored
 * selection view model, email and params, to the view-model factory.
 */
package app.emailconfirm.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.emailconfirmation.EmailSelectionViewModel

class EmailConfirmViewModelFactory2(
    private val component: EmailConfirmComponent2,
    private val isProfile: Boolean,
    private val emailSelectionViewModel: EmailSelectionViewModel,
    private val email: String,
    private val params: EmailConfirmParams
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and the cast to T is unchecked, so a request for any other class fails
     * only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val analytics = component.analyticsAssistedFactory.create(isProfile)
        return component.viewModelAssistedFactory.create(
            analytics = analytics,
            viewModel = emailSelectionViewModel,
            email = email,
            isProfile = isProfile,
            params = params
        ) as T
    }
}
