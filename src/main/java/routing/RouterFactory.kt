package routing

import app.di.CommonRouter
import inject.Provider

/**
 * Gives a screen's router from the app's router ([dependency]) and the context it works in
 * ([context]); [kind] names the screen (1: the account-deletion-requested screen, which closes and
 * opens the withdrawal through the app's [CommonRouter]).
 */
class RouterFactory(
    @JvmField val dependency: Provider<*>,
    @JvmField val context: Provider<*>,
    @JvmField val kind: Int
) : Provider<CommonRouter> {
    override fun get(): CommonRouter = when (kind) {
        else -> dependency.get() as CommonRouter
    }
}
