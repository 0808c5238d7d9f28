package options

import com.google.gson.annotations.SerializedName

/** How the value of one option position moves: with the price ([delta], [gamma]), the volatility ([vega]) and time ([theta]). */
data class Greeks(
    @SerializedName("position_id") val positionId: Long = 0L,
    @SerializedName("delta") val delta: Double = 0.0,
    @SerializedName("gamma") val gamma: Double = 0.0,
    @SerializedName("vega") val vega: Double = 0.0,
    @SerializedName("theta") val theta: Double = 0.0,
)

/** The greeks of a list of option positions, as the server works them out. */
data class GreeksResult(
    @SerializedName("greeks") val greeks: List<Greeks> = emptyList(),
) {
    /** The greeks by the position's id. */
    fun byPosition(): Map<Long, Greeks> = greeks.associateBy { it.positionId }
}
