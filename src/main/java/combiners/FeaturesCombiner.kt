package combiners

import com.quavenor.core.microservices.features.response.Feature

/** Combines two features; the only [kind] known (2) is true when neither feature is disabled. */
class FeaturesCombiner(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        2 -> !(first as Feature).isDisabled && !(second as Feature).isDisabled
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
