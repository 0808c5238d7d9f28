package settings

/**
 * Gives, on each get(), the value selected by [kind]: 0 the app's analytics that the feature's
 * settings report to, any other kind the feature's shared part.
 */
class FeatureSettingsProvider(
    @JvmField val commonComponent: javax.inject.Provider<*>,
    @JvmField val analyticsProvider: javax.inject.Provider<*>,
    @JvmField val clientProvider: javax.inject.Provider<*>,
    @JvmField val kind: Int
) : dagger.internal.Provider<Any?> {
    override fun get(): Any? = if (kind == 0) analyticsProvider.get() else commonComponent.get()
}
