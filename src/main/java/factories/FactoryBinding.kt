package factories

import scancard.ScanCardModule

/**
 * The binding of a view-model factory that a component's module makes: each [get] asks the module
 * of [moduleSource] again. Kind 1: the scan-card menu's [ScanCardModule.viewModelFactory].
 */
class FactoryBinding(private val moduleSource: javax.inject.Provider<*>, private val kind: Int) : javax.inject.Provider<Any> {
    override fun get(): Any = when (kind) {
        1 -> (moduleSource.get() as ScanCardModule).viewModelFactory()
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
