package viewmodels

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.CommonRouter
import com.quavenor.profile.account.delete.data.DeletionProcessingRepository.Companion.DeletionStatus
import com.quavenor.profile.account.delete.requested.DeleteAccountViewModel
import inject.Provider

/**
 * Makes the view model of the account-deletion-requested screen ([DeleteAccountViewModel]). The
 * providers give what the screen works with: the deletion [status], the [useCase] and [tracker]
 * that report its steps, and the [router] it leaves through.
 */
class DeletionRequestedViewModelFactory(
    @JvmField val statusProvider: Provider<DeletionStatus>,
    @JvmField val useCaseProvider: Provider<Analytics>,
    @JvmField val trackerProvider: Provider<Analytics>,
    @JvmField val routerProvider: Provider<CommonRouter>
) : ViewModelProvider.Factory {

    /** The deletion status the screen shows. */
    val status: DeletionStatus get() = statusProvider.get()

    val useCase: Analytics get() = useCaseProvider.get()

    val tracker: Analytics get() = trackerProvider.get()

    val router: CommonRouter get() = routerProvider.get()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DeleteAccountViewModel() as T
}
