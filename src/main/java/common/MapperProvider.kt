package common

/** Hands out the mapper that [factory] makes, on each get. [kind] tags the call site. */
class MapperProvider(@JvmField val factory: dagger.internal.Provider<*>, @JvmField val kind: Int) :
    dagger.internal.Provider<Any?> {
    override fun get(): Any? = factory.get()
}
