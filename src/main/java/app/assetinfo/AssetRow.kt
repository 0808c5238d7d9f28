package app.assetinfo

/**
 * The first row of an asset's info page: the asset's [name] and [image], a [description], the
 * [counter] shown beside it (empty when none) and whether the user keeps the asset among the
 * favourites.
 */
data class AssetRow(
    val name: String,
    val image: String?,
    val description: String?,
    val counter: String,
    val isFavorite: Boolean,
) {
    companion object {
        /**
         * A copy of [row] in the form Java callers use: each field whose bit is set in [mask]
         * (name 0, description 2, counter 3, isFavorite 4) keeps [row]'s value, the others take
         * the argument; a null argument keeps the value too.
         */
        @JvmStatic
        fun copy(row: AssetRow, name: String?, description: String?, isFavorite: Boolean, counter: String?, mask: Int): AssetRow =
            row.copy(
                name = if ((mask and 1) != 0) row.name else name ?: row.name,
                description = if ((mask and 4) != 0) row.description else description ?: row.description,
                counter = if ((mask and 8) != 0) row.counter else counter ?: row.counter,
                isFavorite = if ((mask and 16) != 0) row.isFavorite else isFavorite,
            )
    }
}
