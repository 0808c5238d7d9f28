package suggestions

import app.callbacks3.ForwardingAdapter
import app.callbacks4.ResultDispatchFunction
import app.keyboard.MapFunction
import com.google.gson.JsonElement
import com.quavenor.core.CoreServices
import io.reactivex.Single
import suggestionmodel.DomainSuggestion

/**
 * The email domains to suggest, asked from the server once and then kept: first-commit
 * [ResultDispatchFunction] kind 10 reads the answer's text into its domains, and first-commit
 * [MapFunction]'s last kind (14), through first-commit [ForwardingAdapter] kind 14, makes each one
 * an "@domain" suggestion.
 */
class DomainSuggestionsRepository {

    @Suppress("UNCHECKED_CAST")
    private val suggestions: Single<List<DomainSuggestion>> =
        CoreServices.requests()
            .request(JsonElement::class.java, "get-email-domains")
            .version("1.0")
            .build()
            .map { ResultDispatchFunction(10).invoke(it.toString()) }
            .map(ForwardingAdapter(MapFunction(14), 14) as io.reactivex.functions.Function<Any?, List<DomainSuggestion>>)
            .cache()

    fun getSuggestions(): Single<List<DomainSuggestion>> = suggestions
}
