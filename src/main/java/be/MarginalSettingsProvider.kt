package be

/** Provides the [MarginalSettings] that it is given, to the cross margin dependencies. */
class MarginalSettingsProvider(private val settings: MarginalSettings) : dagger.internal.Provider<MarginalSettings> {
    override fun get(): MarginalSettings = settings
}
