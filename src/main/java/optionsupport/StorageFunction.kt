package optionsupport

import io.reactivex.functions.Consumer

/** Hands the option storage to [action]; the kind only named the action's concrete class. */
class StorageFunction(@JvmField val action: Any, @JvmField val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        (action as (Any?) -> Any?).invoke(t)
    }
}
