package mapper

/**
 * Maps a feature's options into what its screens show: gives, on each get(), the options that
 * [optionsProvider] gives; [resourcesProvider] gives the texts they are shown with.
 */
class FeatureMapper(
    @JvmField val optionsProvider: javax.inject.Provider<*>,
    @JvmField val resourcesProvider: javax.inject.Provider<*>
) : dagger.internal.Provider<Any?> {
    override fun get(): Any? = optionsProvider.get()

    /** The resources the options are shown with. */
    fun resources(): Any? = resourcesProvider.get()
}
