package factories

/**
 * Hands out what a component's [module] stands for, on each get(): what it provides when it is a
 * provider, else the module itself. [kind] names the call site (1: the cash-out's marker, 2: its
 * repository module).
 */
class ModuleProviderFactory(@JvmField val module: Any, @JvmField val kind: Int) : dagger.internal.Provider<Any?> {
    override fun get(): Any? = (module as? javax.inject.Provider<*>)?.get() ?: module
}
