package rxbridge

import com.quavenor.core.microservices.techinstruments.response.Script

/**
 * A mapping of one value, chosen by [kind]. Kind 0: the scripts kept on the device (a list of
 * [Script]), each made ready to run ([Script.prepare]).
 */
class MappingLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as List<*>).map { Script.prepare(it as Script) }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
