package callbacks

/** An asset of a list that the user's search can find. */
interface SearchableAsset {
    /** Whether the asset answers the search [query]. */
    fun matches(query: CharSequence): Boolean
}
