package accountdeletion

import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.popups_api.DeletionProcessingPopup
import com.quavenor.profile.account.delete.data.DeletionProcessingRepository.Companion.DeletionStatus
import com.quavenor.profile.account.delete.requested.DeletionRequestedFragment
import v3.AppComponent

/** The account deletion feature's entries into the app's navigation. */
object OptionsModule {

    /** The feature's entries, for screens built from [component]. */
    @JvmStatic
    fun entryProvider(component: AppComponent): EntryProvider = EntryProvider(component)

    /** Gives the feature's [navigation]. */
    class EntryProvider(val component: AppComponent) {
        fun navigation(): Navigation = Navigation()
    }

    /** The screens the feature opens. */
    class Navigation {
        /** The screen of an account waiting for deletion, for the popup that says so. */
        fun deletionPayoutsPopupNavigationEntry(popup: DeletionProcessingPopup): NavigatorEntry =
            DeletionRequestedFragment.navEntry(DeletionStatus(popup.date, popup.hasBalance))
    }
}
