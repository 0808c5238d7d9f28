package swap

/**
 * The swap (overnight fee) of an asset as shown to the user: [buySwap] for a buy deal, [sellSwap]
 * for a sell deal, already formatted; null when the server gave none for that side.
 */
data class SwapUiData(
    val title: String? = null,
    val subtitle: String? = null,
    val buySwap: String? = null,
    val sellSwap: String? = null,
)
