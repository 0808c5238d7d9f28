package com.quavenor.portfolio

import io.reactivex.functions.Consumer

/** Hands each value to [function] (its result is dropped); [kind] tags the call site. */
class FunctionWrapper(val function: (Any?) -> Any?, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        function(value)
    }
}
