package transfer

import com.quavenor.core.LazyString

/** One amount field of the transfer screen: its [title] and [subtitle], the amount [text], and an [error] when the amount is refused. */
data class TransferFieldState(
    val title: LazyString,
    val subtitle: LazyString,
    val text: String,
    val error: LazyString?,
)
