package deposit.analytics

import app.di.PhoneNavigatorModule
import depositkit.ResourceProvider

/** The deposit warnings' texts, taken from the screen's [resources]. */
class WarningResources(val resources: PhoneNavigatorModule) : ResourceProvider {
    override fun getString(id: Int, vararg args: Any?): String = resources.getString(id, *args)
}
