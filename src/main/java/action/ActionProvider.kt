package action

/**
 * Gives, on each get(), the navigator a feature's actions open their screens with; the options
 * and localization providers give what the actions are labelled with.
 */
class ActionProvider(
    @JvmField val navigatorProvider: javax.inject.Provider<*>,
    @JvmField val optionsProvider: javax.inject.Provider<*>,
    @JvmField val localizationProvider: javax.inject.Provider<*>
) : dagger.internal.Provider<Any?> {
    override fun get(): Any? = navigatorProvider.get()
}
