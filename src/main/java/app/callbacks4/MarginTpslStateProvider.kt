package app.callbacks4

import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** Lets a Kotlin function that makes a [SingleSource] ([source]) serve as an Rx mapping; [kind] tags the call site. */
class MarginTpslStateProvider(@JvmField val source: (Any?) -> Any?, @JvmField val kind: Int) : Function<Any, SingleSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): SingleSource<Any> = source(value) as SingleSource<Any>
}
