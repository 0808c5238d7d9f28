/*
 * Closes the given fragment when invoked, but only if closeOnDismiss was set; the Unit argument is
 * ignored.
 */
package app.tournaments.navigation

import com.quavenor.core.ui.fragment.IQFragment

class DismissFragmentAction(val closeOnDismiss: Boolean, val fragment: IQFragment) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        if (closeOnDismiss) {
            fragment.close()
        }
    }
}
