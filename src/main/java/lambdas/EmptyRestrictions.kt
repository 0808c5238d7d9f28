package lambdas

import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId

/** What stands for the restrictions when they couldn't be read (kind 5): none. */
class EmptyRestrictions(val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        error as Throwable
        return emptyList<RestrictionId>()
    }
}
