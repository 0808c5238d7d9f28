package popup

import com.quavenor.core.LazyString

/** What a popup of the staking screens says: its [title] and its [text]. */
data class PopupContent(
    val title: LazyString,
    val text: LazyString,
)
