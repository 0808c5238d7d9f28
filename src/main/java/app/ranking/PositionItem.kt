package app.ranking

import com.quavenor.core.LazyString

/**
 * A row of a ranking that shows a place: its [text], the [type] of the ranking it belongs to (for
 * example "type_tournament") and the colour resource the text is shown in.
 */
data class PositionItem(
    val text: LazyString,
    val type: String,
    val textColorRes: Int,
) {
    /** The same row; [defaults] is the mask of the options the caller left at their defaults. */
    constructor(text: LazyString, type: String, textColorRes: Int, defaults: Int) : this(text, type, textColorRes)
}
