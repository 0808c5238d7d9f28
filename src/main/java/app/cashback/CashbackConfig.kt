package app.cashback

import com.google.gson.annotations.SerializedName

/**
 * The cashback offer's terms as the server sends them: the share of the losses returned
 * ([percent]), the most returned ([limit]) and for how many [days]; each null when not given.
 */
data class CashbackConfig(
    @SerializedName("percent") val percent: Double? = null,
    @SerializedName("limit") val limit: Double? = null,
    @SerializedName("days") val days: Int? = null,
)
