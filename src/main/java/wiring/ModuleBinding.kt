package wiring

/**
 * The binding of a hand-wired component's module: [get] gives [module] itself, for the bindings
 * that build from it. [kind] names the component (1: the scan-card menu's).
 */
class ModuleBinding<M : Any>(private val module: M, private val kind: Int) : javax.inject.Provider<M> {
    override fun get(): M = module
}
