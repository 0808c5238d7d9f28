package app.cardimage

/**
 * A request to show the sample image of a card side: the image named [imageRes] under the title
 * [titleRes], for [source]; [onAction] runs with the result of the screen it opens.
 */
class CardImageResult(
    val source: CardImageSource,
    val titleRes: Int,
    val imageRes: String,
    val onAction: (Any?) -> Any?
)
