package app.dispatch

import com.quavenor.core.microservices.quotes.response.AssetPhase

/** Reads an asset's trading phase: kind 0 gives the phase told, or [AssetPhase.UNKNOWN] when none was. */
class AssetPhaseSelector(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> value as AssetPhase? ?: AssetPhase.UNKNOWN
    }
}
