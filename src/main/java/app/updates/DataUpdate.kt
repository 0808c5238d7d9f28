package app.updates

import com.google.gson.annotations.SerializedName

/** A server event that carries a list of changed items in its [payload]. */
class DataUpdate(
    @SerializedName("payload") val payload: Payload = Payload(),
) {
    /** The changed [items]. */
    class Payload(
        @SerializedName("items") val items: List<Any?> = emptyList(),
    )
}
