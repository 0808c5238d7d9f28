package app.assetinfo

/**
 * The first row of an asset's info page when the asset is quoted: the asset's [name] and [image],
 * its live [bid] and [ask], the [counter] shown beside it (empty when none) and whether the user
 * keeps the asset among the favourites.
 */
data class QuoteRow(
    val name: String,
    val image: String?,
    val bid: Double,
    val ask: Double,
    val counter: String,
    val isFavorite: Boolean,
) {
    companion object {
        /**
         * A copy of [row] in the form Java callers use: each field whose bit is set in [mask]
         * (name 0, bid 2, ask 3, isFavorite 5, counter 4) keeps [row]'s value, the others take the
         * argument; a null argument keeps the value too.
         */
        @JvmStatic
        fun copy(row: QuoteRow, name: String?, bid: Double?, ask: Double?, isFavorite: Boolean, counter: String?, mask: Int): QuoteRow =
            row.copy(
                name = if ((mask and 1) != 0) row.name else name ?: row.name,
                bid = if ((mask and 4) != 0) row.bid else bid ?: row.bid,
                ask = if ((mask and 8) != 0) row.ask else ask ?: row.ask,
                counter = if ((mask and 16) != 0) row.counter else counter ?: row.counter,
                isFavorite = if ((mask and 32) != 0) row.isFavorite else isFavorite,
            )
    }
}
