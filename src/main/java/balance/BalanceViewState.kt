package balance

import androidx.annotation.ColorRes
import com.quavenor.core.LazyString

/**
 * How the trade room's balance button shows the selected balance: the name of its type
 * ([typeName]), what accessibility reads for it, its text colour and whether its icon shows.
 */
data class BalanceViewState(
    val typeName: LazyString,
    val contentDescription: String?,
    @ColorRes val textColor: Int,
    val isIconVisible: Boolean,
)
