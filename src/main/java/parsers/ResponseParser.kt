package parsers

import com.google.gson.Gson
import com.quavenor.core.microservices.core.response.LangJsonResponse

/**
 * Parses the body of a server answer (JSON) into the response its [kind] names: kind 12 (the only
 * one built) is a language file, [LangJsonResponse].
 */
class ResponseParser(val kind: Int) : (String) -> Any {
    override fun invoke(json: String): Any = gson.fromJson(json, LangJsonResponse::class.java)

    private companion object {
        val gson = Gson()
    }
}
