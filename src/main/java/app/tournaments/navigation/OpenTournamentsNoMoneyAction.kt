/*
 * Shows the no-money popup on the given fragment, passing the popup the source's server value.
 */
package app.tournaments.navigation

import app.popup.observePopup
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.popups_api.TournamentsNoMoneyPopup
import com.quavenor.tournaments.impl.no_money.TournamentsNoMoneySource

class OpenTournamentsNoMoneyAction(
    val navigator: TournamentsNavigatorImpl,
    val source: TournamentsNoMoneySource,
    val closeOnDismiss: Boolean
) : Function1<IQFragment, Unit> {

    override fun invoke(fragment: IQFragment) {
        observePopup(
            navigator.popupManager,
            TournamentsNoMoneyPopup(source.serverValue),
            fragment,
            DismissFragmentAction(closeOnDismiss, fragment)
        )
    }
}
