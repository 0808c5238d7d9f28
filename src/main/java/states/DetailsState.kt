package states

/**
 * The details block of the portfolio panel: the image at [imageUrl] (empty for none) and the
 * texts it shows.
 */
data class DetailsState(
    val imageUrl: String,
    val title: CharSequence?,
    val subtitle: CharSequence?,
    val value: CharSequence?,
    val caption: CharSequence?,
) : PortfolioState
