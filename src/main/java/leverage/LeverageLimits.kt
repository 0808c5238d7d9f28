package leverage

/**
 * The cap on leverages that the "hide-big-leverages" feature sets per instrument type: [limitsCache]
 * holds the cap by the type's server value once read; [NO_LIMIT] stands for no cap.
 */
object LeverageLimits {
    const val TAG = "LeverageLimits"

    const val NO_LIMIT = Int.MAX_VALUE

    @JvmStatic
    var limitsCache: Map<String, Int>? = null
}
