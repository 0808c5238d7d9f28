package app.aldafen.notice

import dagger.internal.Provider

/**
 * What the deposit bonus finish notice is built from: providers of the app's settings, of the
 * notice's navigation holder and of the bonus events.
 */
class FinishNoticeDependencies(
    @JvmField val prefsProvider: Provider<*>,
    @JvmField val liveDataHolderProvider: Provider<*>,
    @JvmField val bonusEventsProvider: Provider<*>,
)
