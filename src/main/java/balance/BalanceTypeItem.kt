package balance

import androidx.annotation.ColorRes
import com.quavenor.core.LazyString

/**
 * A balance's type as the balance list shows it: its name ([message]), a [tag] naming the type,
 * the tint of its icon and whether it is [highlighted]. The default item names no type.
 */
data class BalanceTypeItem(
    val message: LazyString = LazyString.Empty,
    val tag: String = "",
    @ColorRes val iconTint: Int = 0,
    val highlighted: Boolean = false,
)
