package marginal

/**
 * The prices the margin panel shows: the put and call prices and the spread, each null when there
 * is none; [showDetails] with the header's [detailsTitle] and [detailsValue].
 */
data class MarginalPricesState(
    val putPrice: String?,
    val callPrice: String?,
    val spread: String?,
    val showDetails: Boolean,
    val detailsTitle: String?,
    val detailsValue: String?,
)
