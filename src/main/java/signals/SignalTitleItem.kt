/*
 * Section header entry whose id carries the "title:" prefix.
 */
package signals

internal data class SignalTitleItem(
    val title: String
) : SignalListItem() {
    val titleId = "title:$title"

    override val id: String
        get() = titleId
}
