/*
 * Shows a toast whose text stays lazy until the action is handled, then is resolved against the
 * host fragment's resources.
 */
package app.dialog.actions

import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import app.instrument.bind.ActionHandler
import hosts.FragmentHost

internal class ToastAction(
    private val text: LazyString,
) : ActionHandler {
    override fun handle(it: FragmentHost) {
        val resources = it.fragment.resources
        CoreServices.toast(1, text.resolve(resources).toString())
    }
}
