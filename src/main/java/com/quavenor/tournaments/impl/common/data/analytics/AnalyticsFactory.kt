package com.quavenor.tournaments.impl.common.data.analytics

import analytics.Analytics
import inject.Provider

/**
 * Gives the analytics a screen reports to, from [source]; [kind] names the screen (1 and 2: the
 * account-deletion-requested screen, which reports to the app's [Analytics] as it is).
 */
class AnalyticsFactory(@JvmField val source: Provider<*>, @JvmField val kind: Int) : Provider<Analytics> {
    override fun get(): Analytics = when (kind) {
        else -> source.get() as Analytics
    }
}
