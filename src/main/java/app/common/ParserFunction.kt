package app.common

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.features.response.FeaturesResponse

/**
 * Parses the JSON text of a server answer into the answer's class, chosen by [kind]. Kind 9 (the
 * one built) reads the features API's answer ([FeaturesResponse]).
 */
class ParserFunction(@JvmField val kind: Int) : (String) -> Any {
    override fun invoke(json: String): Any =
        CoreServices.gson().fromJson(json, FeaturesResponse::class.java)
}
