package suggestions

import com.quavenor.core.CoreServices
import com.quavenor.domain_suggestions.data.microservices.ZaldaLiaResponse
import io.reactivex.Single
import suggestionmodel.DomainSuggestion

/** The email domains to suggest, asked from the server once and then kept. */
class DomainSuggestionsRepository {

    private val suggestions: Single<List<DomainSuggestion>> =
        CoreServices.requests()
            .request(ZaldaLiaResponse::class.java, "get-email-domains")
            .version("1.0")
            .build()
            .map { it.suggestions() }
            .cache()

    fun getSuggestions(): Single<List<DomainSuggestion>> = suggestions
}
