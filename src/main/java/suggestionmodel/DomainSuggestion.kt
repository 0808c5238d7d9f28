package suggestionmodel

import adapters.AdapterItem
import com.google.gson.annotations.SerializedName

/** An email domain offered to complete what the user types, such as "example.com". */
data class DomainSuggestion(
    @SerializedName("domain")
    val domain: String,
) : AdapterItem
