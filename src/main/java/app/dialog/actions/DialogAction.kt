/*
 * Closes the host's fragment through the common router of the factory that created this handler.
 */
package app.dialog.actions

import app.instrument.bind.ActionHandler
import hosts.FragmentHost

internal class DialogAction(
    private val factory: ActionFactoryImpl,
) : ActionHandler {
    override fun handle(it: FragmentHost) {
        factory.commonRouter.close(it.fragment)
    }
}
