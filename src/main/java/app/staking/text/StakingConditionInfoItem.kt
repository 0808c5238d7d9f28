/*
 * Pairs a drawable resource id with its LazyString text.
 */
package app.staking.text

import androidx.annotation.DrawableRes
import com.quavenor.core.LazyString

data class StakingConditionInfoItem(
    @DrawableRes val imageRes: Int,
    val text: LazyString
)
