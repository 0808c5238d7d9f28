/*
 * Pushes the options confirmation screen onto the host's navigator when the host is an OptionsHost
 * and the instrument type is an option. The forceOpen flag is passed into that screen's navigation
 * entry.
 */
package app.dialog.actions

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.util.Assert
import com.quavenor.instrument.expirable.horizont.confirmation.OptionsConfirmationFragment
import app.instrument.bind.ActionHandler
import hosts.FragmentHost
import navhost.OptionsHost
import navhost.push

internal class ConfirmationAction(
    private val instrumentType: InstrumentType,
    private val forceOpen: Boolean,
) : ActionHandler {
    override fun handle(it: FragmentHost) {
        // The host is checked before navigating: any FragmentHost that is not an OptionsHost goes
        // to Assert.fail instead.
        when (val host = it) {
            is OptionsHost -> {
                when {
                    instrumentType.isOption() -> {
                        host.navigator().push(
                            OptionsConfirmationFragment.navEntry(forceOpen),
                        )
                    }
                    else -> TODO("open expirations")
                }
            }
            else -> Assert.fail("Can't open confirmation fragment")
        }
    }
}
