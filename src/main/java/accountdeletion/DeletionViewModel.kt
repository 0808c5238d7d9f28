/*
 * View model for the account deletion screen. It exposes a processing flag that starts at false,
 * and it passes on the navigation actions from its use case to the observing fragment. The status
 * listener, repository and requests are kept as constructor fields.
 */
package accountdeletion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lambda.LiveDataUtils
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.profile.account.delete.data.DeletionProcessingRepository
import deletionrequests.DeletionRequests
import navigation.NavigationActionsSource
import navigation.NavigationUseCase
import viewmodel.BaseViewModel

internal class DeletionViewModel(
    private val confirmationListener: DeletionStatusListener,
    private val navigationUseCase: NavigationUseCase<DeletionNavigationCommand>,
    private val deletionProcessingRepository: DeletionProcessingRepository,
    private val requests: DeletionRequests
): BaseViewModel(),
   NavigationActionsSource {

    /**
     * Deletion request processing status.
     */
    val processing: MutableLiveData<Boolean> = LiveDataUtils.mutableLiveDataOf(false)

    /**
     * Returns the use case's action stream itself. Each emitted value is a function that the
     * observer runs against an IQFragment.
     */
    override fun navigationActions(): LiveData<(IQFragment) -> Unit> = navigationUseCase.actions
}
