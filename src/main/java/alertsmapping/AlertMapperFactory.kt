package alertsmapping

/** Makes a new [AlertMapper] on each get; [InstanceHolder.INSTANCE] is the one factory. */
class AlertMapperFactory : dagger.internal.Provider<AlertMapper> {
    override fun get(): AlertMapper = AlertMapper()

    object InstanceHolder {
        @JvmField
        val INSTANCE = AlertMapperFactory()
    }
}
