package mappers

import com.quavenor.core.microservices.useralerts.response.AssetAlert

/**
 * A mapping of one value, chosen by [kind]. Kind 12: the user's alerts as the server answered them
 * (a list of [AssetAlert]) become the first list of an alerts stream.
 */
class MapperLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        12 -> (p1 as List<*>).filterIsInstance<AssetAlert>()
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
