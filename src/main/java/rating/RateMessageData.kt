package rating

import com.google.gson.annotations.SerializedName

/** Payload of a chat message that asks the user to rate the support. */
class RateMessageData(
    @SerializedName("active") private val active: Boolean = false,
    @SerializedName("rating") val rating: Int? = null,
) {
    /** True while the user can still rate, i.e. no rating was given yet. */
    fun isActive(): Boolean = active && rating == null
}
