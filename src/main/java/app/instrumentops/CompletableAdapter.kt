package app.instrumentops

import io.reactivex.CompletableSource

/** Runs a Kotlin function of one value, which gives the work to do, as an Rx function. */
class CompletableAdapter(@JvmField val function: (Any?) -> Any?) : io.reactivex.functions.Function<Any, CompletableSource> {
    override fun apply(value: Any): CompletableSource = function(value) as CompletableSource
}
