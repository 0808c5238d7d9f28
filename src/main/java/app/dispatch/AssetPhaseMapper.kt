package app.dispatch

import com.quavenor.core.microservices.quotes.response.AssetPhase

/** Maps each value to an asset's trading phase through [function], whatever its [kind]: the kind only named the function's concrete class. */
class AssetPhaseMapper(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, AssetPhase> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): AssetPhase = (function as (Any?) -> Any?).invoke(t) as AssetPhase
}
