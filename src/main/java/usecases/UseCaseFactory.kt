package usecases

import analytics.Analytics
import inject.Provider

/**
 * Gives a screen's use case; [kind] names the screen (1: the account-deletion-requested screen,
 * whose use case is the reporting of its steps to the [Analytics] that [analytics] gives).
 */
class UseCaseFactory(@JvmField val analytics: Provider<*>, @JvmField val kind: Int) : Provider<Analytics> {
    override fun get(): Analytics = when (kind) {
        else -> analytics.get() as Analytics
    }
}
