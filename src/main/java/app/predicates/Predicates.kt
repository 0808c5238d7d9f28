package app.predicates

import app.data.AudPageRequest
import com.quavenor.core.microservices.portfolio.response.PositionsResponse

/** Tests of the values of a stream; [kind] picks the test. Kind 15: a page of positions is the last one (shorter than a full page). */
class Predicates(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> (value as PositionsResponse).positions.size < AudPageRequest.PAGE_SIZE
    }
}
