package popupinfo

import com.quavenor.core.LazyString

/** An information popup: its [title], the [icon] (drawable id) in its header, and its [rows]. */
data class PopupContent(
    val title: LazyString,
    val icon: Int,
    val rows: List<PopupRow>,
)

/** One line of a [PopupContent]: a [title] and an optional [icon] (drawable id) on the left, the [value] in [valueColor] (color id) on the right. */
data class PopupRow(
    val title: LazyString,
    val icon: Int?,
    val value: LazyString,
    val valueColor: Int,
)
