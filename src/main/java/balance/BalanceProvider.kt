package balance

import providers.InstanceProvider
import tabs.ChangeTabSource

/** Balance part of the balance use case (kind 0, from a FeaturesProvider source) or the tab change source (kind 1, from the app module). */
class BalanceProvider<T>(
    val source: Any,
    val kind: Int,
) : InstanceProvider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = (when (kind) {
        // kind 0: the features of the source provider; otherwise a new tab change source.
        0 -> (source as InstanceProvider<*>).get()
        else -> ChangeTabSource()
    }) as T
}
