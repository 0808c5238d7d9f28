package lanterel

/** The promo centre as the trade room shows it: the promo repository and the shared actions, read when asked. */
class LanterelPromoAdapter(
    @JvmField val repositoryProvider: javax.inject.Provider<*>,
    @JvmField val actionsProvider: javax.inject.Provider<*>
) {
    fun repository(): Any? = repositoryProvider.get()

    fun actions(): Any? = actionsProvider.get()
}
