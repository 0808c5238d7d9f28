/*
 * Opens the amount calculator as a dialog over the host's fragment, using the dialog router of the
 * factory that created this handler.
 */
package app.dialog.actions

import com.quavenor.instrument.amounttools.AmountCalculatorFragment
import app.instrument.bind.ActionHandler
import hosts.FragmentHost

internal class AmountCalculatorAction(
    private val actionFactory: ActionFactoryImpl,
) : ActionHandler {
    override fun handle(it: FragmentHost) {
        actionFactory.dialogRouter.open(
            it.fragment,
            AmountCalculatorFragment.navEntry(),
            null,
        )
    }
}
