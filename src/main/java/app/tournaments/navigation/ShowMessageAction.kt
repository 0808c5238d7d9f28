/*
 * Shows the string resource messageResId as a message on whichever fragment the command is invoked
 * with.
 */
package app.tournaments.navigation

import com.quavenor.core.CoreServices
import com.quavenor.core.ui.fragment.IQFragment

class ShowMessageAction(val messageResId: Int) : Function1<IQFragment, Unit> {

    override fun invoke(fragment: IQFragment) {
        CoreServices.showMessage(fragment, messageResId, 1)
    }
}
